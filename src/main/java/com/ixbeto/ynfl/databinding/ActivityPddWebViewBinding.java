/*
 * Holds a toolbar and a FrameLayout container, found by id in the inflated root at construction
 * and kept as public final fields for the screen.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbeto.ynfl.R;

public abstract class ActivityPddWebViewBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final FrameLayout container;

    protected ActivityPddWebViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        toolbar = root.findViewById(R.id.toolbar);
        container = root.findViewById(R.id.container);
    }
}
