package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AcScanResultBinding extends ViewDataBinding {
    public AcScanResultBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
