/*
 * Resolves six views under one root: a city TextView, a search LinearLayout, a network-error
 * LinearLayout, a SmartRefreshLayout and two RecyclerViews. The two lists, categoryRecycler and
 * privilegeRecycler, are separate views under separate ids, so each can have its own adapter and
 * layout manager.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbeto.ynfl.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentNationalWelfareBinding extends ViewDataBinding {
    public final TextView cityText;
    public final LinearLayout searchView;
    public final LinearLayout networkErrorView;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView categoryRecycler;
    public final RecyclerView privilegeRecycler;

    /**
     * Every lookup runs once after super. Nothing here sets visibility, so which of the views are
     * shown is decided outside the constructor.
     */
    protected FragmentNationalWelfareBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        cityText = root.findViewById(R.id.city_text);
        searchView = root.findViewById(R.id.search_view);
        networkErrorView = root.findViewById(R.id.network_error_view);
        refreshLayout = root.findViewById(R.id.refresh_layout);
        categoryRecycler = root.findViewById(R.id.category_recycler);
        privilegeRecycler = root.findViewById(R.id.privilege_recycler);
    }
}
