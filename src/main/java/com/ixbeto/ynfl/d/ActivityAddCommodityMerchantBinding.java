/*
 * The extends clause names the parent by full package because the simple names match; construction
 * just delegates both arguments upward.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityAddCommodityMerchantBinding extends com.ixbeto.ynfl.databinding.ActivityAddCommodityMerchantBinding {
    public ActivityAddCommodityMerchantBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
