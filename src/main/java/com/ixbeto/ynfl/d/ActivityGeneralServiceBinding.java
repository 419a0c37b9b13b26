/*
 * The extends clause is fully qualified to avoid clashing with this class's own name; the
 * constructor only forwards both arguments.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityGeneralServiceBinding extends com.ixbeto.ynfl.databinding.ActivityGeneralServiceBinding {
    public ActivityGeneralServiceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
