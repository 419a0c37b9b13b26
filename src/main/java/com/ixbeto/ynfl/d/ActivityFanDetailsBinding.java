/*
 * Subclass of ActivityDetailBinding2 whose single constructor forwards the binding component and
 * root view to the parent unchanged.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixbeto.ynfl.databinding.ActivityDetailBinding2;

public class ActivityFanDetailsBinding extends ActivityDetailBinding2 {
    public ActivityFanDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
