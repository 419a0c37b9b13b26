package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityAddCommodityMerchantBinding extends ViewDataBinding {
    public ActivityAddCommodityMerchantBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
