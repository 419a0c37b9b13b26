/*
 * Extends the like-named binding in the databinding package, written out in full. The constructor
 * only delegates upward.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class AcCommodityManagementBinding extends com.ixbeto.ynfl.databinding.AcCommodityManagementBinding {
    public AcCommodityManagementBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
