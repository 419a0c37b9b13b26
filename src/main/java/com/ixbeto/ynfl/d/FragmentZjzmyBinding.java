/*
 * Subclasses BeautyAdjustBinding without new members, passing the data-binding component and root
 * view to its constructor.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixbeto.ynfl.databinding.BeautyAdjustBinding;

public class FragmentZjzmyBinding extends BeautyAdjustBinding {
    public FragmentZjzmyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
