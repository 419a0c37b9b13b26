/*
 * A single-choice list of plain string categories that shares the item_black_card_oil_cate row
 * layout and the highlight rules with GasTypeAdapter. selectedPosition starts at 0;
 * setSelectedPosition rebinds all rows and getSelectedPosition reads the value back.
 */
package com.ixbeto.ynfl.adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixbeto.ynfl.R;

import java.util.List;

public class OilCategoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private int selectedPosition;
    public OilCategoryAdapter(@Nullable List<String> data) {
        super(R.layout.item_black_card_oil_cate, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindCategoryName(helper, item);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    protected void bindCategoryName(BaseViewHolder helper, String item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        tv_name.setText(item);
        // The row equal to selectedPosition turns #FF5C4F and passes true for img_choose; every
        // other row resets to #333333 and false.
        if (helper.getLayoutPosition()==selectedPosition){
            tv_name.setTextColor(Color.parseColor("#FF5C4F"));
            helper.b(R.id.img_choose,true);
        }else {
            tv_name.setTextColor(Color.parseColor("#333333"));
            helper.b(R.id.img_choose,false);
        }
    }
}
