/*
 * Extends ActivitySearchTheLocalityBinding without adding members; the constructor only passes the
 * binding component and root view on to the parent.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixbeto.ynfl.databinding.ActivitySearchTheLocalityBinding;

public class ActivitySearchTheLocalityBinding2 extends ActivitySearchTheLocalityBinding {
    public ActivitySearchTheLocalityBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
