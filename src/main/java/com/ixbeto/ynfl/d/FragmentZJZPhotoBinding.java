/*
 * Subclass of FragmentZjzPhotoBinding with no fields, constructed by forwarding the binding
 * component and root view to super.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixbeto.ynfl.databinding.FragmentZjzPhotoBinding;

public class FragmentZJZPhotoBinding extends FragmentZjzPhotoBinding {
    public FragmentZJZPhotoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
