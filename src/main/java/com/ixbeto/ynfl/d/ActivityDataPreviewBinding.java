/*
 * The superclass is fully qualified because it shares this simple name; the constructor forwards
 * the component and root view unchanged.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityDataPreviewBinding extends com.ixbeto.ynfl.databinding.ActivityDataPreviewBinding {
    public ActivityDataPreviewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
