/*
 * Extends the same-named class in the databinding package, fully qualified because the simple
 * names clash; the constructor only forwards both arguments.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityPreferredCommodityDetailsBinding extends com.ixbeto.ynfl.databinding.ActivityPreferredCommodityDetailsBinding {
    public ActivityPreferredCommodityDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
