/*
 * Suffixed with 2 so it can extend the imported ActivityExpressBinding without a clash; the
 * constructor just forwards the component and root view.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixbeto.ynfl.databinding.ActivityExpressBinding;

public class ActivityExpressBinding2 extends ActivityExpressBinding {
    public ActivityExpressBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
