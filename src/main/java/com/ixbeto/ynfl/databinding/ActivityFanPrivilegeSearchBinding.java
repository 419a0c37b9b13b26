/*
 * Binds a search screen with a back image, a search input, a search trigger text, and a
 * RecyclerView wrapped in a SmartRefreshLayout for pull-to-refresh and load-more. Each field is
 * set once when the binding is constructed.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixbeto.ynfl.R;

public abstract class ActivityFanPrivilegeSearchBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final EditText etSearch;
    public final TextView tvSearch;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;

    protected ActivityFanPrivilegeSearchBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // ivBack is an ImageView; navigating back is left to a listener the caller attaches.
        ivBack = root.findViewById(R.id.iv_back);
        etSearch = root.findViewById(R.id.et_search);
        tvSearch = root.findViewById(R.id.tv_search);
        refreshLayout = root.findViewById(R.id.refresh_layout);
        recyclerView = root.findViewById(R.id.recycler_view);
    }
}
