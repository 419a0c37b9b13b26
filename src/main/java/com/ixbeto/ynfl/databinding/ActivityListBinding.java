/*
 * Holds the views of a list screen: a toolbar, a refresh container and a RecyclerView. Each is
 * looked up once by id in the inflated root and kept in a public final field for the binding's
 * lifetime.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixbeto.ynfl.R;

public abstract class ActivityListBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;

    /**
     * A missing id leaves its field null.
     */
    protected ActivityListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        toolbar = root.findViewById(R.id.toolbar);
        refreshLayout = root.findViewById(R.id.refresh_layout);
        recyclerView = root.findViewById(R.id.recycler_view);
    }
}
