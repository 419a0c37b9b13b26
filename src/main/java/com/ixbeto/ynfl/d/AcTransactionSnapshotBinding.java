/*
 * Subclass of TransactionSnapshotBinding that declares only a constructor, passing the binding
 * component and root view on to the superclass unchanged.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixbeto.ynfl.databinding.TransactionSnapshotBinding;

public class AcTransactionSnapshotBinding extends TransactionSnapshotBinding {
    public AcTransactionSnapshotBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
