/*
 * Holds an order-search screen: a query input with a search label, and a pull-to-refresh
 * RecyclerView with an empty-state TextView. All five views are found once by id. tvSearch is a
 * TextView, so starting a search is wired by the caller, not by this binding.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbeto.ynfl.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class AcOrderSearchBinding extends ViewDataBinding {
    public final EditText etSearch;
    public final TextView tvSearch;
    public final TextView emptyView;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;

    protected AcOrderSearchBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        etSearch = root.findViewById(R.id.et_search);
        tvSearch = root.findViewById(R.id.tv_search);
        emptyView = root.findViewById(R.id.empty_view);
        refreshLayout = root.findViewById(R.id.refresh_layout);
        recyclerView = root.findViewById(R.id.recycler_view);
    }
}
