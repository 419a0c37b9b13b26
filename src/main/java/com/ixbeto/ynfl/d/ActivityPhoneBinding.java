/*
 * Extends PhoneBinding without adding members; the constructor only hands the binding component
 * and root view to PhoneBinding unchanged.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixbeto.ynfl.databinding.PhoneBinding;

public class ActivityPhoneBinding extends PhoneBinding {
    public ActivityPhoneBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
