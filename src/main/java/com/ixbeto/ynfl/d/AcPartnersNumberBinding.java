/*
 * The extends clause uses the full package path because this class has the same simple name; both
 * constructor arguments pass straight through.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class AcPartnersNumberBinding extends com.ixbeto.ynfl.databinding.AcPartnersNumberBinding {
    public AcPartnersNumberBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
