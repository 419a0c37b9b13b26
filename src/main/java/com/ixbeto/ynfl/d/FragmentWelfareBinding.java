/*
 * Presents WelfareBinding under this class name, adding nothing and forwarding the binding
 * component and root view.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixbeto.ynfl.databinding.WelfareBinding;

public class FragmentWelfareBinding extends WelfareBinding {
    public FragmentWelfareBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
