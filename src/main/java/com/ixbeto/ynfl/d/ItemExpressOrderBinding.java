/*
 * ViewDataBinding subclass with no view fields, built by forwarding the binding component and root
 * view to super.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemExpressOrderBinding extends ViewDataBinding {
    public ItemExpressOrderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
