/*
 * Extends ViewDataBinding with no members of its own, and its one constructor forwards the
 * component and root view to super unchanged.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AcServiceProvideManagementBinding extends ViewDataBinding {
    public AcServiceProvideManagementBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
