/*
 * Holds one text change of a TextView, with the same offsets that onTextChanged reports.
 */
package com.belralix.observable.textchange

import android.widget.TextView

data class TextViewTextChangeEvent(
    val view: TextView,
    val text: CharSequence,
    val start: Int,
    val before: Int,
    val count: Int
)
