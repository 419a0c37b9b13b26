/*
 * Extends OrderCenterBinding without adding members; the constructor only hands the binding
 * component and root view to OrderCenterBinding unchanged.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixbeto.ynfl.databinding.OrderCenterBinding;

public class ActivityOrderCenterBinding extends OrderCenterBinding {
    public ActivityOrderCenterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
