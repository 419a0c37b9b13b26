/*
 * Extends FragmentCommerceSelectionBinding without adding members; the constructor only passes the
 * binding component and root view on to the parent.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixbeto.ynfl.databinding.FragmentCommerceSelectionBinding;

public class FragmentCommerceSelectionBinding2 extends FragmentCommerceSelectionBinding {
    public FragmentCommerceSelectionBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
