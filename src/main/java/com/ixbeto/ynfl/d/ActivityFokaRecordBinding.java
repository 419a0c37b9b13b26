/*
 * Subclass of FokaRecordBinding adding no state; its constructor passes the binding component and
 * root view to super.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixbeto.ynfl.databinding.FokaRecordBinding;

public class ActivityFokaRecordBinding extends FokaRecordBinding {
    public ActivityFokaRecordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
