/*
 * The 2 suffix keeps it distinct from its imported parent ActivityInfoHistoryBinding; the
 * constructor passes both arguments straight through.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixbeto.ynfl.databinding.ActivityInfoHistoryBinding;

public class ActivityInfoHistoryBinding2 extends ActivityInfoHistoryBinding {
    public ActivityInfoHistoryBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
