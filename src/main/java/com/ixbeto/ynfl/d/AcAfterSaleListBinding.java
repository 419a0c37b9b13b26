/*
 * Has the same name as its parent in the databinding package, hence the qualified superclass. The
 * constructor only delegates.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class AcAfterSaleListBinding extends com.ixbeto.ynfl.databinding.AcAfterSaleListBinding {
    public AcAfterSaleListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
