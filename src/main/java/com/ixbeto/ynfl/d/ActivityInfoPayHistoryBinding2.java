/*
 * The trailing 2 avoids clashing with the imported ActivityInfoPayHistoryBinding it extends; the
 * constructor relays both arguments to super unchanged.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixbeto.ynfl.databinding.ActivityInfoPayHistoryBinding;

public class ActivityInfoPayHistoryBinding2 extends ActivityInfoPayHistoryBinding {
    public ActivityInfoPayHistoryBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
