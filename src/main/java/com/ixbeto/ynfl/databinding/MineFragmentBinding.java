/*
 * Collects the views of a profile page layout into one object: header identity widgets, balance
 * and card sections, order and banner blocks, a menu list and a set of simple row entries. The
 * constructor resolves every view by id from the root once, so screen code reads fields instead of
 * repeating lookups. Nothing here sets text, images or listeners.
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
import com.youth.banner.Banner;

/**
 * Abstract, so instances come only from a concrete subclass that calls the protected constructor
 * with the inflated root.
 */
public abstract class MineFragmentBinding extends ViewDataBinding {
    public final SmartRefreshLayout refreshLayout;
    public final LinearLayout layoutHeader;
    public final ImageView ivAvatar;
    public final TextView tvNickname;
    public final ImageView ivLevelBadge;
    public final ImageView ivManagerBadge;
    public final LinearLayout layoutTopInfo;
    public final TextView tvBalance;
    public final LinearLayout layoutPurse;
    public final LinearLayout layoutTopExtra;
    public final LinearLayout layoutOpenCard;
    public final ImageView ivBlackCard;
    public final TextView tvCardTip;
    public final LinearLayout layoutPrivilege;
    public final LinearLayout layoutCommission;
    public final ImageView ivCenterIcon;
    public final TextView tvCenterTitle;
    public final LinearLayout layoutMyOrder;
    public final LinearLayout layoutOrder;
    public final LinearLayout layoutBanner;
    /**
     * Banner is the carousel library's type; the view with id banner must be that class, or the
     * cast implied by generic findViewById fails with ClassCastException.
     */
    public final Banner banner;
    /**
     * No adapter is attached here, so this list shows no items until the using code sets one.
     */
    public final RecyclerView rvMenu;
    public final LinearLayout layoutSimpleMenu;
    public final LinearLayout layoutAddress;
    public final LinearLayout layoutService;
    public final LinearLayout layoutFeedback;
    public final LinearLayout layoutShareMake;
    public final LinearLayout layoutSetting;
    public final LinearLayout layoutSimpleFooter;

    protected MineFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Java requires the super call first; the lookups after it only read root, so their order
        // among themselves does not matter.
        super(bindingComponent, root);
        // Each findViewById walks root's tree and returns the first match; an absent id yields
        // null, which the final field then keeps, so code touching an optional section should
        // check for null.
        refreshLayout = root.findViewById(R.id.refresh_layout);
        layoutHeader = root.findViewById(R.id.layout_header);
        ivAvatar = root.findViewById(R.id.iv_avatar);
        tvNickname = root.findViewById(R.id.tv_nickname);
        ivLevelBadge = root.findViewById(R.id.iv_level_badge);
        ivManagerBadge = root.findViewById(R.id.iv_manager_badge);
        layoutTopInfo = root.findViewById(R.id.layout_top_info);
        tvBalance = root.findViewById(R.id.tv_balance);
        layoutPurse = root.findViewById(R.id.layout_purse);
        layoutTopExtra = root.findViewById(R.id.layout_top_extra);
        layoutOpenCard = root.findViewById(R.id.layout_open_card);
        ivBlackCard = root.findViewById(R.id.iv_black_card);
        tvCardTip = root.findViewById(R.id.tv_card_tip);
        layoutPrivilege = root.findViewById(R.id.layout_privilege);
        layoutCommission = root.findViewById(R.id.layout_commission);
        ivCenterIcon = root.findViewById(R.id.iv_center_icon);
        tvCenterTitle = root.findViewById(R.id.tv_center_title);
        layoutMyOrder = root.findViewById(R.id.layout_my_order);
        layoutOrder = root.findViewById(R.id.layout_order);
        layoutBanner = root.findViewById(R.id.layout_banner);
        banner = root.findViewById(R.id.banner);
        rvMenu = root.findViewById(R.id.rv_menu);
        layoutSimpleMenu = root.findViewById(R.id.layout_simple_menu);
        layoutAddress = root.findViewById(R.id.layout_address);
        layoutService = root.findViewById(R.id.layout_service);
        layoutFeedback = root.findViewById(R.id.layout_feedback);
        layoutShareMake = root.findViewById(R.id.layout_share_make);
        layoutSetting = root.findViewById(R.id.layout_setting);
        layoutSimpleFooter = root.findViewById(R.id.layout_simple_footer);
    }
}
