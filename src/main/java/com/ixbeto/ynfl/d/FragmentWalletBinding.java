/*
 * Extends the databinding FragmentWalletBinding, fully qualified to avoid the name clash, and adds
 * no fields or logic.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentWalletBinding extends com.ixbeto.ynfl.databinding.FragmentWalletBinding {
    public FragmentWalletBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
