/*
 * Extends ViewDataBinding directly and declares only a constructor, which forwards the component
 * and root view unchanged.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityLoginNewBinding extends ViewDataBinding {
    public ActivityLoginNewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
