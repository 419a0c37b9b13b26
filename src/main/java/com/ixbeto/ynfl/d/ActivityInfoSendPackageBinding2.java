/*
 * The 2 suffix lets it extend the imported ActivityInfoSendPackageBinding by simple name;
 * construction delegates both arguments to super unchanged.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixbeto.ynfl.databinding.ActivityInfoSendPackageBinding;

public class ActivityInfoSendPackageBinding2 extends ActivityInfoSendPackageBinding {
    public ActivityInfoSendPackageBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
