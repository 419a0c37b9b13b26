/*
 * Extends ProtocolBinding without adding members of its own; the constructor only hands the
 * binding component and root view to ProtocolBinding.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixbeto.ynfl.databinding.ProtocolBinding;

public class ActivityRegisterProtocolBinding extends ProtocolBinding {
    public ActivityRegisterProtocolBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
