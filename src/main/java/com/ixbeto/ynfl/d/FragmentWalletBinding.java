package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentWalletBinding extends ViewDataBinding {
    public FragmentWalletBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
