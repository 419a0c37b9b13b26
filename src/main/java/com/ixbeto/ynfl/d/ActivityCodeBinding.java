/*
 * Subclass of CodeBinding whose constructor only hands the binding component and root view to the
 * parent.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixbeto.ynfl.databinding.CodeBinding;

public class ActivityCodeBinding extends CodeBinding {
    public ActivityCodeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
