/*
 * Lists nozzle numbers, each GunNo followed by a suffix, as chips, and marks the chip whose layout
 * position equals selectedPosition. setSelectedPosition rebinds all rows so the old chip loses its
 * styling, and getSelectedPosition returns the current choice.
 */
package com.ixbeto.ynfl.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.entity.GasDetailInfo;

import java.util.List;

public class GunNoAdapter extends BaseQuickAdapter<GasDetailInfo.GunNos, BaseViewHolder> {
    /**
     * Starts at 0, so the first chip is styled as selected before any pick is made.
     */
    private int selectedPosition = 0;

    public GunNoAdapter(List<GasDetailInfo.GunNos> mProductHomes) {
        super(R.layout.item_black_card_oil_diatance, mProductHomes);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, GasDetailInfo.GunNos gasDetailOilPrice) {
        bindGunNo(viewHolder, gasDetailOilPrice);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    protected void bindGunNo(BaseViewHolder viewHolder, GasDetailInfo.GunNos gunNos) {
        TextView tvName = (TextView) viewHolder.getView(R.id.tv_name);
        tvName.setText(gunNos.GunNo + "号");
        // Both branches set the background and the text colour, so a recycled view never keeps
        // another row's styling.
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
