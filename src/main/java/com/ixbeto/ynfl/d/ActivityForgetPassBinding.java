/*
 * Its superclass is fully qualified because both share a simple name; the constructor just
 * forwards the component and root view.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityForgetPassBinding extends com.ixbeto.ynfl.databinding.ActivityForgetPassBinding {
    public ActivityForgetPassBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
