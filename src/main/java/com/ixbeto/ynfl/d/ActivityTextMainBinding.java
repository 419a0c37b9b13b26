/*
 * Subclasses ViewDataBinding directly without adding members; the constructor only forwards the
 * binding component and root view to it.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityTextMainBinding extends ViewDataBinding {
    public ActivityTextMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
