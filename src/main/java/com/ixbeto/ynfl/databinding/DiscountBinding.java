/*
 * Holds an included title binding, a LinearLayout, a SmartRefreshLayout, a RecyclerView and a
 * TextView. Each is found under the root by an id spelled like its field. The include goes through
 * bindInclude with the title layout resource.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.d.LayoutTitleBinding;

public abstract class DiscountBinding extends ViewDataBinding {
    public final LayoutTitleBinding c;
    public final LinearLayout d;
    public final SmartRefreshLayout f;
    public final RecyclerView e;
    public final TextView h;

    protected DiscountBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        c = bindInclude(bindingComponent, root.findViewById(R.id.c), R.layout.layout_title);
        d = root.findViewById(R.id.d);
        f = root.findViewById(R.id.f);
        e = root.findViewById(R.id.e);
        h = root.findViewById(R.id.h);
    }
}
