package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityInfoEditBinding2 extends ViewDataBinding {
    public ActivityInfoEditBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
