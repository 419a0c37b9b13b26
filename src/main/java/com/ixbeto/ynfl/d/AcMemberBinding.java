/*
 * The superclass is written fully qualified because this class shares its simple name; the
 * constructor only forwards both arguments.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class AcMemberBinding extends com.ixbeto.ynfl.databinding.AcMemberBinding {
    public AcMemberBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
