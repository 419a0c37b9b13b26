/*
 * A direct ViewDataBinding subclass with no members of its own; the constructor relays the
 * component and root view to super.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityAddMerchantBinding extends ViewDataBinding {
    public ActivityAddMerchantBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
