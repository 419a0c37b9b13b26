/*
 * Binds one InComeRecordInfo per row of the item_txrecord layout. The row's time is always passed,
 * and Status picks the amount prefix, status label, visibility flags for item_tx_type and
 * item_tx_yy, and the amount colour.
 */
package com.ixbeto.ynfl.adapter;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.a.a.c_2;
import com.chad.library.a.a.d_2;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.entity.InComeRecordInfo;

import java.util.List;

public class IncomeRecordAdapter extends c_2<InComeRecordInfo, d_2> {
    public IncomeRecordAdapter(List<InComeRecordInfo> data) {
        super(R.layout.item_txrecord, data);
    }

    @Override
    protected void convert(d_2 helper, InComeRecordInfo item) {
        helper.a(R.id.item_tx_time, item.Time);
        // Only statuses -1, 0 and 1 are handled. Any other status passes nothing beyond the time.
        // For example, Money 50 yields "-50" for 0 and 1, but plain "50" for -1.
        switch (item.Status) {
            case -1://失败
                // Failed rows get no minus sign, the ff5c4f colour and a visible reason line.
                // Pending and successful rows use color_333333.
                helper.a(R.id.item_tx_right, "" + item.Money);
                helper.a(R.id.item_tx_left, "提现失败");
                helper.a(R.id.item_tx_type, false);
                helper.a(R.id.item_tx_yy, true);
                helper.a(R.id.item_tx_yy, "原因：" + item.Reason);
                helper.d(R.id.item_tx_right, ColorUtils.getColor(R.color.color_ff5c4f));
                break;
            case 0://等待审核
                helper.a(R.id.item_tx_right, "-" + item.Money);
                helper.a(R.id.item_tx_left, "审核中");
                helper.a(R.id.item_tx_type, "提现审核中，请耐心等待");
                helper.a(R.id.item_tx_type, true);
                helper.a(R.id.item_tx_yy, false);
                helper.d(R.id.item_tx_right, ColorUtils.getColor(R.color.color_333333));
                break;
            case 1://成功
                //success
                helper.a(R.id.item_tx_right, "-" + item.Money);
                helper.a(R.id.item_tx_left, "提现成功");
                helper.a(R.id.item_tx_type, false);
                helper.a(R.id.item_tx_yy, false);
                helper.d(R.id.item_tx_right, ColorUtils.getColor(R.color.color_333333));

                break;
        }
    }
}
