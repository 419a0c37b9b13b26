/*
 * Binds each SendOrder to a row of the bottom_send_list layout, handing the helper the title, the
 * unit wrapped in parentheses and a ¥-prefixed line total, each keyed by its view id.
 */
package com.ixbeto.ynfl.adapter;

import com.chad.library.a.a.c_2;
import com.chad.library.a.a.d_2;
import com.e.a.a_2;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.entity.SendOrder;
import com.ixbeto.ynfl.utils.StringUtil;

import java.util.List;

public class SendOrderAdapter extends c_2<SendOrder, d_2> {

    public SendOrderAdapter(List<SendOrder> data) {
        super(R.layout.bottom_send_list, data);
    }

    @Override
    protected void convert(d_2 helper, SendOrder item) {
        bindOrder(helper, (SendOrder) item);
    }

    protected void bindOrder(d_2 helper, SendOrder item) {
         //购买的商品款式
        helper.a(R.id.tv_name,item.title);
         //单位
        helper.a(R.id.tv_desrc,"("+item.unit+")");
        com.e.a.a_2.a(item.price);
        com.e.a.a_2.a(item.price * item.number);
        //总价 数量
        helper.a(R.id.good_price,"￥" + StringUtil.digitCash(item.price *item.number));

    }
}
