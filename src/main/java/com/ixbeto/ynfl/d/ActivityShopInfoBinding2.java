/*
 * Extends ActivityShopInfoBinding and adds no members; its constructor passes the binding
 * component and root view straight to the parent.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixbeto.ynfl.databinding.ActivityShopInfoBinding;

public class ActivityShopInfoBinding2 extends ActivityShopInfoBinding {
    public ActivityShopInfoBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
