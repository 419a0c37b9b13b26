/*
 * Empty ViewDataBinding subclass that only passes the binding component and root view to super.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemMasterFrgBinding extends ViewDataBinding {
    public ItemMasterFrgBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
