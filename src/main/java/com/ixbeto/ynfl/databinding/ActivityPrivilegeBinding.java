/*
 * Binds a screen with a toolbar, avatar, nickname, level title and level badge view, and a
 * statistics layout. It also holds a black card layout with a card activation title and button, an
 * open card layout, a card tip, a price title, a price and an open pay button. All fourteen
 * references are resolved once by id from the inflated root inside the constructor.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbeto.ynfl.R;

public abstract class ActivityPrivilegeBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final ImageView ivAvatar;
    public final TextView tvNickname;
    public final TextView tvLevelTitle;
    /**
     * viewLevelBadge is typed as plain View, so any view class under this id is accepted without a
     * cast failure.
     */
    public final View viewLevelBadge;
    public final LinearLayout layoutStatistics;
    public final LinearLayout layoutBlackCard;
    public final TextView tvCardActivationTitle;
    /**
     * btnCardActivation and btnOpenPay are TextView fields. The layout must declare TextView or a
     * subclass such as Button under these ids.
     */
    public final TextView btnCardActivation;
    public final LinearLayout layoutOpenCard;
    public final TextView tvCardTip;
    public final TextView tvPriceTitle;
    public final TextView tvPrice;
    public final TextView btnOpenPay;

    protected ActivityPrivilegeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        toolbar = root.findViewById(R.id.toolbar);
        ivAvatar = root.findViewById(R.id.iv_avatar);
        tvNickname = root.findViewById(R.id.tv_nickname);
        tvLevelTitle = root.findViewById(R.id.tv_level_title);
        viewLevelBadge = root.findViewById(R.id.view_level_badge);
        layoutStatistics = root.findViewById(R.id.layout_statistics);
        layoutBlackCard = root.findViewById(R.id.layout_black_card);
        tvCardActivationTitle = root.findViewById(R.id.tv_card_activation_title);
        btnCardActivation = root.findViewById(R.id.btn_card_activation);
        layoutOpenCard = root.findViewById(R.id.layout_open_card);
        tvCardTip = root.findViewById(R.id.tv_card_tip);
        tvPriceTitle = root.findViewById(R.id.tv_price_title);
        tvPrice = root.findViewById(R.id.tv_price);
        btnOpenPay = root.findViewById(R.id.btn_open_pay);
    }
}
