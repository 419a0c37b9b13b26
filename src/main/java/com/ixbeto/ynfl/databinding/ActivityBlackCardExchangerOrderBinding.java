/*
 * Binds an order-list page: an included title bar, a tips label and a pull-to-refresh
 * RecyclerView. includeTitle is produced through bindInclude from the include_title view and
 * layout_title. The tips label, refresh layout and list are plain lookups under root and are null
 * if their ids are absent.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.d.LayoutTitleBinding;

public abstract class ActivityBlackCardExchangerOrderBinding extends ViewDataBinding {
    public final LayoutTitleBinding includeTitle;
    public final TextView tvTips;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;

    protected ActivityBlackCardExchangerOrderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        includeTitle = bindInclude(bindingComponent, root.findViewById(R.id.include_title), R.layout.layout_title);
        tvTips = root.findViewById(R.id.tv_tips);
        refreshLayout = root.findViewById(R.id.refresh_layout);
        recyclerView = root.findViewById(R.id.recycler_view);
    }
}
