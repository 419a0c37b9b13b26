/*
 * Extends FragmentLocalLifeBinding, whose name differs from this class's, and adds no members; the
 * constructor only passes both arguments to it.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixbeto.ynfl.databinding.FragmentLocalLifeBinding;

public class FragmentLocalLifeFiltrateBinding extends FragmentLocalLifeBinding {
    public FragmentLocalLifeFiltrateBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
