/*
 * Subclass of PreferredOrderDetailBinding whose constructor does nothing except hand the binding
 * component and root view to the superclass.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixbeto.ynfl.databinding.PreferredOrderDetailBinding;

public class AcPreferredOrderDetailBinding extends PreferredOrderDetailBinding {
    public AcPreferredOrderDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
