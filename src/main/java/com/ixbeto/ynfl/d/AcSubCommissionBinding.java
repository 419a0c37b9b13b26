/*
 * Extends SubCommissionBinding without adding members, delegating construction by forwarding the
 * binding component and root view unchanged.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixbeto.ynfl.databinding.SubCommissionBinding;

public class AcSubCommissionBinding extends SubCommissionBinding {
    public AcSubCommissionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
