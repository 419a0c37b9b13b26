/*
 * The parent is fully qualified because it shares this class's simple name; the constructor only
 * delegates both arguments.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityLookSendWelfareBinding extends com.ixbeto.ynfl.databinding.ActivityLookSendWelfareBinding {
    public ActivityLookSendWelfareBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
