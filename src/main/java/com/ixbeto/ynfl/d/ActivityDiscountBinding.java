/*
 * Extends DiscountBinding with no added state; the constructor relays the binding component and
 * root view to the superclass.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixbeto.ynfl.databinding.DiscountBinding;

public class ActivityDiscountBinding extends DiscountBinding {
    public ActivityDiscountBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
