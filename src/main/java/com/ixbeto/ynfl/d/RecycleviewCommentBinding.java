/*
 * Exposes a pull-to-refresh list: a SmartRefreshLayout and a RecyclerView, with two empty-state
 * containers found under different ids.
 */
package com.ixbeto.ynfl.d;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbeto.ynfl.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecycleviewCommentBinding extends ViewDataBinding {
    public final LinearLayout emptyLayout;
    public final LinearLayout emptyView;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;

    public RecycleviewCommentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // emptyLayout and emptyView have distinct ids, so showing or hiding one leaves the other's
        // visibility untouched.
        emptyLayout = root.findViewById(R.id.empty_layout);
        emptyView = root.findViewById(R.id.empty_view);
        refreshLayout = root.findViewById(R.id.refresh_layout);
        recyclerView = root.findViewById(R.id.recycler_view);
    }
}
