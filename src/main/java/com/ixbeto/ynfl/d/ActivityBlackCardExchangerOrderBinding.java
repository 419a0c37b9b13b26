/*
 * Superclass is named by full package because it shares this simple name; construction delegates
 * the component and root view unchanged.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityBlackCardExchangerOrderBinding extends com.ixbeto.ynfl.databinding.ActivityBlackCardExchangerOrderBinding {
    public ActivityBlackCardExchangerOrderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
