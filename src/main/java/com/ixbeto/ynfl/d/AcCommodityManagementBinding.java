package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AcCommodityManagementBinding extends ViewDataBinding {
    public AcCommodityManagementBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
