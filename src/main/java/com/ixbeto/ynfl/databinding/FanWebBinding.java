/*
 * Pairs an included title bar binding, resolved through bindInclude, with a FrameLayout found once
 * by id. Other code can place child views into that FrameLayout.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.d.LayoutTitleBinding;

public abstract class FanWebBinding extends ViewDataBinding {
    public final LayoutTitleBinding titleBar;
    public final FrameLayout webContainer;

    protected FanWebBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        titleBar = bindInclude(bindingComponent, root.findViewById(R.id.title_bar), R.layout.layout_title);
        webContainer = root.findViewById(R.id.web_container);
    }
}
