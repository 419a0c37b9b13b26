/*
 * Gathers eleven views of an inflated layout into final fields: a Banner, an ImageView, three
 * LinearLayouts, four TextViews, a SmartRefreshLayout and a RecyclerView. The constructor runs the
 * superclass first, then resolves each one by id against root.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.ixbeto.ynfl.R;

public abstract class ActivityVipCouponBinding extends ViewDataBinding {
    public final Banner banner;
    public final ImageView redGifImage;
    public final LinearLayout vipStatusView;
    public final LinearLayout friendsHelpView;
    public final LinearLayout expiredEntryGroup;
    public final TextView expiredEntry;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final TextView noMoreView;
    /**
     * emptyView is a TextView here, while two other bindings in this package declare emptyView as
     * a LinearLayout, so their layouts are not interchangeable with this one.
     */
    public final TextView emptyView;
    public final TextView confirmButton;

    protected ActivityVipCouponBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        banner = root.findViewById(R.id.banner);
        redGifImage = root.findViewById(R.id.red_gif_image);
        vipStatusView = root.findViewById(R.id.vip_status_view);
        friendsHelpView = root.findViewById(R.id.friends_help_view);
        expiredEntryGroup = root.findViewById(R.id.expired_entry_group);
        expiredEntry = root.findViewById(R.id.expired_entry);
        refreshLayout = root.findViewById(R.id.refresh_layout);
        recyclerView = root.findViewById(R.id.recycler_view);
        // noMoreView and emptyView are separate ids looked up independently, and this binding does
        // not tie either one to the RecyclerView's contents.
        noMoreView = root.findViewById(R.id.no_more_view);
        emptyView = root.findViewById(R.id.empty_view);
        confirmButton = root.findViewById(R.id.confirm_button);
    }
}
