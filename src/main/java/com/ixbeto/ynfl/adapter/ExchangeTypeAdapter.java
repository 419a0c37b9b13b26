/*
 * Shows recharge products as selectable level labels, one per RechargeProductBeen using its Level
 * text, and styles the row at selectedPosition differently. selectedPosition starts at 0 by Java
 * default, and setSelectedPosition rebinds every row.
 */
package com.ixbeto.ynfl.adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.entity.RechargeProductBeen;

import java.util.List;

public class ExchangeTypeAdapter extends BaseQuickAdapter<RechargeProductBeen, BaseViewHolder> {

    private int selectedPosition;

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public ExchangeTypeAdapter(@Nullable List<RechargeProductBeen> data) {
        super(R.layout.item_black_card_exchange_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeProductBeen item) {
        bindExchangeType(helper, item);
    }

    protected void bindExchangeType(BaseViewHolder helper, RechargeProductBeen item) {
        TextView tv_member = helper.getView(R.id.tv_member);
        tv_member.setText(item.Level);
        // The selected row uses the privilege_un_select background and #FF5548 for tv_member; the
        // others use privilege_select and #333333. Both branches set both values, so recycled rows
        // lose their old styling.
        if (selectedPosition==helper.getLayoutPosition()){
            tv_member.setBackgroundResource(R.drawable.privilege_un_select);
            helper.d(R.id.tv_member, Color.parseColor("#FF5548"));
        }else {
            tv_member.setBackgroundResource(R.drawable.privilege_select);
            helper.d(R.id.tv_member, Color.parseColor("#333333"));
        }
    }
}
