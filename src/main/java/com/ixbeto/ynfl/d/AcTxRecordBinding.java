/*
 * Extends TxRecordBinding and adds nothing beyond a constructor that forwards the binding
 * component and root view to super.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixbeto.ynfl.databinding.TxRecordBinding;

public class AcTxRecordBinding extends TxRecordBinding {
    public AcTxRecordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
