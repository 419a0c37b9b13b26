/*
 * A ViewDataBinding subclass with no fields or overrides; the constructor relays the binding
 * component and root view unchanged.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AcSearchCommodityBinding extends ViewDataBinding {
    public AcSearchCommodityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
