/*
 * Adds nothing to ActivityMainBinding; its constructor forwards both arguments unchanged to the
 * parent constructor.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public abstract class MainBinding extends ActivityMainBinding {
    protected MainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
