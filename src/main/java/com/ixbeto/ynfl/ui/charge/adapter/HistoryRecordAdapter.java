/*
 * Binds order history entries to item_history_record rows, including a list of name/value
 * properties and a countdown on the pay button. Each bind stops the countdown the row held before,
 * starts a new one registered with TimerManger, and keeps it in a keyed tag on the pay view. When
 * the countdown fires for a still-payable order that the row still shows, markOrderCancelled
 * clears the item's buttons, sets its status and rebinds the row.
 */
package com.ixbeto.ynfl.ui.charge.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.ui.charge.bean.ChareEntity;
import com.ixbeto.ynfl.utils.DaojiUtils;
import com.ixbeto.ynfl.utils.TimerManger;

import java.text.ParseException;
import java.util.List;

public class HistoryRecordAdapter extends BaseQuickAdapter<ChareEntity, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, ChareEntity item) {
        bindItem(helper, item);
    }

    public HistoryRecordAdapter(List<ChareEntity> data) {
        super(R.layout.item_history_record, data);
    }

    protected void bindItem(final BaseViewHolder helper, final ChareEntity item) {


        helper.a(R.id.tv_copy, R.id.order_item_cancle, R.id.order_item_pay);

        // The plain tag holds the bound item, so the countdown callback can tell whether this row
        // still shows the same order.
        helper.a(R.id.order_item_pay).setTag(item);
        // A recycled or rebound row stops the countdown it ran for its earlier bind.
        if (helper.a(R.id.order_item_pay).getTag(R.id.order_item_pay) instanceof DaojiUtils) {
            ((DaojiUtils) helper.a(R.id.order_item_pay).getTag(R.id.order_item_pay)).stop();
        }
        try {
            // Starts a countdown from OrderTime that runs markOrderCancelled when it fires, for an
            // order that can still be paid and is still shown in this row. If OrderTime cannot be
            // parsed, the ParseException is printed and the row binds without a countdown.
            DaojiUtils daojiUtils = new DaojiUtils((TextView) helper.a(R.id.order_item_pay), Long.valueOf(Long.parseLong(DaojiUtils.dateToStamp(item.OrderTime))), () -> {

                if (item.ShowBtnRepay != 0 && helper.a(R.id.order_item_pay).getTag() == item) {
                    markOrderCancelled(helper, item);
                }

            });


            TimerManger.getInstance().addTime(daojiUtils);
            // The countdown is kept in the keyed tag so the next bind of this row can find and
            // stop it.
            helper.a(R.id.order_item_pay).setTag(R.id.order_item_pay, daojiUtils);
            daojiUtils.strat();

        } catch (ParseException e) {
            e.printStackTrace();
        }

        helper.a(R.id.order_item_pay, item.ShowBtnRepay != 0);
        helper.a(R.id.order_item_cancle, item.ShowBtnCancel != 0);
        // This reads back both buttons' visibility, so it must stay after the two calls above. The
        // bottom bar gets true when either button is not GONE.
        helper.a(R.id.ll_bottom_parent, helper.a(R.id.order_item_cancle).getVisibility() != View.GONE || helper.a(R.id.order_item_pay).getVisibility() != View.GONE);

        helper.a(R.id.tv_number, "订单编号：" + item.OrderId)
                .a(R.id.tv_name, item.ProductName)
                .a(R.id.tv_order_status, item.OrderStatus)
                .a(R.id.tv_time, item.OrderTime)
                .a(R.id.tv_money, item.PayMoney)
                .a(R.id.tv_phone, item.Mobile);

        LinearLayout ll = helper.a(R.id.ll_center);
        // Clears the property views from an earlier bind, or a recycled row would keep its
        // previous order's rows. An empty Properties list leaves ll_center empty.
        ll.removeAllViews();
        for (int i = 0; i < item.Properties.size(); i++) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_chare_order, null, false);

            TextView tv_left = view.findViewById(R.id.tv_left);
            TextView tv_right = view.findViewById(R.id.tv_right);

            tv_left.setText(item.Properties.get(i).Name);
            tv_right.setText(item.Properties.get(i).Value);

            ll.addView(view);
        }

    }

    private void markOrderCancelled(final BaseViewHolder helper, final ChareEntity item) {
        helper.a(R.id.order_item_cancle, false);
        helper.a(R.id.order_item_pay, false);
        // Zeroing these flags on the item keeps the buttons off on later binds. It also makes the
        // rebound row's new countdown callback skip the cancel.
        item.ShowBtnRepay = 0;
        item.ShowBtnCancel = 0;
        item.OrderStatus = "已取消";
        notifyItemChanged(helper.getAdapterPosition());
    }
}
