/*
 * Extends OpenPayBinding without adding members; the constructor only hands the binding component
 * and root view to OpenPayBinding.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixbeto.ynfl.databinding.OpenPayBinding;

public class ActivityOpenPayBinding extends OpenPayBinding {
    public ActivityOpenPayBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
