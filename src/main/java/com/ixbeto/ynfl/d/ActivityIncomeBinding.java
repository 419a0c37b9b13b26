/*
 * Subclass of IncomeBinding whose constructor only hands the binding component and root view to
 * the superclass.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixbeto.ynfl.databinding.IncomeBinding;

public class ActivityIncomeBinding extends IncomeBinding {
    public ActivityIncomeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
