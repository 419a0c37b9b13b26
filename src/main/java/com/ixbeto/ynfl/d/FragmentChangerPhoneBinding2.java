/*
 * Extends FragmentChangerPhoneBinding without adding members; the constructor only passes the
 * binding component and root view on to the parent.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixbeto.ynfl.databinding.FragmentChangerPhoneBinding;

public class FragmentChangerPhoneBinding2 extends FragmentChangerPhoneBinding {
    public FragmentChangerPhoneBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
