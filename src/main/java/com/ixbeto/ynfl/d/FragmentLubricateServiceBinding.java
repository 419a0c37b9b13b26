/*
 * Empty ViewDataBinding subclass that only forwards the binding component and the root view to its
 * superclass constructor.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentLubricateServiceBinding extends ViewDataBinding {
    public FragmentLubricateServiceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
