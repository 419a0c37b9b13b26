/*
 * Extends ViewDataBinding with no added fields or methods, and its constructor passes the binding
 * component and root view on unchanged.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AcNegotiationHistoryBinding2 extends ViewDataBinding {
    public AcNegotiationHistoryBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
