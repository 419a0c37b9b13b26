/*
 * Abstract binding that passes the layout root to the parent constructor and exposes no view
 * fields of its own.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AboutUsBinding extends ViewDataBinding {
    protected AboutUsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
