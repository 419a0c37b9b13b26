/*
 * Extends ViewDataBinding directly and declares no members of its own; the constructor forwards
 * the component and root unchanged.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AcInputLogisticsCodeBinding extends ViewDataBinding {
    public AcInputLogisticsCodeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
