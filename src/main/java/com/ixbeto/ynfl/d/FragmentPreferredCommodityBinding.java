/*
 * ViewDataBinding subclass holding no view fields; its constructor only hands the binding
 * component and root view to super.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentPreferredCommodityBinding extends ViewDataBinding {
    public FragmentPreferredCommodityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
