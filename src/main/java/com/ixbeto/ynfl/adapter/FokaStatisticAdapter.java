package com.ixbeto.ynfl.adapter;

import com.chad.library.a.a.c_2;
import com.chad.library.a.a.d_2;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.entity.MyPurseBeen;

import java.util.List;

/**
 * Inactive card rows: card number and password (a tap offers to copy them).
 */
public class FokaStatisticAdapter extends c_2<MyPurseBeen.CardsBean, d_2> {

    public FokaStatisticAdapter(List<MyPurseBeen.CardsBean> data) {
        super(R.layout.item_foka_card, data);
    }

    @Override
    protected void convert(d_2 helper, MyPurseBeen.CardsBean item) {
        helper.a(R.id.tv_card_no, "卡号：" + item.CardNo)
                .a(R.id.tv_card_password, "卡密：" + item.CardPassword);
    }
}
