/*
 * Subclass of SetStorePackagesBinding; its constructor adds no logic and passes the binding
 * component and root view to the superclass.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixbeto.ynfl.databinding.SetStorePackagesBinding;

public class AcSetStorePackagesBinding extends SetStorePackagesBinding {
    public AcSetStorePackagesBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
