/*
 * Binds a screen with a toolbar, a SmartRefreshLayout, an owner block with avatar, user name and
 * amount, an empty-state text, and a top-list RecyclerView. The fields are final and resolved
 * once.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixbeto.ynfl.R;

public abstract class ActivityInfoGetBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    /**
     * refreshLayout is a field in its own right, so refresh state is controlled through it and not
     * through the list.
     */
    public final SmartRefreshLayout refreshLayout;
    public final LinearLayout layoutOwner;
    public final ImageView ivAvatar;
    public final TextView tvUserName;
    public final TextView tvMoney;
    public final TextView tvEmpty;
    public final RecyclerView rvTop;

    protected ActivityInfoGetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        toolbar = root.findViewById(R.id.toolbar);
        refreshLayout = root.findViewById(R.id.refresh_layout);
        layoutOwner = root.findViewById(R.id.layout_owner);
        ivAvatar = root.findViewById(R.id.iv_avatar);
        tvUserName = root.findViewById(R.id.tv_user_name);
        tvMoney = root.findViewById(R.id.tv_money);
        tvEmpty = root.findViewById(R.id.tv_empty);
        rvTop = root.findViewById(R.id.rv_top);
    }
}
