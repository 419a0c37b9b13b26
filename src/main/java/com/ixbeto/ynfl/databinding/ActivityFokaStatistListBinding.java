/*
 * Binds a statistics list screen with an inactive-count text, a contact image, and a RecyclerView
 * inside a SmartRefreshLayout. The four final fields are filled once from the root view when the
 * binding is built.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixbeto.ynfl.R;

public abstract class ActivityFokaStatistListBinding extends ViewDataBinding {
    public final TextView tvInactiveCount;
    public final ImageView ivContact;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;

    protected ActivityFokaStatistListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // The count text sits outside the refresh layout's scope, so refreshing the list does not
        // update it unless the caller sets it again.
        tvInactiveCount = root.findViewById(R.id.tv_inactive_count);
        ivContact = root.findViewById(R.id.iv_contact);
        refreshLayout = root.findViewById(R.id.refresh_layout);
        recyclerView = root.findViewById(R.id.recycler_view);
    }
}
