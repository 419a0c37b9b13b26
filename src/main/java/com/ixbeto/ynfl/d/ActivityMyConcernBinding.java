/*
 * Extends MyConcernBinding without adding members; the constructor only hands the binding
 * component and root view to MyConcernBinding.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixbeto.ynfl.databinding.MyConcernBinding;

public class ActivityMyConcernBinding extends MyConcernBinding {
    public ActivityMyConcernBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
