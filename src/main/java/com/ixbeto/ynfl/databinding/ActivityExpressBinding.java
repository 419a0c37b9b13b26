/*
 * Binds an express order form: an identity-check banner, price texts, sender and receiver blocks
 * that each switch between an empty state and filled details, goods and weight controls, a remark
 * box, an agreement checkbox, a fee-detail panel and a submit button. The constructor resolves
 * each field by id once; showing, hiding and filling these views is left to callers. A missing id
 * leaves its field null.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbeto.ynfl.R;

public abstract class ActivityExpressBinding extends ViewDataBinding {
    /**
     * llShowAuth and layoutAuthed are separate containers; which one is visible is decided by the
     * caller.
     */
    public final LinearLayout llShowAuth;
    public final LinearLayout layoutAuthed;
    public final TextView tvDescription;
    public final TextView tvOriginalPrice;
    public final TextView tvDiscountPrice;
    /**
     * The sender has both an empty layout and an info layout. The receiver has only
     * layoutReceiverEmpty here, with its name and address texts bound directly and no separate
     * info container.
     */
    public final LinearLayout layoutSenderEmpty;
    public final LinearLayout layoutSenderInfo;
    public final TextView tvSenderName;
    public final TextView tvSenderAddress;
    public final LinearLayout layoutReceiverEmpty;
    public final TextView tvReceiverName;
    public final TextView tvReceiverAddress;
    public final TextView tvGoods;
    /**
     * The minus and plus images sit on either side of tvWeight; changing the weight in response to
     * them is left to the caller's listeners.
     */
    public final ImageView ivMinus;
    public final TextView tvWeight;
    public final ImageView ivPlus;
    public final TextView tvWeightTip;
    public final TextView tvRoute;
    public final TextView tvFeeRule;
    public final TextView tvCoupon;
    public final ImageView ivCouponTip;
    public final EditText etRemark;
    /**
     * cbAgreement is a CheckBox, so its checked state can be read directly, for example before
     * submit is allowed.
     */
    public final CheckBox cbAgreement;
    public final TextView tvProtocol;
    /**
     * The fee-detail panel has its own close image and a RecyclerView for the fee lines, separate
     * from the tvFeeDetail text near the total.
     */
    public final LinearLayout layoutFeeDetail;
    public final ImageView ivCloseDetail;
    public final RecyclerView rvFeeDetail;
    public final TextView tvTotalPrice;
    public final TextView tvFeeDetail;
    public final TextView btnSubmit;

    protected ActivityExpressBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // Fields are assigned in the same order they are declared.
        llShowAuth = root.findViewById(R.id.ll_show_auth);
        layoutAuthed = root.findViewById(R.id.layout_authed);
        tvDescription = root.findViewById(R.id.tv_description);
        tvOriginalPrice = root.findViewById(R.id.tv_original_price);
        tvDiscountPrice = root.findViewById(R.id.tv_discount_price);
        layoutSenderEmpty = root.findViewById(R.id.layout_sender_empty);
        layoutSenderInfo = root.findViewById(R.id.layout_sender_info);
        tvSenderName = root.findViewById(R.id.tv_sender_name);
        tvSenderAddress = root.findViewById(R.id.tv_sender_address);
        layoutReceiverEmpty = root.findViewById(R.id.layout_receiver_empty);
        tvReceiverName = root.findViewById(R.id.tv_receiver_name);
        tvReceiverAddress = root.findViewById(R.id.tv_receiver_address);
        tvGoods = root.findViewById(R.id.tv_goods);
        ivMinus = root.findViewById(R.id.iv_minus);
        tvWeight = root.findViewById(R.id.tv_weight);
        ivPlus = root.findViewById(R.id.iv_plus);
        tvWeightTip = root.findViewById(R.id.tv_weight_tip);
        tvRoute = root.findViewById(R.id.tv_route);
        tvFeeRule = root.findViewById(R.id.tv_fee_rule);
        tvCoupon = root.findViewById(R.id.tv_coupon);
        ivCouponTip = root.findViewById(R.id.iv_coupon_tip);
        etRemark = root.findViewById(R.id.et_remark);
        cbAgreement = root.findViewById(R.id.cb_agreement);
        tvProtocol = root.findViewById(R.id.tv_protocol);
        layoutFeeDetail = root.findViewById(R.id.layout_fee_detail);
        ivCloseDetail = root.findViewById(R.id.iv_close_detail);
        rvFeeDetail = root.findViewById(R.id.rv_fee_detail);
        tvTotalPrice = root.findViewById(R.id.tv_total_price);
        tvFeeDetail = root.findViewById(R.id.tv_fee_detail);
        // btnSubmit is a TextView, not a Button, so it needs its own click listener and gets no
        // default button styling from its type.
        btnSubmit = root.findViewById(R.id.btn_submit);
    }
}
