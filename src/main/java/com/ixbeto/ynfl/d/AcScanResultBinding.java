/*
 * The superclass is fully qualified since this class reuses the name AcScanResultBinding; the
 * constructor only delegates both arguments.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class AcScanResultBinding extends com.ixbeto.ynfl.databinding.AcScanResultBinding {
    public AcScanResultBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
