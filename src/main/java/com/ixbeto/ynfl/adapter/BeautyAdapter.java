/*
 * Shows a row of drawable resources for beauty options, where each item is a resource id. Row 0 is
 * treated specially, and the row at selectedPosition is highlighted; setSelectedPosition triggers
 * a full rebind.
 */
package com.ixbeto.ynfl.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixbeto.ynfl.R;

import java.util.List;

public class BeautyAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    /**
     * The row the user picked, compared with layout positions; it starts at 0, which is also the
     * special first row.
     */
    private int selectedPosition=0;

    public BeautyAdapter(@Nullable List<Integer> data) {
        super(R.layout.item_zjz_edit_beau_list, data);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        bindBeauty(helper, item);
    }

    protected void bindBeauty(BaseViewHolder helper, Integer item) {
        ImageView bg = helper.getView(R.id.bg);
        bg.setImageResource(item);
        // Row 0 always passes true for img_dui and never changes bg's selected state. Every other
        // row passes false and selects bg only when it is the chosen row.
        if (helper.getLayoutPosition()==0){
            helper.a(R.id.img_dui,true);
        }else {
            helper.a(R.id.img_dui,false);
            bg.setSelected(helper.getLayoutPosition()==selectedPosition);
        }
    }
}
