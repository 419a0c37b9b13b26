/*
 * Binds a screen with an image banner, a phone EditText with a history ImageView and an anchor
 * view, and a RecyclerView. It also holds an opt-in row with a CheckBox and price texts, a member
 * row, payment and action TextViews, and a GIF overlay. Each view is resolved once by id as the
 * binding is constructed.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbeto.ynfl.R;
import com.youth.banner.Banner;

public abstract class FragmentChangerPhoneBinding extends ViewDataBinding {
    public final Banner banner;
    public final TextView tvTitle;
    public final EditText etPhone;
    public final ImageView ivHis;
    /**
     * Typed as plain View, so any widget class under this id is accepted without a cast failure,
     * but only View methods are available on it.
     */
    public final View historyAnchor;
    public final TextView tvUsage;
    public final RecyclerView recyclerView;
    public final LinearLayout llOpenVip;
    /**
     * Only the CheckBox reference is held here. Its checked state is read or observed by the code
     * using the binding, since nothing here listens to it.
     */
    public final CheckBox cbOpenVip;
    public final TextView tvOpenVipMoney;
    public final TextView tvOpenVipDiscount;
    public final TextView tvOpenVipTip;
    public final View flagView;
    public final LinearLayout llVip;
    public final TextView tvVip;
    public final TextView tvVipQy;
    public final TextView tvPayMoney;
    public final TextView tvDiscount;
    public final TextView tvSure;
    public final TextView tvOrder;
    public final RelativeLayout rlGif;
    public final ImageView ivGif;

    /**
     * The order of the lookups does not matter, but super must run first. Every findViewById
     * searches the same root, including the root itself if its own id matches.
     */
    protected FragmentChangerPhoneBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        banner = root.findViewById(R.id.banner);
        tvTitle = root.findViewById(R.id.tv_title);
        etPhone = root.findViewById(R.id.et_phone);
        ivHis = root.findViewById(R.id.iv_his);
        historyAnchor = root.findViewById(R.id.history_anchor);
        tvUsage = root.findViewById(R.id.tv_usage);
        recyclerView = root.findViewById(R.id.recycler_view);
        llOpenVip = root.findViewById(R.id.ll_open_vip);
        cbOpenVip = root.findViewById(R.id.cb_open_vip);
        tvOpenVipMoney = root.findViewById(R.id.tv_open_vip_money);
        tvOpenVipDiscount = root.findViewById(R.id.tv_open_vip_discount);
        tvOpenVipTip = root.findViewById(R.id.tv_open_vip_tip);
        flagView = root.findViewById(R.id.flag_view);
        llVip = root.findViewById(R.id.ll_vip);
        tvVip = root.findViewById(R.id.tv_vip);
        tvVipQy = root.findViewById(R.id.tv_vip_qy);
        tvPayMoney = root.findViewById(R.id.tv_pay_money);
        tvDiscount = root.findViewById(R.id.tv_discount);
        tvSure = root.findViewById(R.id.tv_sure);
        tvOrder = root.findViewById(R.id.tv_order);
        rlGif = root.findViewById(R.id.rl_gif);
        ivGif = root.findViewById(R.id.iv_gif);
    }
}
