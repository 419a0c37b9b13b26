/*
 * Subclass of ActivityDetailBinding that only forwards the binding component and root view to its
 * parent.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixbeto.ynfl.databinding.ActivityDetailBinding;

public class AcActivityDetailBinding extends ActivityDetailBinding {
    public AcActivityDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
