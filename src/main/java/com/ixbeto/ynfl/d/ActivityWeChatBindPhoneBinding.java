/*
 * Extends its same-named databinding-package class, fully qualified because the simple names
 * clash; the constructor only forwards both arguments.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityWeChatBindPhoneBinding extends com.ixbeto.ynfl.databinding.ActivityWeChatBindPhoneBinding {
    public ActivityWeChatBindPhoneBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
