/*
 * Turns a TextView's text edits into TextViewTextChangeEvent values for one observer per
 * subscription. Each subscription creates a TextWatcherDisposable, passes it to observer.a, and
 * then registers it on the view. onTextChanged forwards each edit unless b() returns true, and the
 * overridden a() unregisters the watcher.
 */
package com.belralix.observable.textchange

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import b.a.h.a.a_2
import b.a.h.b.d_2
import com.belralix.observable.InitialValueObservable

class TextViewTextChangeObservable(
    private val view: TextView
) : InitialValueObservable<TextViewTextChangeEvent>() {

    override val initialValue: TextViewTextChangeEvent
        get() = TextViewTextChangeEvent(view, view.text, 0, 0, 0)

    override fun subscribeToSource(observer: d_2<in TextViewTextChangeEvent>) {
        val listener = TextWatcherDisposable(view, observer)
        observer.a(listener)
        view.addTextChangedListener(listener)
    }

    private class TextWatcherDisposable(
        private val view: TextView,
        private val observer: d_2<in TextViewTextChangeEvent>
    ) : a_2(), TextWatcher {

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Edits made after b() turns true are dropped, even if the watcher is still attached.
            if (!b())
                observer.b_(TextViewTextChangeEvent(view, s, start, before, count))
        }

        override fun a() {
            view.removeTextChangedListener(this)
        }

        override fun afterTextChanged(editable: Editable) {}
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    }
}
