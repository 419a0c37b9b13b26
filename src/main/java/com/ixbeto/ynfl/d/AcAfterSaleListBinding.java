package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AcAfterSaleListBinding extends ViewDataBinding {
    public AcAfterSaleListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
