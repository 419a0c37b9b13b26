/*
 * Suffixed with 2 so it can extend the imported ActivityInfoEditBinding; the constructor forwards
 * both arguments to super unchanged.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixbeto.ynfl.databinding.ActivityInfoEditBinding;

public class ActivityInfoEditBinding2 extends ActivityInfoEditBinding {
    public ActivityInfoEditBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
