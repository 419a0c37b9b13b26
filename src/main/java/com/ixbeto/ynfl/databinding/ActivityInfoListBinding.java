/*
 * Finds seven views of a list screen by id in the inflated root once, at construction, and keeps
 * them as public final fields for the screen code. These are a toolbar, a district label, a
 * location error panel with a tip label, a refresh container, a RecyclerView and an empty-state
 * panel.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixbeto.ynfl.R;

public abstract class ActivityInfoListBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final TextView districtText;
    public final LinearLayout locationErrorLayout;
    public final TextView locationTipText;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final LinearLayout emptyLayout;

    /**
     * The superclass constructor must run first, as Java requires. Each later lookup then searches
     * the subtree under root by id, and an id missing there leaves its field null.
     */
    protected ActivityInfoListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        toolbar = root.findViewById(R.id.toolbar);
        districtText = root.findViewById(R.id.district_text);
        locationErrorLayout = root.findViewById(R.id.location_error_layout);
        locationTipText = root.findViewById(R.id.location_tip_text);
        refreshLayout = root.findViewById(R.id.refresh_layout);
        recyclerView = root.findViewById(R.id.recycler_view);
        emptyLayout = root.findViewById(R.id.empty_layout);
    }
}
