/*
 * Adds nothing to ActivityIncomeBinding; the constructor passes both arguments straight through to
 * it.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public abstract class IncomeBinding extends ActivityIncomeBinding {
    protected IncomeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
