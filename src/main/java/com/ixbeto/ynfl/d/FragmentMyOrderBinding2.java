/*
 * FragmentMyOrderBinding subclass with no members beyond a constructor that passes the component
 * and root view upward.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixbeto.ynfl.databinding.FragmentMyOrderBinding;

public class FragmentMyOrderBinding2 extends FragmentMyOrderBinding {
    public FragmentMyOrderBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
