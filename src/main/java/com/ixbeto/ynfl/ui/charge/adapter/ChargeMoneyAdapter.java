/*
 * Binds product price options to item_charge_money rows and styles the row whose layout position
 * equals selectedPosition apart from the rest. setSelectedPosition moves that row and rebinds the
 * list.
 */
package com.ixbeto.ynfl.ui.charge.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.ui.charge.bean.ChareEntity;

import java.util.List;

public class ChargeMoneyAdapter extends BaseQuickAdapter<ChareEntity.productBean, BaseViewHolder> {
    /**
     * Starts at 0, so the first row is styled as selected before any call. A value that matches no
     * row, such as -1, leaves every row in the plain style.
     */
    private int selectedPosition;

    @Override
    protected void convert(BaseViewHolder helper, ChareEntity.productBean item) {
        bindItem(helper, item);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinds every row, so the row selected before gets its plain style back.
        notifyDataSetChanged();
    }

    public ChargeMoneyAdapter(List<ChareEntity.productBean> data) {
        super(R.layout.item_charge_money, data);
    }


    protected void bindItem(BaseViewHolder holder, ChareEntity.productBean item) {

        if (selectedPosition == holder.getLayoutPosition()) {
            holder.c(R.id.llParent, R.drawable.shape_color_f85647);
            holder.d(R.id.tv_money, Color.parseColor("#FFFFFF"));
            holder.d(R.id.tv_type, Color.parseColor("#FFFFFF"));
        } else {
            holder.c(R.id.llParent, R.drawable.shape_f2f2f2_8);
            holder.d(R.id.tv_money, Color.parseColor("#333333"));
            holder.d(R.id.tv_type, Color.parseColor("#333333"));
        }
        holder.a(R.id.tv_money, String.valueOf(item.price));


    }
}
