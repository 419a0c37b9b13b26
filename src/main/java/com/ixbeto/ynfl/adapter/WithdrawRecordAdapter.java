/*
 * Binds one GetComeRecordEntity per row of the shared item_txrecord layout, reading everything
 * through getters. The time always goes in, and the status picks the amount prefix, label,
 * visibility of item_tx_type and item_tx_yy, and colour.
 */
package com.ixbeto.ynfl.adapter;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.a.a.c_2;
import com.chad.library.a.a.d_2;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.entity.GetComeRecordEntity;

import java.util.List;

public class WithdrawRecordAdapter extends c_2<GetComeRecordEntity, d_2> {
    public WithdrawRecordAdapter(List<GetComeRecordEntity> data) {
        super(R.layout.item_txrecord, data);
    }

    @Override
    protected void convert(d_2 helper, GetComeRecordEntity item) {
        helper.a(R.id.item_tx_time, item.getTime());
        // Only -1, 0 and 1 are handled, and other statuses leave the row with just its time. For
        // example, money 20 shows "20" when failed and "-20" when pending or successful.
        switch (item.getStatus()) {
            case -1://失败
                // A failed row shows the reason line and the ff5c4f colour. The other two cases
                // hide the reason and use color_333333.
                helper.a(R.id.item_tx_right, "" + item.getMoney());
                helper.a(R.id.item_tx_left, "提现失败");
                helper.a(R.id.item_tx_type, false);
                helper.a(R.id.item_tx_yy, true);
                helper.a(R.id.item_tx_yy, "原因：" + item.getReason());
                helper.d(R.id.item_tx_right, ColorUtils.getColor(R.color.color_ff5c4f));
                break;
            case 0://等待审核
                helper.a(R.id.item_tx_right, "-" + item.getMoney());
                helper.a(R.id.item_tx_left, "审核中");
                helper.a(R.id.item_tx_type, "提现审核中，请耐心等待");
                helper.a(R.id.item_tx_type, true);
                helper.a(R.id.item_tx_yy, false);
                helper.d(R.id.item_tx_right, ColorUtils.getColor(R.color.color_333333));
                break;
            case 1://成功
                //success
                helper.a(R.id.item_tx_right, "-" + item.getMoney());
                helper.a(R.id.item_tx_left, "提现成功");
                helper.a(R.id.item_tx_type, false);
                helper.a(R.id.item_tx_yy, false);
                helper.d(R.id.item_tx_right, ColorUtils.getColor(R.color.color_333333));

                break;
        }
    }
}
