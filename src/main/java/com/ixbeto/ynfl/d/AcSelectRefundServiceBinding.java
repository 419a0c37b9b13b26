/*
 * Direct ViewDataBinding subclass with no state; its constructor passes the binding component and
 * root view straight through.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AcSelectRefundServiceBinding extends ViewDataBinding {
    public AcSelectRefundServiceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
