/*
 * Extends ShopNearBinding without adding members; the constructor only hands the binding component
 * and root view to ShopNearBinding unchanged.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixbeto.ynfl.databinding.ShopNearBinding;

public class ActivityShopNearBinding extends ShopNearBinding {
    public ActivityShopNearBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
