/*
 * Extends MerchantListBinding without adding members; the constructor only hands the binding
 * component and root view to MerchantListBinding.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixbeto.ynfl.databinding.MerchantListBinding;

public class ActivityShopListBinding extends MerchantListBinding {
    public ActivityShopListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
