/*
 * Keeps final references to an appcompat Toolbar and a FrameLayout container from an inflated
 * layout, both found by id under root once during construction.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbeto.ynfl.R;

public abstract class ActivityTaoBaoWebViewBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final FrameLayout webContainer;

    protected ActivityTaoBaoWebViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        toolbar = root.findViewById(R.id.toolbar);
        webContainer = root.findViewById(R.id.web_container);
    }
}
