/*
 * Extends PayResultBinding and adds no members of its own; the constructor only hands the binding
 * component and root view to PayResultBinding.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixbeto.ynfl.databinding.PayResultBinding;

public class ActivityPaychareSuccessBinding extends PayResultBinding {
    public ActivityPaychareSuccessBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
