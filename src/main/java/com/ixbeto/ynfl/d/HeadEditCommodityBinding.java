/*
 * ViewDataBinding subclass with no view fields; construction only passes the binding component and
 * root view to super.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class HeadEditCommodityBinding extends ViewDataBinding {
    public HeadEditCommodityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
