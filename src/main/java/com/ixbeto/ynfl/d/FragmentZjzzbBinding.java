/*
 * FragmentZjzClothesBinding subclass with only a constructor that forwards the binding component
 * and root view to super.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixbeto.ynfl.databinding.FragmentZjzClothesBinding;

public class FragmentZjzzbBinding extends FragmentZjzClothesBinding {
    public FragmentZjzzbBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
