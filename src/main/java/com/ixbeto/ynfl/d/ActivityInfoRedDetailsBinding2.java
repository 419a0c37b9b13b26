/*
 * Named with a 2 suffix to extend the imported ActivityInfoRedDetailsBinding without a clash; the
 * constructor simply forwards the component and root view.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixbeto.ynfl.databinding.ActivityInfoRedDetailsBinding;

public class ActivityInfoRedDetailsBinding2 extends ActivityInfoRedDetailsBinding {
    public ActivityInfoRedDetailsBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
