/*
 * Extends ZJZSizeDetailBinding without adding members of its own; the constructor only hands the
 * binding component and root view to ZJZSizeDetailBinding.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixbeto.ynfl.databinding.ZJZSizeDetailBinding;

public class ActivityZJZSizeDetailBinding extends ZJZSizeDetailBinding {
    public ActivityZJZSizeDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
