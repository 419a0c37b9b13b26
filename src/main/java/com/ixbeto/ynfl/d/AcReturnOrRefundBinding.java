/*
 * Directly extends ViewDataBinding with no members beyond a constructor that passes the component
 * and root straight to super.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AcReturnOrRefundBinding extends ViewDataBinding {
    public AcReturnOrRefundBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
