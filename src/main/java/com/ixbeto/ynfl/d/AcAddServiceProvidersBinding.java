/*
 * Shares its simple name with the class it extends, so the parent is referenced by its full
 * package name.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class AcAddServiceProvidersBinding extends com.ixbeto.ynfl.databinding.AcAddServiceProvidersBinding {
    public AcAddServiceProvidersBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
