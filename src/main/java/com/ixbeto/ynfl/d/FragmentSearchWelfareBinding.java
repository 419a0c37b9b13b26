/*
 * Extends the same-named databinding package class, written fully qualified to avoid a name clash,
 * and adds nothing.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentSearchWelfareBinding extends com.ixbeto.ynfl.databinding.FragmentSearchWelfareBinding {
    public FragmentSearchWelfareBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
