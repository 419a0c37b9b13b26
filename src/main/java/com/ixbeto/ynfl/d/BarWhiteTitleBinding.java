/*
 * Subclasses ViewDataBinding without adding members; the constructor only forwards the binding
 * component and root view to it.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class BarWhiteTitleBinding extends ViewDataBinding {
    public BarWhiteTitleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
