/*
 * Superclass is qualified because it shares this simple name; construction delegates the component
 * and root view unchanged.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityHighGoodsBinding extends com.ixbeto.ynfl.databinding.ActivityHighGoodsBinding {
    public ActivityHighGoodsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
