/*
 * Subclass of FragmentMerchantCircleBinding with no fields of its own, built by passing the
 * component and root view to super.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixbeto.ynfl.databinding.FragmentMerchantCircleBinding;

public class FragmentMerchantCircleBinding2 extends FragmentMerchantCircleBinding {
    public FragmentMerchantCircleBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
