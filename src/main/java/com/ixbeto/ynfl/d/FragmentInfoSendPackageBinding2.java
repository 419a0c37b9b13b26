/*
 * Extends FragmentInfoSendPackageBinding without adding members; the constructor only passes the
 * binding component and root view on to the parent.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixbeto.ynfl.databinding.FragmentInfoSendPackageBinding;

public class FragmentInfoSendPackageBinding2 extends FragmentInfoSendPackageBinding {
    public FragmentInfoSendPackageBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
