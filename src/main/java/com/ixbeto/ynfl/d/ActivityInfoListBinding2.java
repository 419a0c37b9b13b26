/*
 * Suffixed with 2 so it can import and extend ActivityInfoListBinding; its constructor only
 * delegates the component and root view.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixbeto.ynfl.databinding.ActivityInfoListBinding;

public class ActivityInfoListBinding2 extends ActivityInfoListBinding {
    public ActivityInfoListBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
