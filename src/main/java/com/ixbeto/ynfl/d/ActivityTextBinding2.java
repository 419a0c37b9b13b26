/*
 * Extends ActivityTextBinding and adds no members; its constructor passes the binding component
 * and root view to the parent.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixbeto.ynfl.databinding.ActivityTextBinding;

public class ActivityTextBinding2 extends ActivityTextBinding {
    public ActivityTextBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
