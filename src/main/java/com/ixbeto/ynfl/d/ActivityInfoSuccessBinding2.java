/*
 * Suffixed with 2 to avoid clashing with the imported ActivityInfoSuccessBinding; the constructor
 * only passes both arguments to super.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixbeto.ynfl.databinding.ActivityInfoSuccessBinding;

public class ActivityInfoSuccessBinding2 extends ActivityInfoSuccessBinding {
    public ActivityInfoSuccessBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
