/*
 * Extends ActivityTelephoneOrderBinding without adding members; the constructor only passes the
 * binding component and root view on to the parent.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixbeto.ynfl.databinding.ActivityTelephoneOrderBinding;

public class ActivityTelephoneOrderBinding2 extends ActivityTelephoneOrderBinding {
    public ActivityTelephoneOrderBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
