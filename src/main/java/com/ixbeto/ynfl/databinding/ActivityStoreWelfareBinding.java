/*
 * Holds sixteen final view references for an inflated layout: four ImageViews, seven TextViews,
 * two LinearLayouts, two RecyclerViews and a SmartRefreshLayout. The constructor calls the
 * superclass first and then resolves every field by id against the given root.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbeto.ynfl.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityStoreWelfareBinding extends ViewDataBinding {
    public final ImageView ivLogo;
    public final TextView tvShopName;
    public final ImageView ivFollow;
    public final ImageView ivShopType;
    public final TextView tvShopType;
    public final TextView tvAddress;
    public final TextView tvBusinessHours;
    public final TextView tvContact;
    public final ImageView ivPhone;
    public final TextView tvOfflineDescription;
    public final TextView tvOnlineDescription;
    public final LinearLayout llLinks;
    public final RecyclerView rvLinks;
    public final LinearLayout emptyView;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView rvDiscount;

    protected ActivityStoreWelfareBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // findViewById returns the first matching view it finds while searching root and its
        // descendants, so a duplicated id elsewhere in the tree would bind that view instead.
        ivLogo = root.findViewById(R.id.iv_logo);
        tvShopName = root.findViewById(R.id.tv_shop_name);
        ivFollow = root.findViewById(R.id.iv_follow);
        ivShopType = root.findViewById(R.id.iv_shop_type);
        tvShopType = root.findViewById(R.id.tv_shop_type);
        tvAddress = root.findViewById(R.id.tv_address);
        tvBusinessHours = root.findViewById(R.id.tv_business_hours);
        tvContact = root.findViewById(R.id.tv_contact);
        ivPhone = root.findViewById(R.id.iv_phone);
        tvOfflineDescription = root.findViewById(R.id.tv_offline_description);
        tvOnlineDescription = root.findViewById(R.id.tv_online_description);
        llLinks = root.findViewById(R.id.ll_links);
        // rvLinks and rvDiscount come from distinct ids, so swapping those ids in the layout would
        // swap which list each field refers to, with no error raised.
        rvLinks = root.findViewById(R.id.rv_links);
        emptyView = root.findViewById(R.id.empty_view);
        refreshLayout = root.findViewById(R.id.refresh_layout);
        rvDiscount = root.findViewById(R.id.rv_discount);
    }
}
