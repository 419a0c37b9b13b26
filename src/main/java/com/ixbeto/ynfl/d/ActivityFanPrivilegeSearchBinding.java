/*
 * The parent is fully qualified since the two classes share a simple name; the constructor only
 * delegates the component and root view.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityFanPrivilegeSearchBinding extends com.ixbeto.ynfl.databinding.ActivityFanPrivilegeSearchBinding {
    public ActivityFanPrivilegeSearchBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
