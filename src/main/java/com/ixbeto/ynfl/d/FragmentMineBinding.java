/*
 * Exposes MineFragmentBinding under this class name, adding nothing and forwarding the binding
 * component and root view to it.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixbeto.ynfl.databinding.MineFragmentBinding;

public class FragmentMineBinding extends MineFragmentBinding {
    public FragmentMineBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
