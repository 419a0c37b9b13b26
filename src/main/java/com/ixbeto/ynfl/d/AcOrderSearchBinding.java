/*
 * Shares its simple name with its superclass, hence the qualified extends clause; the constructor
 * only forwards the component and view.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class AcOrderSearchBinding extends com.ixbeto.ynfl.databinding.AcOrderSearchBinding {
    public AcOrderSearchBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
