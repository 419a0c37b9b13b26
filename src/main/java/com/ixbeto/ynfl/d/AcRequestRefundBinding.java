/*
 * A bare ViewDataBinding subclass; its single constructor forwards the component and root view
 * without changing or checking them.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AcRequestRefundBinding extends ViewDataBinding {
    public AcRequestRefundBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
