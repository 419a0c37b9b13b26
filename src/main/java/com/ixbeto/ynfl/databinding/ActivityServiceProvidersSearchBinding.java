/*
 * Holds final references to six views of an inflated layout, found by id under root once in the
 * constructor so callers never search the tree again.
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

public abstract class ActivityServiceProvidersSearchBinding extends ViewDataBinding {
    public final EditText etSearch;
    public final TextView searchButton;
    public final TextView cancelView;
    public final LinearLayout emptyView;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;

    protected ActivityServiceProvidersSearchBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        etSearch = root.findViewById(R.id.et_search);
        searchButton = root.findViewById(R.id.search_button);
        cancelView = root.findViewById(R.id.cancel_view);
        // findViewById yields null for an id that is absent under root, so any of these fields can
        // be null if the layout drops that view.
        emptyView = root.findViewById(R.id.empty_view);
        refreshLayout = root.findViewById(R.id.refresh_layout);
        recyclerView = root.findViewById(R.id.recycler_view);
    }
}
