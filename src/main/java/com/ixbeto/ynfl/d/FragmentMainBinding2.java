/*
 * Adds nothing to FragmentMainBinding and only passes the binding component and root view through
 * to its constructor.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixbeto.ynfl.databinding.FragmentMainBinding;

public class FragmentMainBinding2 extends FragmentMainBinding {
    public FragmentMainBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
