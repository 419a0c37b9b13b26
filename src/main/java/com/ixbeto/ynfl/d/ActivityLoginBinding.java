/*
 * Subclass of LoginBinding with no added members; the constructor hands the binding component and
 * root view to the superclass.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixbeto.ynfl.databinding.LoginBinding;

public class ActivityLoginBinding extends LoginBinding {
    public ActivityLoginBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
