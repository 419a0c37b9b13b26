/*
 * Subclasses ViewDataBinding directly and adds no members; the constructor only forwards the
 * binding component and root view to ViewDataBinding.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentFeaturedLifeChildBinding extends ViewDataBinding {
    public FragmentFeaturedLifeChildBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
