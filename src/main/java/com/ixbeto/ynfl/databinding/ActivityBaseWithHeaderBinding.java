/*
 * Binds a page made of an included title bar and a FrameLayout container for content.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.d.LayoutTitleBinding;

public abstract class ActivityBaseWithHeaderBinding extends ViewDataBinding {
    public final LayoutTitleBinding titleBar;
    public final FrameLayout container;
    public final LayoutTitleBinding header;
    public final LayoutTitleBinding c;

    protected ActivityBaseWithHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        titleBar = bindInclude(bindingComponent, root.findViewById(R.id.title_bar), R.layout.layout_title);
        container = root.findViewById(R.id.container);
        // header and c are assigned titleBar rather than bound again, so all three fields
        // reference one LayoutTitleBinding, and the include is bound only once.
        header = titleBar;
        c = titleBar;
    }
}
