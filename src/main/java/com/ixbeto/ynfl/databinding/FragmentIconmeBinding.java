/*
 * Combines a nested header binding, typed IconmeHeadTopBinding and created through bindInclude,
 * with an empty-state LinearLayout, a SmartRefreshLayout and a RecyclerView found directly. The
 * header is bound first, then the three direct lookups follow.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.d.IconmeHeadTopBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentIconmeBinding extends ViewDataBinding {
    public final IconmeHeadTopBinding header;
    public final LinearLayout emptyView;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;

    protected FragmentIconmeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // bindInclude receives the view under R.id.header together with R.layout.iconme_head_top.
        // The returned binding gives typed access to that included section.
        header = bindInclude(bindingComponent, root.findViewById(R.id.header), R.layout.iconme_head_top);
        emptyView = root.findViewById(R.id.empty_view);
        refreshLayout = root.findViewById(R.id.refresh_layout);
        recyclerView = root.findViewById(R.id.recycler_view);
    }
}
