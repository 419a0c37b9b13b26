/*
 * Binds one income detail row: the amount, the creation time, and a title naming the order source
 * chosen from OrderFrom. Codes 0, 1 and 2 map to three named platforms, and any other code maps to
 * the specialty mall label.
 */
package com.ixbeto.ynfl.adapter;

import android.text.TextUtils;

import com.chad.library.a.a.c_2;
import com.chad.library.a.a.d_2;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.entity.ICComeBean;

import java.util.List;

public class IncomeDetailAdapter extends c_2<ICComeBean.DetailsBean, d_2> {
    public IncomeDetailAdapter(List data) {
        super(R.layout.item_iconme, data);
    }

    @Override
    protected void convert(d_2 helper, ICComeBean.DetailsBean item) {
        bindItem(helper, (ICComeBean.DetailsBean) item);
    }

    protected void bindItem(d_2 helper, ICComeBean.DetailsBean item) {
        helper.a(R.id.tv_money, item.getIncomeMoney())
                .a(R.id.tv_time, item.getCreateTime());
        // IncomeType 0 always shows the bare source label, even when PushGuest is set.
        if (item.getIncomeType() == 0) {
            switch (item.getOrderFrom()) {
                case 0:
                    helper.a(R.id.tv_title, "订单来源：淘宝");
                    break;
                case 1:
                    helper.a(R.id.tv_title, "订单来源：京东");
                    break;
                case 2:
                    helper.a(R.id.tv_title, "订单来源：拼多多");
                    break;

                // The default branch covers every code outside 0 to 2, including negative codes.
                default:
                    helper.a(R.id.tv_title, "订单来源：特色商城");
                    break;
            }
        } else {
            // For other income types, a null or empty PushGuest gives the same bare label as type
            // 0. Otherwise the label is followed by PushGuest in 【】 brackets.
            if (TextUtils.isEmpty(item.getPushGuest())) {
                switch (item.getOrderFrom()) {
                    case 0:
                        helper.a(R.id.tv_title, "订单来源：淘宝");
                        break;
                    case 1:
                        helper.a(R.id.tv_title, "订单来源：京东");
                        break;
                    case 2:
                        helper.a(R.id.tv_title, "订单来源：拼多多");
                        break;

                    default:
                        helper.a(R.id.tv_title, "订单来源：特色商城");
                        break;
                }
            } else {
                switch (item.getOrderFrom()) {
                    case 0:
                        // For example, OrderFrom 1 with PushGuest "abc" gives the second
                        // platform's label followed by 【abc】.
                        helper.a(R.id.tv_title, "订单来源：淘宝【" + item.getPushGuest() + "】");
                        break;
                    case 1:
                        helper.a(R.id.tv_title, "订单来源：京东【" + item.getPushGuest() + "】");
                        break;
                    case 2:
                        helper.a(R.id.tv_title, "订单来源：拼多多【" + item.getPushGuest() + "】");
                        break;

                    default:
                        helper.a(R.id.tv_title, "订单来源：特色商城【" + item.getPushGuest() + "】");
                        break;
                }
            }

        }
    }
}
