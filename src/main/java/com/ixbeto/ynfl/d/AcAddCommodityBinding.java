/*
 * Extends AddCommodityBinding with no added members. The constructor hands both arguments straight
 * to the parent.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixbeto.ynfl.databinding.AddCommodityBinding;

public class AcAddCommodityBinding extends AddCommodityBinding {
    public AcAddCommodityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
