/*
 * ViewDataBinding subclass with no view references; construction only forwards the binding
 * component and root view.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemPartnerBinding extends ViewDataBinding {
    public ItemPartnerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
