/*
 * Extends ActivitySynthesisBinding and adds no members; its constructor passes the binding
 * component and root view straight to the parent.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixbeto.ynfl.databinding.ActivitySynthesisBinding;

public class ActivitySynthesisBinding2 extends ActivitySynthesisBinding {
    public ActivitySynthesisBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
