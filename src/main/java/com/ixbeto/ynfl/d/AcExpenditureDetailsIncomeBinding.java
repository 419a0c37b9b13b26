/*
 * Extends ViewDataBinding directly, unlike its neighbours, and passes only the component and root
 * view to its constructor.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AcExpenditureDetailsIncomeBinding extends ViewDataBinding {
    public AcExpenditureDetailsIncomeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
