/*
 * ViewDataBinding subclass with no view references; construction only forwards the binding
 * component and root to the superclass.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentMoneyMakingBinding extends ViewDataBinding {
    public FragmentMoneyMakingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
