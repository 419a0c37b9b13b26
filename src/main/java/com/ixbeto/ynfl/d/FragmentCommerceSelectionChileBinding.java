/*
 * Subclasses ViewDataBinding directly and adds no members; the constructor only forwards the
 * binding component and root view to ViewDataBinding.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentCommerceSelectionChileBinding extends ViewDataBinding {
    public FragmentCommerceSelectionChileBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
