/*
 * Subclass of FanWebBinding whose constructor does nothing but relay the binding component and
 * root view to the superclass.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixbeto.ynfl.databinding.FanWebBinding;

public class ActivityFanWebBinding extends FanWebBinding {
    public ActivityFanWebBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
