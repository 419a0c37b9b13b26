/*
 * Extends AddShopBinding and declares only a constructor, which passes the binding component and
 * root view straight to the superclass.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixbeto.ynfl.databinding.AddShopBinding;

public class ActivityAddShopBinding extends AddShopBinding {
    public ActivityAddShopBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
