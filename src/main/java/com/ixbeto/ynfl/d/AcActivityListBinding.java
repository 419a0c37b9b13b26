/*
 * Forwards the binding component and root view to ActivityListBinding and adds no fields or
 * behaviour of its own.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixbeto.ynfl.databinding.ActivityListBinding;

public class AcActivityListBinding extends ActivityListBinding {
    public AcActivityListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
