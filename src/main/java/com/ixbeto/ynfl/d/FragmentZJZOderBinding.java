/*
 * FragmentZjzOrderBinding subclass that adds no state and only passes the binding component and
 * root view upward.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixbeto.ynfl.databinding.FragmentZjzOrderBinding;

public class FragmentZJZOderBinding extends FragmentZjzOrderBinding {
    public FragmentZJZOderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
