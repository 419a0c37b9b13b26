/*
 * A data-binding class for a layout root that adds no view fields or variables.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class HeadMyOrderTotalBinding extends ViewDataBinding {
    /**
     * Passes the component and root view unchanged to ViewDataBinding.
     */
    public HeadMyOrderTotalBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
