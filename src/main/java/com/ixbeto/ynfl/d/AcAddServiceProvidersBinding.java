package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AcAddServiceProvidersBinding extends ViewDataBinding {
    public AcAddServiceProvidersBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
