package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityAddressListBinding extends ViewDataBinding {
    public ActivityAddressListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
