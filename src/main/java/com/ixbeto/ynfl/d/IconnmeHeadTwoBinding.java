/*
 * A data-binding class over a root view with no view fields or variables.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class IconnmeHeadTwoBinding extends ViewDataBinding {
    /**
     * Passes both arguments unchanged to ViewDataBinding.
     */
    public IconnmeHeadTwoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
