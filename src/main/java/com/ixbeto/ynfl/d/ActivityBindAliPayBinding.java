/*
 * Its superclass is written fully qualified because both classes share a simple name; the
 * constructor only delegates both arguments.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityBindAliPayBinding extends com.ixbeto.ynfl.databinding.ActivityBindAliPayBinding {
    public ActivityBindAliPayBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
