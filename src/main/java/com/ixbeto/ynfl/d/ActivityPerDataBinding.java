/*
 * Extends its same-named databinding-package class, fully qualified to avoid the name clash; the
 * constructor just forwards both arguments.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityPerDataBinding extends com.ixbeto.ynfl.databinding.ActivityPerDataBinding {
    public ActivityPerDataBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
