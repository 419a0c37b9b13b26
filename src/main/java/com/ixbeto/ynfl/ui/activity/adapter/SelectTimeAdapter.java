/*
 * Renders a list of time-filter options and styles each row by its select flag. A selected row
 * gets a bold dark title, and any other row a normal grey one; the tv_item_lines view is also set
 * through the holder in each branch.
 */
package com.ixbeto.ynfl.ui.activity.adapter;

import android.graphics.Color;
import android.graphics.Typeface;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.entity.write.SelectTimeEntity;

import java.util.List;

/**
 * 时间筛选适配器
 */
public class SelectTimeAdapter extends BaseQuickAdapter<SelectTimeEntity, BaseViewHolder> {
    public SelectTimeAdapter(List<SelectTimeEntity> list) {
        super(R.layout.item_select_time, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectTimeEntity item) {
        bindSelectState(helper, item);
    }

    /**
     * 绑定选中状态
     *
     * @param helper
     * @param item
     */
    protected void bindSelectState(BaseViewHolder helper, SelectTimeEntity item) {
        helper.setText(R.id.tv_item_title, item.getTitle());
        // The flag is read from the item on every bind, so changing it and notifying the adapter
        // restyles the row; no selection state is kept in the adapter.
        if (item.isSelect()) {
            helper.b(R.id.tv_item_lines, true);
            helper.setTextColor(R.id.tv_item_title, Color.parseColor("#333333"));
            helper.setTypeface(R.id.tv_item_title, Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            helper.a(R.id.tv_item_lines, false);
            helper.setTextColor(R.id.tv_item_title, Color.parseColor("#999999"));
            helper.setTypeface(R.id.tv_item_title, Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }
}
