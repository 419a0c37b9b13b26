/*
 * A direct ViewDataBinding subclass with no members of its own; the constructor passes the
 * component and root view to super.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityGeTuiLogin2Binding extends ViewDataBinding {
    public ActivityGeTuiLogin2Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
