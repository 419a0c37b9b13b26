/*
 * Names the parent by full package since the simple names are identical; the constructor delegates
 * both arguments without change.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityGamePrivilegeBinding extends com.ixbeto.ynfl.databinding.ActivityGamePrivilegeBinding {
    public ActivityGamePrivilegeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
