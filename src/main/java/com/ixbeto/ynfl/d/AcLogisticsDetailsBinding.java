/*
 * A direct ViewDataBinding subclass with no state of its own, passing both constructor arguments
 * through to the parent.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AcLogisticsDetailsBinding extends ViewDataBinding {
    public AcLogisticsDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
