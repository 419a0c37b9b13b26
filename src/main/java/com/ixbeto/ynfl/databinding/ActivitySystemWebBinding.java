/*
 * Pairs a nested binding for an included layout, created with bindInclude, with a FrameLayout
 * found by id, both resolved once from the root passed in.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.d.LayoutTitleBinding;

public abstract class ActivitySystemWebBinding extends ViewDataBinding {
    public final LayoutTitleBinding includeToolbar;
    public final FrameLayout webContainer;

    protected ActivitySystemWebBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        includeToolbar = bindInclude(bindingComponent, root.findViewById(R.id.include_toolbar), R.layout.layout_title);
        webContainer = root.findViewById(R.id.web_container);
    }
}
