/*
 * Lists the photos of one order as colored oval swatches, each drawn from the entry's StartColor
 * and EndColor, with the entry at selectedPosition marked through img_select. Entries whose Color
 * is "white" also get a thin outline; apart from that, both branches build the same drawable.
 * setSelectedPosition rebinds every row so the previous mark is cleared.
 */
package com.ixbeto.ynfl.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.entity.IdentityOrder;
import com.ixbeto.ynfl.utils.StringUtil;

import java.util.List;

public class OrderDetailAdapter extends BaseQuickAdapter<IdentityOrder.OrderList, BaseViewHolder> {

    /**
     * Starts on the first entry so one swatch is marked before the user chooses.
     */
    private int selectedPosition=0;

    public OrderDetailAdapter(@Nullable List<IdentityOrder.OrderList> data) {
        super(R.layout.item_zjz_detail_list, data);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, IdentityOrder.OrderList item) {
        bindOrderItem(helper, item);
    }

    protected void bindOrderItem(BaseViewHolder helper, IdentityOrder.OrderList item) {
        // True only for the row whose layout position matches and false for all others, so
        // recycled rows are reset.
        helper.a(R.id.img_select, selectedPosition==helper.getLayoutPosition());
        View circleview = helper.getView(R.id.circleview);
        // The match is exact and case-sensitive; a null Color falls into the plain branch.
        if ("white".equals(item.Color)){
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(GradientDrawable.OVAL);
            // A 1px stroke in #1A000000, a faint translucent black, keeps a white swatch's edge
            // visible against a light row.
            gradientDrawable.setStroke(1,Color.parseColor("#1A000000"));
            gradientDrawable.setGradientType(0);
            // For example, StartColor and EndColor both nonzero give a linear gradient between
            // them; StartColor alone gives a solid fill; both 0 leave only the outline.
            if (item.StartColor!=0&&item.EndColor!=0){
                int loadingStart = Color.parseColor("#" + StringUtil.toHex(item.StartColor));
                int loadingEnd = Color.parseColor("#" + StringUtil.toHex(item.EndColor));
                gradientDrawable.setColors(new int[]{loadingStart,loadingEnd});
            }else if (item.StartColor!=0){
                int loadingStart = Color.parseColor("#" + StringUtil.toHex(item.StartColor));
                gradientDrawable.setColor(loadingStart);
            }else if (item.EndColor!=0){
                int loadingEnd = Color.parseColor("#" + StringUtil.toHex(item.EndColor));
                gradientDrawable.setColor(loadingEnd);
            }
            circleview.setBackground(gradientDrawable);
        }else {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(GradientDrawable.OVAL);
            gradientDrawable.setGradientType(0);
            // Same fill rules as above but with no stroke, so both colors 0 draw nothing for this
            // swatch.
            if (item.StartColor!=0&&item.EndColor!=0){
                int loadingStart = Color.parseColor("#" + StringUtil.toHex(item.StartColor));
                int loadingEnd = Color.parseColor("#" + StringUtil.toHex(item.EndColor));
                gradientDrawable.setColors(new int[]{loadingStart,loadingEnd});
            }else if (item.StartColor!=0){
                int loadingStart = Color.parseColor("#" + StringUtil.toHex(item.StartColor));
                gradientDrawable.setColor(loadingStart);
            }else if (item.EndColor!=0){
                int loadingEnd = Color.parseColor("#" + StringUtil.toHex(item.EndColor));
                gradientDrawable.setColor(loadingEnd);
            }
            circleview.setBackground(gradientDrawable);
        }
    }
}
