/*
 * The parent is written with its full package because both classes share a simple name; the
 * constructor just forwards its two arguments.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class AcServiceProvidersManagementBinding extends com.ixbeto.ynfl.databinding.AcServiceProvidersManagementBinding {
    public AcServiceProvidersManagementBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
