/*
 * Binds an express order details page: status texts with a countdown, a pickup block, a
 * cancel-reason block, sender and receiver contact rows, goods, weight and remark, order and bill
 * identifiers, the fee, the creation time and four action texts. Each field is resolved by id once
 * in the constructor and stays final. Which blocks and actions appear for a given order is left to
 * the caller.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbeto.ynfl.R;

public abstract class ActivityExpressOrderDetailsBinding extends ViewDataBinding {
    public final TextView tvStatus;
    public final TextView tvStatusHint;
    public final TextView tvCountdown;
    /**
     * layoutPickup and layoutPickupPhone are separate containers, so the pickup phone row can be
     * shown or hidden apart from the rest of the pickup block.
     */
    public final LinearLayout layoutPickup;
    public final TextView tvPickupUser;
    public final LinearLayout layoutPickupPhone;
    public final TextView tvPickupCode;
    /**
     * The cancel reason has both a container and a text, so the caller can hide the whole row
     * instead of leaving an empty text.
     */
    public final LinearLayout layoutCancelReason;
    public final TextView tvCancelReason;
    public final TextView tvSenderName;
    public final TextView tvSenderMobile;
    public final TextView tvSenderAddress;
    public final TextView tvReceiverName;
    public final TextView tvReceiverMobile;
    public final TextView tvReceiverAddress;
    public final TextView tvGoodsType;
    public final TextView tvWeight;
    public final TextView tvRemark;
    public final TextView tvOrderId;
    public final LinearLayout layoutBillCode;
    public final TextView tvBillCode;
    public final TextView tvFee;
    public final TextView tvCreateTime;
    /**
     * The four order actions are TextViews resolved from ids spelled as they appear in the layout,
     * including order_item_cancle, so renaming a field does not change the id it binds.
     */
    public final TextView orderItemCancle;
    public final TextView orderItemDelete;
    public final TextView orderItemPay;
    public final TextView orderItemTailPay;

    protected ActivityExpressOrderDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // A view declared with another type in the layout throws ClassCastException at this point,
        // before the remaining fields are set.
        tvStatus = root.findViewById(R.id.tv_status);
        tvStatusHint = root.findViewById(R.id.tv_status_hint);
        tvCountdown = root.findViewById(R.id.tv_countdown);
        layoutPickup = root.findViewById(R.id.layout_pickup);
        tvPickupUser = root.findViewById(R.id.tv_pickup_user);
        layoutPickupPhone = root.findViewById(R.id.layout_pickup_phone);
        tvPickupCode = root.findViewById(R.id.tv_pickup_code);
        layoutCancelReason = root.findViewById(R.id.layout_cancel_reason);
        tvCancelReason = root.findViewById(R.id.tv_cancel_reason);
        tvSenderName = root.findViewById(R.id.tv_sender_name);
        tvSenderMobile = root.findViewById(R.id.tv_sender_mobile);
        tvSenderAddress = root.findViewById(R.id.tv_sender_address);
        tvReceiverName = root.findViewById(R.id.tv_receiver_name);
        tvReceiverMobile = root.findViewById(R.id.tv_receiver_mobile);
        tvReceiverAddress = root.findViewById(R.id.tv_receiver_address);
        tvGoodsType = root.findViewById(R.id.tv_goods_type);
        tvWeight = root.findViewById(R.id.tv_weight);
        tvRemark = root.findViewById(R.id.tv_remark);
        tvOrderId = root.findViewById(R.id.tv_order_id);
        layoutBillCode = root.findViewById(R.id.layout_bill_code);
        tvBillCode = root.findViewById(R.id.tv_bill_code);
        tvFee = root.findViewById(R.id.tv_fee);
        tvCreateTime = root.findViewById(R.id.tv_create_time);
        orderItemCancle = root.findViewById(R.id.order_item_cancle);
        orderItemDelete = root.findViewById(R.id.order_item_delete);
        orderItemPay = root.findViewById(R.id.order_item_pay);
        orderItemTailPay = root.findViewById(R.id.order_item_tail_pay);
    }
}
