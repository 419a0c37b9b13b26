/*
 * The superclass needs its full package since the simple names are identical; the constructor
 * forwards the component and root view unchanged.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityBindAliPayUpdateBinding extends com.ixbeto.ynfl.databinding.ActivityBindAliPayUpdateBinding {
    public ActivityBindAliPayUpdateBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
