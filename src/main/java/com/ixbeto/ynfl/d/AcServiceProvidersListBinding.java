/*
 * A ViewDataBinding subclass declaring only a constructor, which relays the binding component and
 * root view to the parent.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AcServiceProvidersListBinding extends ViewDataBinding {
    public AcServiceProvidersListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
