/*
 * The 2 suffix avoids a clash with the imported ActivityInfoGetBinding it extends; construction
 * just relays the component and view.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixbeto.ynfl.databinding.ActivityInfoGetBinding;

public class ActivityInfoGetBinding2 extends ActivityInfoGetBinding {
    public ActivityInfoGetBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
