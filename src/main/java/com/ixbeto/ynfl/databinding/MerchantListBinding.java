/*
 * Binds a merchant list screen layout made of a search bar, a contact entry, a stock warning
 * banner, an empty placeholder and a pull-to-refresh list. Views are looked up by id once in the
 * constructor and exposed as final fields for screen code to fill and toggle.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbeto.ynfl.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class MerchantListBinding extends ViewDataBinding {
    public final LinearLayout searchView;
    public final EditText etSearch;
    public final TextView tvSearch;
    public final TextView contactView;
    public final LinearLayout layoutStockWarning;
    public final TextView tvStockWarning;
    public final LinearLayout emptyView;
    /**
     * Typed as the refresh library's SmartRefreshLayout, so the view under refresh_layout must be
     * that class or a subclass, otherwise the cast implied by generic findViewById throws
     * ClassCastException here.
     */
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;

    protected MerchantListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        searchView = root.findViewById(R.id.search_view);
        etSearch = root.findViewById(R.id.et_search);
        tvSearch = root.findViewById(R.id.tv_search);
        contactView = root.findViewById(R.id.contact_view);
        layoutStockWarning = root.findViewById(R.id.layout_stock_warning);
        tvStockWarning = root.findViewById(R.id.tv_stock_warning);
        emptyView = root.findViewById(R.id.empty_view);
        refreshLayout = root.findViewById(R.id.refresh_layout);
        recyclerView = root.findViewById(R.id.recycler_view);
    }
}
