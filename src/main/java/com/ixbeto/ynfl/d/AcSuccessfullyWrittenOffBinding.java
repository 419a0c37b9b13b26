/*
 * Subclass of SuccessfullyWrittenOffBinding whose single constructor hands both the binding
 * component and root view directly to the superclass.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixbeto.ynfl.databinding.SuccessfullyWrittenOffBinding;

public class AcSuccessfullyWrittenOffBinding extends SuccessfullyWrittenOffBinding {
    public AcSuccessfullyWrittenOffBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
