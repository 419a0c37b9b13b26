/*
 * Subclass of AboutUsBinding whose constructor does nothing but pass the binding component and
 * root view to the parent.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixbeto.ynfl.databinding.AboutUsBinding;

public class ActivityAboutUsBinding extends AboutUsBinding {
    public ActivityAboutUsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
