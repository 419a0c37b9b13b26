/*
 * Presents IdentityBgBinding under this class name, adding nothing and forwarding the binding
 * component and root view.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixbeto.ynfl.databinding.IdentityBgBinding;

public class FragmentZjzeditBgBinding extends IdentityBgBinding {
    public FragmentZjzeditBgBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
