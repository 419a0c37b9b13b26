/*
 * Named with a trailing 2 to extend the imported ActivityInfoGetStatusBinding by simple name; the
 * constructor only forwards both arguments.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixbeto.ynfl.databinding.ActivityInfoGetStatusBinding;

public class ActivityInfoGetStatusBinding2 extends ActivityInfoGetStatusBinding {
    public ActivityInfoGetStatusBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
