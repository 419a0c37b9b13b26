/*
 * Extends OrderExpressBinding and adds no members; the constructor hands the binding component and
 * root view to the superclass as given.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixbeto.ynfl.databinding.OrderExpressBinding;

public class ActivityExpressOrderBinding extends OrderExpressBinding {
    public ActivityExpressOrderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
