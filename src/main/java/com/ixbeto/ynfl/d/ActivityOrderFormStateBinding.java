package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityOrderFormStateBinding extends ViewDataBinding {
    public ActivityOrderFormStateBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
