/*
 * The parent is named fully qualified to avoid clashing with this class's identical simple name;
 * construction is delegated unchanged.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class AcOrderDetailBinding extends com.ixbeto.ynfl.databinding.AcOrderDetailBinding {
    public AcOrderDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
