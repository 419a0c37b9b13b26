/*
 * Extends ActivityServiceProvidersSearchBinding despite the differing name and adds no members;
 * the constructor only passes the binding component and root view on.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixbeto.ynfl.databinding.ActivityServiceProvidersSearchBinding;

public class ActivityShopListSearcjBinding extends ActivityServiceProvidersSearchBinding {
    public ActivityShopListSearcjBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
