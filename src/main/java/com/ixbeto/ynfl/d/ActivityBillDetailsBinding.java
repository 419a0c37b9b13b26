/*
 * A ViewDataBinding subclass that adds nothing; its constructor passes the binding component and
 * root view straight through.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityBillDetailsBinding extends ViewDataBinding {
    public ActivityBillDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
