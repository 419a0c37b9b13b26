/*
 * Extends the identically named class in the databinding package, qualified to avoid a clash; the
 * constructor only passes both arguments through.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityBlackCardExchangePayOverBinding extends com.ixbeto.ynfl.databinding.ActivityBlackCardExchangePayOverBinding {
    public ActivityBlackCardExchangePayOverBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
