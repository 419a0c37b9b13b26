package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AcMineWalletBinding extends ViewDataBinding {
    public AcMineWalletBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
