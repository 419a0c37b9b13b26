/*
 * Extends ViewDataBinding directly, with no fields or overrides; both constructor arguments are
 * handed to the parent as given.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityApplyStoreBinding extends ViewDataBinding {
    public ActivityApplyStoreBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
