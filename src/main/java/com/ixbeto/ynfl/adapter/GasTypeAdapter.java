/*
 * Lists fuel grades from GasTypeInfo as a single-choice list, labelling each with its
 * ParameterValue plus the 号 suffix and marking the row at selectedPosition. Callers change the
 * choice through setSelectedPosition, which rebinds the list, and read it back with
 * getSelectedPosition.
 */
package com.ixbeto.ynfl.adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.entity.GasTypeInfo;

import java.util.List;

public class GasTypeAdapter extends BaseQuickAdapter<GasTypeInfo, BaseViewHolder> {

    private int selectedPosition;
    public GasTypeAdapter(@Nullable List<GasTypeInfo> data) {
        super(R.layout.item_black_card_oil_cate, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GasTypeInfo item) {
        bindGasType(helper, item);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    /**
     * Returns the index last set, or 0 if no choice has been made yet.
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    protected void bindGasType(BaseViewHolder helper, GasTypeInfo item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        // For example, a ParameterValue of 92 shows as 92号.
        tv_name.setText(item.ParameterValue+"号");
        // The matching row is drawn in #FF5C4F with true passed for img_choose; every other row is
        // reset to #333333 with false.
        if (helper.getLayoutPosition()==selectedPosition){
            tv_name.setTextColor(Color.parseColor("#FF5C4F"));
            helper.b(R.id.img_choose,true);
        }else {
            tv_name.setTextColor(Color.parseColor("#333333"));
            helper.b(R.id.img_choose,false);
        }
    }
}
