/*
 * The superclass carries its full package since the names match; the constructor only forwards the
 * component and view.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityIdFenAuthBinding extends com.ixbeto.ynfl.databinding.ActivityIdFenAuthBinding {
    public ActivityIdFenAuthBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
