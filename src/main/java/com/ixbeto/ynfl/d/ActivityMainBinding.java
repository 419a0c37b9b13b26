/*
 * Extends MainBinding without adding members; the constructor only hands the binding component and
 * root view to MainBinding.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixbeto.ynfl.databinding.MainBinding;

public class ActivityMainBinding extends MainBinding {
    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
