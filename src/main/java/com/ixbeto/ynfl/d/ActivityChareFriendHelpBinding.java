/*
 * Extends FriendsHelpBinding with no added members; the single constructor passes the binding
 * component and root view to the superclass.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixbeto.ynfl.databinding.FriendsHelpBinding;

public class ActivityChareFriendHelpBinding extends FriendsHelpBinding {
    public ActivityChareFriendHelpBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
