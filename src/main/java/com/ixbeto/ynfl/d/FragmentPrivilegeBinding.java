/*
 * Empty ViewDataBinding subclass whose constructor passes the binding component and root view to
 * the superclass.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentPrivilegeBinding extends ViewDataBinding {
    public FragmentPrivilegeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
