/*
 * Gives a TextView a way to be observed for text changes, starting from its current text.
 */
package com.belralix.observable.textchange

import android.widget.TextView
import com.belralix.observable.InitialValueObservable

fun TextView.textChangeEvents(): InitialValueObservable<TextViewTextChangeEvent> = TextViewTextChangeObservable(this)
