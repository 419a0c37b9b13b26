/*
 * Subclass of OilBlackBinding whose constructor adds no logic and hands the binding component and
 * root view to super.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixbeto.ynfl.databinding.OilBlackBinding;

public class ActivityBlackOilBinding extends OilBlackBinding {
    public ActivityBlackOilBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
