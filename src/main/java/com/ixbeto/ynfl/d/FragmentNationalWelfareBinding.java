/*
 * Subclasses the databinding package class of the same simple name, so the parent is written fully
 * qualified to avoid a clash.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentNationalWelfareBinding extends com.ixbeto.ynfl.databinding.FragmentNationalWelfareBinding {
    public FragmentNationalWelfareBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
