/*
 * Binds a refreshable list screen that also carries a TypeSelectView and an empty-state layout;
 * all four views are found by id in the constructor.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.weight.TypeSelectView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class WelfareChildBinding extends ViewDataBinding {
    public final TypeSelectView typeView;
    public final LinearLayout emptyView;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;

    protected WelfareChildBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // The view under type_view must be a TypeSelectView or a subclass, or the generic cast
        // throws ClassCastException.
        typeView = root.findViewById(R.id.type_view);
        emptyView = root.findViewById(R.id.empty_view);
        refreshLayout = root.findViewById(R.id.refresh_layout);
        recyclerView = root.findViewById(R.id.recycler_view);
    }
}
