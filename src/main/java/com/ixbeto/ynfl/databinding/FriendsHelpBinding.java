/*
 * Resolves eighteen views under one root: a SmartRefreshLayout, a custom MarqueeView, a
 * RecyclerView, a LinearLayout, three ImageViews and eleven TextViews. Two stage groups share the
 * same shape, an ImageView plus need, discount and "new" TextViews, so code that fills stage one
 * can be mirrored for stage two. All fields are final and set once in the constructor; nothing
 * here sets text or visibility.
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
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.weight.marqueeview.MarqueeView;

public abstract class FriendsHelpBinding extends ViewDataBinding {
    public final SmartRefreshLayout refreshLayout;
    public final ImageView ivTop;
    /**
     * MarqueeView is a custom class. The id receive_history_view must resolve to an instance of it
     * or a subclass, or construction throws ClassCastException.
     */
    public final MarqueeView receiveHistoryView;
    public final TextView tvPowerUsage;
    public final TextView tvHelpProgress;
    /**
     * ivStageOne through tvStageOneNew and ivStageTwo through tvStageTwoNew form parallel groups
     * of four views each, looked up under distinct ids.
     */
    public final ImageView ivStageOne;
    public final TextView tvStageOneNeed;
    public final TextView tvStageOneDiscount;
    public final TextView tvStageOneNew;
    public final ImageView ivStageTwo;
    public final TextView tvStageTwoNeed;
    public final TextView tvStageTwoDiscount;
    public final TextView tvStageTwoNew;
    public final TextView tvCouponValue;
    public final LinearLayout llRecords;
    public final RecyclerView rvHelpList;
    public final TextView tvMore;
    public final TextView tvBottomFont;

    /**
     * The lookups follow the field declaration order after super. Each is independent, so
     * reordering them does not change which views are found.
     */
    protected FriendsHelpBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        refreshLayout = root.findViewById(R.id.refresh_layout);
        ivTop = root.findViewById(R.id.iv_top);
        receiveHistoryView = root.findViewById(R.id.receive_history_view);
        tvPowerUsage = root.findViewById(R.id.tv_power_usage);
        tvHelpProgress = root.findViewById(R.id.tv_help_progress);
        ivStageOne = root.findViewById(R.id.iv_stage_one);
        tvStageOneNeed = root.findViewById(R.id.tv_stage_one_need);
        tvStageOneDiscount = root.findViewById(R.id.tv_stage_one_discount);
        tvStageOneNew = root.findViewById(R.id.tv_stage_one_new);
        ivStageTwo = root.findViewById(R.id.iv_stage_two);
        tvStageTwoNeed = root.findViewById(R.id.tv_stage_two_need);
        tvStageTwoDiscount = root.findViewById(R.id.tv_stage_two_discount);
        tvStageTwoNew = root.findViewById(R.id.tv_stage_two_new);
        tvCouponValue = root.findViewById(R.id.tv_coupon_value);
        llRecords = root.findViewById(R.id.ll_records);
        rvHelpList = root.findViewById(R.id.rv_help_list);
        tvMore = root.findViewById(R.id.tv_more);
        tvBottomFont = root.findViewById(R.id.tv_bottom_font);
    }
}
