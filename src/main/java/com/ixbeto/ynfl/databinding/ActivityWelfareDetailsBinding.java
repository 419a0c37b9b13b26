/*
 * Gives a screen's code typed, final references to the views it fills in: a toolbar, a scroll
 * view, an image banner, text rows, shop sections, a list and receive controls. The constructor
 * runs the base-class setup, then looks up each view once under the root by its id. Every field is
 * therefore set before any caller can reach it.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbeto.ynfl.R;
import com.youth.banner.Banner;

/**
 * Abstract, so an instance exists only as a concrete subclass that calls the protected constructor
 * with the inflated root.
 */
public abstract class ActivityWelfareDetailsBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final NestedScrollView scrollView;
    /**
     * Typed as the third-party Banner widget, so the layout element with this id must be that
     * class or a subclass of it.
     */
    public final Banner banner;
    public final TextView tvTitle;
    public final TextView tvFaceValue;
    public final TextView tvSharedFaceValue;
    public final TextView tvCouponDesc;
    public final TextView tvReceivePeriod;
    public final TextView tvValidPeriod;
    public final TextView tvReceiveLimit;
    public final TextView tvVerifyType;
    public final ImageView ivShopLogo;
    public final TextView tvShopName;
    public final ImageView ivFollow;
    public final TextView tvShopAddress;
    public final TextView tvShopPhone;
    public final LinearLayout layoutShopTypeOneFirst;
    public final LinearLayout layoutShopTypeOneSecond;
    public final LinearLayout layoutShopTypeThree;
    /**
     * Holds only the RecyclerView reference. The user of this binding still has to set an adapter
     * and layout manager before it shows any items.
     */
    public final RecyclerView rvLinks;
    public final LinearLayout layoutDetails;
    public final TextView tvDescription;
    public final LinearLayout llGraphicImages;
    public final LinearLayout layoutReceive;
    public final LinearLayout layoutReceiveStatus;
    public final TextView tvReceiveStatus;
    public final TextView tvReceive;

    /**
     * Each findViewById result is cast to its field's type. A view whose class does not match its
     * field throws ClassCastException here. An id found nowhere under root leaves the field null,
     * which fails only on first use.
     */
    protected ActivityWelfareDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        toolbar = root.findViewById(R.id.toolbar);
        scrollView = root.findViewById(R.id.scroll_view);
        banner = root.findViewById(R.id.banner);
        tvTitle = root.findViewById(R.id.tv_title);
        tvFaceValue = root.findViewById(R.id.tv_face_value);
        tvSharedFaceValue = root.findViewById(R.id.tv_shared_face_value);
        tvCouponDesc = root.findViewById(R.id.tv_coupon_desc);
        tvReceivePeriod = root.findViewById(R.id.tv_receive_period);
        tvValidPeriod = root.findViewById(R.id.tv_valid_period);
        tvReceiveLimit = root.findViewById(R.id.tv_receive_limit);
        tvVerifyType = root.findViewById(R.id.tv_verify_type);
        ivShopLogo = root.findViewById(R.id.iv_shop_logo);
        tvShopName = root.findViewById(R.id.tv_shop_name);
        ivFollow = root.findViewById(R.id.iv_follow);
        tvShopAddress = root.findViewById(R.id.tv_shop_address);
        tvShopPhone = root.findViewById(R.id.tv_shop_phone);
        layoutShopTypeOneFirst = root.findViewById(R.id.layout_shop_type_one_first);
        layoutShopTypeOneSecond = root.findViewById(R.id.layout_shop_type_one_second);
        layoutShopTypeThree = root.findViewById(R.id.layout_shop_type_three);
        rvLinks = root.findViewById(R.id.rv_links);
        layoutDetails = root.findViewById(R.id.layout_details);
        tvDescription = root.findViewById(R.id.tv_description);
        llGraphicImages = root.findViewById(R.id.ll_graphic_images);
        layoutReceive = root.findViewById(R.id.layout_receive);
        layoutReceiveStatus = root.findViewById(R.id.layout_receive_status);
        tvReceiveStatus = root.findViewById(R.id.tv_receive_status);
        tvReceive = root.findViewById(R.id.tv_receive);
    }
}
