/*
 * ViewDataBinding subclass with no view references, built by forwarding the binding component and
 * the root view to super.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentTheLocalLifeBinding extends ViewDataBinding {
    public FragmentTheLocalLifeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
