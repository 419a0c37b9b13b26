/*
 * Thin FragmentMasterBinding subclass whose single constructor hands the binding component and
 * root view to the parent unchanged.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixbeto.ynfl.databinding.FragmentMasterBinding;

public class FragmentMasterBinding2 extends FragmentMasterBinding {
    public FragmentMasterBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
