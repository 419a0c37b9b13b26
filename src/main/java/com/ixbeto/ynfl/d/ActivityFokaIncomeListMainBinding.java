/*
 * Extends FokaIncomeMainBinding and declares only a constructor, which forwards the binding
 * component and root view to the superclass unchanged.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixbeto.ynfl.databinding.FokaIncomeMainBinding;

public class ActivityFokaIncomeListMainBinding extends FokaIncomeMainBinding {
    public ActivityFokaIncomeListMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
