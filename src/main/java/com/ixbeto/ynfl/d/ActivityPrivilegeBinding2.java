/*
 * Extends ActivityPrivilegeBinding and adds no members; its constructor passes the binding
 * component and root view straight to the parent.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixbeto.ynfl.databinding.ActivityPrivilegeBinding;

public class ActivityPrivilegeBinding2 extends ActivityPrivilegeBinding {
    public ActivityPrivilegeBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
