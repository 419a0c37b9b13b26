package com.ixbeto.ynfl.adapter;

import com.chad.library.a.a.c_2;
import com.chad.library.a.a.d_2;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.entity.FukaMerchantBean;

import java.util.List;

/**
 * Card record rows: the record number with a copy button (tv_copy, a child click), the cards
 * still available and the warning level.
 */
public class FokaRecordAdapter extends c_2<FukaMerchantBean, d_2> {

    public FokaRecordAdapter(List<FukaMerchantBean> data) {
        super(R.layout.item_foka_record, data);
    }

    @Override
    protected void convert(d_2 helper, FukaMerchantBean item) {
        helper.a(new int[]{R.id.tv_copy});
        helper.a(R.id.tv_id, "编号：" + item.Id)
                .a(R.id.tv_available_count, "可用：" + item.AvailableCount)
                .a(R.id.tv_warning_count, "预警：" + item.WarningCount);
    }
}
