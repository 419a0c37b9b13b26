/*
 * Binding subclass that adds no fields or behavior and passes the data-binding component and root
 * view straight to FragmentLookSendWelfareBinding.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixbeto.ynfl.databinding.FragmentLookSendWelfareBinding;

public class FragmentLookSendWelfareBinding2 extends FragmentLookSendWelfareBinding {
    public FragmentLookSendWelfareBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
