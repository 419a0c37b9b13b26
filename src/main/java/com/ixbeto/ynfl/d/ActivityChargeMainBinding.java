/*
 * Fully qualifies its parent because both are called ActivityChargeMainBinding; the constructor
 * just relays the component and root view.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityChargeMainBinding extends com.ixbeto.ynfl.databinding.ActivityChargeMainBinding {
    public ActivityChargeMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
