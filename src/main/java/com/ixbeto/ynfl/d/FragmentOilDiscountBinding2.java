/*
 * Subclass of FragmentOilDiscountBinding with no fields, constructed by passing the binding
 * component and root view to super.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixbeto.ynfl.databinding.FragmentOilDiscountBinding;

public class FragmentOilDiscountBinding2 extends FragmentOilDiscountBinding {
    public FragmentOilDiscountBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
