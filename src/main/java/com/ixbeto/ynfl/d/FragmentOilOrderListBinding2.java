/*
 * FragmentOilOrderListBinding subclass adding no members, whose constructor forwards the
 * data-binding component and root view unchanged.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixbeto.ynfl.databinding.FragmentOilOrderListBinding;

public class FragmentOilOrderListBinding2 extends FragmentOilOrderListBinding {
    public FragmentOilOrderListBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
