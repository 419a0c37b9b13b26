/*
 * Holds a partner-list screen: a count label, a pull-to-refresh RecyclerView and an empty-state
 * view. tvPartnerCount is separate from the list, so the caller must update it whenever the list's
 * data changes.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbeto.ynfl.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class AcPartnersNumberBinding extends ViewDataBinding {
    public final TextView tvPartnerCount;
    public final TextView emptyView;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;

    protected AcPartnersNumberBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvPartnerCount = root.findViewById(R.id.tv_partner_count);
        emptyView = root.findViewById(R.id.empty_view);
        refreshLayout = root.findViewById(R.id.refresh_layout);
        recyclerView = root.findViewById(R.id.recycler_view);
    }
}
