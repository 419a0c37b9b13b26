/*
 * Lists fuel grades by OilName as chips and styles the chip whose layout position equals
 * selectedPosition as selected. It uses the same layout and drawables as the nozzle chips, and
 * setSelectedPosition rebinds every row to move the styling.
 */
package com.ixbeto.ynfl.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.entity.GasDetailInfo;

import java.util.List;

public class OilPriceAdapter extends BaseQuickAdapter<GasDetailInfo.GasDetailOilPrice, BaseViewHolder> {
    /**
     * Starts at 0, so the first grade is styled as selected until setSelectedPosition is called.
     */
    private int selectedPosition = 0;

    @Override
    protected void convert(BaseViewHolder viewHolder, GasDetailInfo.GasDetailOilPrice gasDetailOilPrice) {
        bindOilPrice(viewHolder, gasDetailOilPrice);
    }

    /**
     * The full rebind is needed because both the old and the new chip change background and
     * colour.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public OilPriceAdapter(List<GasDetailInfo.GasDetailOilPrice> mProductHomes) {
        super(R.layout.item_black_card_oil_diatance, mProductHomes);
    }

    protected void bindOilPrice(BaseViewHolder viewHolder, GasDetailInfo.GasDetailOilPrice gasDetailOilPrice) {
        TextView tvName = (TextView) viewHolder.getView(R.id.tv_name);
        tvName.setText(gasDetailOilPrice.OilName);
        // Both branches set the background and the text colour, so recycled views drop any earlier
        // styling.
        if (selectedPosition == viewHolder.getLayoutPosition()) {
            // 选中
            tvName.setBackgroundResource(R.drawable.shape_black_distance_p);
            tvName.setTextColor(Color.parseColor("#FF5C4F"));
        } else {
            tvName.setBackgroundResource(R.drawable.shape_black_distance_n);
            tvName.setTextColor(Color.parseColor("#333333"));
        }
    }
}
