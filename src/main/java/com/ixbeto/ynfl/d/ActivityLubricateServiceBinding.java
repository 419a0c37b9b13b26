/*
 * Subclasses ViewDataBinding without adding members; the constructor only forwards the binding
 * component and root view.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityLubricateServiceBinding extends ViewDataBinding {
    public ActivityLubricateServiceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
