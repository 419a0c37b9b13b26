/*
 * Extends TotalRevenueBinding with no added state; the constructor simply relays the binding
 * component and root view to super.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixbeto.ynfl.databinding.TotalRevenueBinding;

public class AcTotalRevenueBinding extends TotalRevenueBinding {
    public AcTotalRevenueBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
