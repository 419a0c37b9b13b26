/*
 * Binds RechangerDetail recharge records to rows of item_layout_telephone, showing product name,
 * account, creation time, order id, status text and the amount with a leading minus. Status picks
 * the status text colour and the flag passed for the bottom bar; only status 0 passes true. Each
 * bind also creates a DaojiUtils countdown on the pay button, based on the parsed CreateOn time
 * and registered with the shared TimerManger. When that countdown finishes while its record is
 * still pending and still shown by the row, markExpired moves the record to status 4 and rebinds
 * it.
 */
package com.ixbeto.ynfl.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.entity.RechangerDetail;
import com.ixbeto.ynfl.utils.DaojiUtils;
import com.ixbeto.ynfl.utils.TimerManger;

import java.text.ParseException;
import java.util.List;

public class RechargeRecordAdapter extends BaseQuickAdapter {

    public RechargeRecordAdapter(List data) {
        super(R.layout.item_layout_telephone, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        //进行绑定
        bindItem(helper, (RechangerDetail) item);
    }

    protected void bindItem(BaseViewHolder helper, RechangerDetail detail) {
        helper.setText(R.id.tv_name, detail.ProductName)
                .setText(R.id.tv_phone, "充值账号：" + detail.RechargeAccount)
                .setText(R.id.tv_time, detail.CreateOn)
                .setText(R.id.tv_order_number, "订单编号：" + detail.Id)
                .setText(R.id.tv_type, detail.StatusDescription)
                .setText(R.id.tv_money, "-" + detail.Money);
        helper.a(new int[]{R.id.tv_order_copy, R.id.order_item_cancle, R.id.order_item_pay});
        // Status 1 and any value not listed share the processing branch, while 3 and 4 share the
        // cancelled colour.
        switch (detail.Status) {
            case 0:
                //待付款
                helper.d(R.id.tv_type, com.blankj.utilcode.util.ColorUtils.getColor(R.color.colorAccent));
                helper.b(R.id.ll_bottom_parent, true);
                break;
            case 1:
            default:
                //处理中
                helper.d(R.id.tv_type, com.blankj.utilcode.util.ColorUtils.getColor(R.color.colorAccent));
                helper.b(R.id.ll_bottom_parent, false);
                break;
            case 2:
                //已完成
                helper.d(R.id.tv_type, com.blankj.utilcode.util.ColorUtils.getColor(R.color.color_333333));
                helper.b(R.id.ll_bottom_parent, false);
                break;
            case 3:
            case 4:
                //已取消
                helper.d(R.id.tv_type, com.blankj.utilcode.util.ColorUtils.getColor(R.color.color_999999));
                helper.b(R.id.ll_bottom_parent, false);
                break;
        }
        // A new countdown is made and registered on every bind, rebinds of the same row included;
        // the row's countdown of its earlier bind is stopped first.
        // If CreateOn fails to parse, the exception is only logged and the row gets no countdown.
        helper.getView(R.id.order_item_pay).setTag(detail);
        // The pay button keeps two tags: the plain tag holds the record bound last, set on the
        // line above, and the keyed tag holds that record's countdown, so a recycled view can find
        // the timer it still carries.
        if (helper.getView(R.id.order_item_pay).getTag(R.id.order_item_pay) instanceof DaojiUtils) {
            ((DaojiUtils) helper.getView(R.id.order_item_pay).getTag(R.id.order_item_pay)).stop();
        }
        try {
            DaojiUtils daojiUtils = new DaojiUtils((TextView) helper.getView(R.id.order_item_pay), Long.valueOf(DaojiUtils.dateToStamp(detail.CreateOn)), () -> {
                // The identity check on the plain tag keeps a finished countdown from an older
                // record from expiring the record this recycled row now shows; the Status check
                // skips records that are no longer pending.
                if (detail.Status == 0 && helper.getView(R.id.order_item_pay).getTag() == detail) {
                    markExpired(helper, detail);
                }
            });
            TimerManger.getInstance().addTime(daojiUtils);
            // Stored under the keyed tag so the next bind of this view can find and stop it.
            helper.getView(R.id.order_item_pay).setTag(R.id.order_item_pay, daojiUtils);
            daojiUtils.strat();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Setting Status to 4 makes the rebind requested at the row's current adapter position take
     * the cancelled-colour branch of the status switch.
     */
    private void markExpired(BaseViewHolder helper, RechangerDetail detail) {
        helper.a(R.id.order_item_cancle, false);
        helper.a(R.id.order_item_pay, false);
        helper.a(R.id.ll_bottom_parent, false);
        detail.Status = 4;
        notifyItemChanged(helper.getAdapterPosition());
    }
}
