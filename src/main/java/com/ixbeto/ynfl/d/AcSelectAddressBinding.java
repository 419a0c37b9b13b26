/*
 * Extends ViewDataBinding directly and adds nothing of its own; both constructor arguments go to
 * the parent as received.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AcSelectAddressBinding extends ViewDataBinding {
    public AcSelectAddressBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
