/*
 * Extends its same-named databinding-package class, fully qualified because the simple names
 * clash; the constructor only forwards both arguments.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityPddWebViewBinding extends com.ixbeto.ynfl.databinding.ActivityPddWebViewBinding {
    public ActivityPddWebViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
