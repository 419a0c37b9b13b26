/*
 * Subclass of WelfareChildBinding with no own members; its constructor passes the binding
 * component and root view to super.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixbeto.ynfl.databinding.WelfareChildBinding;

public class FragmentWelfareChildOthreBinding extends WelfareChildBinding {
    public FragmentWelfareChildOthreBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
