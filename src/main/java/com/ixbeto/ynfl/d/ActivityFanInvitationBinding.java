/*
 * Extends FanInvitationBinding with nothing added; the constructor passes both the binding
 * component and root view straight to super.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixbeto.ynfl.databinding.FanInvitationBinding;

public class ActivityFanInvitationBinding extends FanInvitationBinding {
    public ActivityFanInvitationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
