/*
 * On each subscription, connects the observer to the source first, then hands initialValue to
 * observer.b_.
 */
package com.belralix.observable

import b.a.h.b.b_2
import b.a.h.b.d_2

abstract class InitialValueObservable<T> : b_2<T>() {

    override fun a(observer: d_2<in T>) {
        subscribeToSource(observer)
        observer.b_(initialValue)
    }

    protected abstract val initialValue: T
    protected abstract fun subscribeToSource(observer: d_2<in T>)
}
