/*
 * The superclass needs its full package name since both classes are called AcMineWalletBinding;
 * the constructor just delegates upward.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class AcMineWalletBinding extends com.ixbeto.ynfl.databinding.AcMineWalletBinding {
    public AcMineWalletBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
