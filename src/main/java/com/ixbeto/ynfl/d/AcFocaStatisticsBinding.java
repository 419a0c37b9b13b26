/*
 * Subclass of FocaStatisticsBinding whose single constructor hands the binding component and root
 * view straight to the superclass.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixbeto.ynfl.databinding.FocaStatisticsBinding;

public class AcFocaStatisticsBinding extends FocaStatisticsBinding {
    public AcFocaStatisticsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
