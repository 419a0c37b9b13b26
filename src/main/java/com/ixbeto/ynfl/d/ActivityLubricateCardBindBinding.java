package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityLubricateCardBindBinding extends ViewDataBinding {
    public ActivityLubricateCardBindBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
