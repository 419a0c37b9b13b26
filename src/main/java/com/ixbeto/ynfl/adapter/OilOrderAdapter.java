/*
 * Binds fuel order records into item_black_card_oil_order_list rows. bindOilOrder loads the
 * station image, shows the status, and branches on whether the status text equals 已支付. Paid orders
 * get the deep_green status colour, the pay time and a true flag for the invoice area. Other
 * orders get light_red, the creation time and false. It also builds the fuel-info and paid-amount
 * lines with SpanUtils from a fixed label and record fields.
 */
package com.ixbeto.ynfl.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.entity.OilOrderListBeen;
import com.ixbeto.ynfl.utils.GlideLoader;

import java.util.List;

public class OilOrderAdapter extends BaseQuickAdapter<OilOrderListBeen, BaseViewHolder> {

    public OilOrderAdapter(List data) {
        super(R.layout.item_black_card_oil_order_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OilOrderListBeen item) {
        bindOilOrder(helper, item);
    }

    protected void bindOilOrder(BaseViewHolder helper, OilOrderListBeen item) {

        GlideLoader.loadDefault(mContext, item.Image, (ImageView) helper.getView(R.id.img_pic));
        helper.a(R.id.tv_name, item.GasName);
        TextView state = helper.getView(R.id.tv_state);
        state.setText(item.OrderStatusName);
        TextView time = helper.getView(R.id.tv_time);
        // Status is matched by its display text, so any other wording from the server sends an
        // order to the unpaid branch.
        if ("已支付".equals(item.OrderStatusName)) {
            state.setTextColor(ColorUtils.getColor(R.color.deep_green));

            SpanUtils.with(time)
                    .a("支付时间： ").a(Color.parseColor("#999999"))
                    .a(item.PayTime).c();
            // cl_fapiao is passed true here and false in the other branch, and tv_fapiao is
            // registered only for paid rows.
            helper.a(R.id.cl_fapiao, true);
            helper.a(new int[]{R.id.tv_fapiao});

        } else {
            state.setTextColor(ColorUtils.getColor(R.color.light_red));

            SpanUtils.with(time)
                    .a("生成时间： ").a(Color.parseColor("#999999"))
                    .a(item.OrderTime).c();
            helper.a(R.id.cl_fapiao, false);
        }


        // tv_yw is registered on every row, but its flag is true only when the order is paid and
        // SupplierCode is xiaoju. SupplierCode must be non-null for paid orders, since equals is
        // called on it.
        helper.a(new int[]{R.id.tv_yw});
        if ("已支付".equals(item.OrderStatusName)) {
            if (item.SupplierCode.equals("xiaoju")) {
                helper.a(R.id.tv_yw, true);
            }else {
                helper.a(R.id.tv_yw, false);
            }
        } else {
            helper.a(R.id.tv_yw, false);
        }


        TextView state1 = helper.getView(R.id.tv_gunno);
        SpanUtils.with(state1)
                .a("加油信息： ").a(Color.parseColor("#999999"))
                .a(item.OilNo + "(" + item.Litre + "升" + ")").c();

        TextView state2 = helper.getView(R.id.tv_price);
        SpanUtils.with(state2)
                .a("实付金额： ").a(Color.parseColor("#999999"))
                .a(item.AmountPay).c();
    }

}
