/*
 * Passes the layout root to the parent constructor and exposes no view fields, so any view must be
 * reached from the root.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutShopinfoWdBinding extends ViewDataBinding {
    public LayoutShopinfoWdBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
