/*
 * Empty ViewDataBinding subclass whose sole constructor forwards the data-binding component and
 * root view to the superclass.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentWithDrawBinding extends ViewDataBinding {
    public FragmentWithDrawBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
