/*
 * Binds express orders with a tracking line, status text, sender and recipient, time, fee, pick-up
 * code and the Allow flags for each action view. Each bind stops the countdown stored on the pay
 * view and starts a new one from CreateOn. When the new one's callback runs for an order with a
 * nonzero AllowPay, onExpired changes the entity and rebinds the row. Each created countdown is
 * added to TimerManger.
 */
package com.ixbeto.ynfl.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.entity.ShipExpressBean;
import com.ixbeto.ynfl.utils.DaojiUtils;
import com.ixbeto.ynfl.utils.TimerManger;

import java.text.ParseException;
import java.util.List;

public class ShipExpressAdapter extends BaseQuickAdapter<ShipExpressBean, BaseViewHolder> {


    public ShipExpressAdapter(List<ShipExpressBean> mProductHomes) {
        super(R.layout.item_express_order, mProductHomes);
    }


    @Override
    protected void convert(BaseViewHolder viewHolder, ShipExpressBean shipExpressBean) {
        bindExpress(viewHolder, shipExpressBean);
    }

    protected void bindExpress(BaseViewHolder viewHolder, ShipExpressBean shipExpressBean) {
        viewHolder.a(R.id.order_pay_balance, R.id.order_item_delete, R.id.order_item_cancle, R.id.order_item_pay);
        // ExpressCompany and the id are joined with no separator.
        viewHolder.a(R.id.tv_order, "快递单号：" + shipExpressBean.ExpressCompany + shipExpressBean.getId())
                .a(R.id.tv_order_type, shipExpressBean.StatusDescription)
                .a(R.id.tv_user_city, shipExpressBean.UserCity)
                .a(R.id.tv_user_name, shipExpressBean.UserName)
                .a(R.id.tv_to_city, shipExpressBean.ToCity)
                .a(R.id.tv_to_name, shipExpressBean.ToName)
                .a(R.id.tv_order_time, shipExpressBean.CreateOn)
                .a(R.id.tv_pack_fee, "快递费：" + shipExpressBean.Fee);
        // The tag keyed by R.id.order_item_pay holds the DaojiUtils from this view's last bind, so
        // a recycled view stops the previous order's timer before a new one is attached.
        if (viewHolder.getView(R.id.order_item_pay).getTag(R.id.order_item_pay) instanceof DaojiUtils) {
            ((DaojiUtils) viewHolder.getView(R.id.order_item_pay).getTag(R.id.order_item_pay)).stop();
        }
        try {
            // A countdown on the pay view starts from the creation time. Every bind stops the row's
            // earlier timer, builds a new one and registers it with TimerManger. A creation date
            // that cannot be parsed skips the timer and only prints the stack trace.
            DaojiUtils userCountViewUtils = new DaojiUtils((TextView) viewHolder.getView(R.id.order_item_pay), Long.parseLong(DaojiUtils.dateToStamp(shipExpressBean.getCreateOn())),
                    () -> { if (shipExpressBean.AllowPay != 0) onExpired(shipExpressBean, viewHolder); });
            TimerManger.getInstance().addTime(userCountViewUtils);
            viewHolder.getView(R.id.order_item_pay).setTag(R.id.order_item_pay, userCountViewUtils);
            userCountViewUtils.strat();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // For each Allow flag, 0 passes false for its view and any other value passes true.
        if (shipExpressBean.AllowCacnel == 0) {
            viewHolder.a(R.id.order_item_cancle, false);
        } else {
            viewHolder.a(R.id.order_item_cancle, true);
        }

        // After onExpired sets AllowPay to 0, the rebind passes false for the pay view here, even
        // though a fresh countdown was just attached to it.
        if (shipExpressBean.AllowPay == 0) {
            viewHolder.a(R.id.order_item_pay, false);
        } else {
            viewHolder.a(R.id.order_item_pay, true);
        }

        if (shipExpressBean.AllowDelete == 0) {
            viewHolder.a(R.id.order_item_delete, false);
        } else {
            viewHolder.a(R.id.order_item_delete, true);
        }
        if (shipExpressBean.getAllowTailPay() == 0) {
            viewHolder.a(R.id.order_pay_balance, false);
        } else {
            viewHolder.a(R.id.order_pay_balance, true);
        }
        // An empty or null PickupCode passes false for both the code and its label.
        if (!TextUtils.isEmpty(shipExpressBean.PickupCode)) {
            viewHolder.a(R.id.tv_pickupCode, shipExpressBean.PickupCode);
            viewHolder.a(R.id.tv_pickupCode, true);
            viewHolder.a(R.id.tv_pickupname, true);
        } else {
            viewHolder.a(R.id.tv_pickupCode, false);
            viewHolder.a(R.id.tv_pickupname, false);
        }
    }

    /**
     * Clears AllowPay and AllowCacnel and sets the status text on the entity itself, so the rebind
     * it requests draws the changed values.
     */
    private void onExpired(ShipExpressBean shipExpressBean, BaseViewHolder viewHolder) {
        shipExpressBean.AllowPay = 0;
        shipExpressBean.AllowCacnel = 0;
        shipExpressBean.setStatusDescription("已取消");
        notifyItemChanged(viewHolder.getAdapterPosition());
    }
}
