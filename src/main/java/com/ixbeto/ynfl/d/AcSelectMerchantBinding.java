/*
 * Subclass of SelectMerchantBinding whose constructor simply hands the binding component and root
 * view on to the superclass, adding nothing else.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixbeto.ynfl.databinding.SelectMerchantBinding;

public class AcSelectMerchantBinding extends SelectMerchantBinding {
    public AcSelectMerchantBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
