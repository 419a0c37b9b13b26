/*
 * The superclass is fully qualified because it shares this class's simple name; the constructor
 * only forwards the component and view.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityAddressListBinding extends com.ixbeto.ynfl.databinding.ActivityAddressListBinding {
    public ActivityAddressListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
