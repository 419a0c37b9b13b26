/*
 * Captures thirteen views of an inflated layout by id into final fields: eight TextViews, three
 * LinearLayout containers and two ImageViews. The lookups run once, after the superclass
 * constructor, so the fields reflect the tree as it stood at construction.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbeto.ynfl.R;

public abstract class ActivitySigninBinding extends ViewDataBinding {
    public final TextView tvCouponType;
    public final TextView tvFaceValue;
    public final TextView tvValidPeriod;
    public final TextView tvValidPeriodExtra;
    public final TextView tvVerifyType;
    public final LinearLayout layoutUserVerify;
    public final ImageView ivPunch;
    public final TextView tvPunchHint;
    public final LinearLayout layoutMerchantVerify;
    public final ImageView ivQrCode;
    public final TextView tvVerifyCode;
    public final LinearLayout layoutCouponState;
    public final TextView tvCouponState;

    protected ActivitySigninBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // Null comes back for an id that is missing under root, so a field here can be null if the
        // layout lacks that view.
        tvCouponType = root.findViewById(R.id.tv_coupon_type);
        tvFaceValue = root.findViewById(R.id.tv_face_value);
        tvValidPeriod = root.findViewById(R.id.tv_valid_period);
        tvValidPeriodExtra = root.findViewById(R.id.tv_valid_period_extra);
        tvVerifyType = root.findViewById(R.id.tv_verify_type);
        // layoutUserVerify, layoutMerchantVerify and layoutCouponState are looked up like any
        // other view. The views listed after each one are still searched from root, not from that
        // container.
        layoutUserVerify = root.findViewById(R.id.layout_user_verify);
        ivPunch = root.findViewById(R.id.iv_punch);
        tvPunchHint = root.findViewById(R.id.tv_punch_hint);
        layoutMerchantVerify = root.findViewById(R.id.layout_merchant_verify);
        ivQrCode = root.findViewById(R.id.iv_qr_code);
        tvVerifyCode = root.findViewById(R.id.tv_verify_code);
        layoutCouponState = root.findViewById(R.id.layout_coupon_state);
        tvCouponState = root.findViewById(R.id.tv_coupon_state);
    }
}
