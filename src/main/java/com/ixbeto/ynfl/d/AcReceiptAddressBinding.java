/*
 * Extends ViewDataBinding directly, holds no state, and relays its two constructor arguments to
 * the parent constructor as given.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AcReceiptAddressBinding extends ViewDataBinding {
    public AcReceiptAddressBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
