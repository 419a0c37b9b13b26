/*
 * Adds no state to FragmentMyOrderTotalBinding; the one constructor passes the data-binding
 * component and root view to super.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixbeto.ynfl.databinding.FragmentMyOrderTotalBinding;

public class FragmentMyOrderTotalBinding2 extends FragmentMyOrderTotalBinding {
    public FragmentMyOrderTotalBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
