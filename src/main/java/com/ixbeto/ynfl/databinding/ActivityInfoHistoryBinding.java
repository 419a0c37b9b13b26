/*
 * Looks up a total label, a refresh container and a history list by id in an inflated layout once,
 * when the binding is constructed. They are exposed as public final fields, so the owning screen
 * reads them without searching the layout again.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixbeto.ynfl.R;

public abstract class ActivityInfoHistoryBinding extends ViewDataBinding {
    public final TextView tvTotal;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView rvHistory;

    protected ActivityInfoHistoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvTotal = root.findViewById(R.id.tv_total);
        refreshLayout = root.findViewById(R.id.refresh_layout);
        rvHistory = root.findViewById(R.id.rv_history);
    }
}
