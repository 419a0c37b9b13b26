/*
 * Subclass of ExchangerBinding declaring only a constructor, which passes the binding component
 * and root view on unchanged.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixbeto.ynfl.databinding.ExchangerBinding;

public class ActivityExchangerBinding extends ExchangerBinding {
    public ActivityExchangerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
