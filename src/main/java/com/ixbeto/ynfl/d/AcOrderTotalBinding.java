/*
 * A ViewDataBinding subclass adding nothing beyond a constructor that forwards the binding
 * component and root view to the parent.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AcOrderTotalBinding extends ViewDataBinding {
    public AcOrderTotalBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
