/*
 * Binds each background choice (IdentityBg) into a list row, drawing its swatch as a rounded
 * rectangle filled from the item's start and end colors and marking the row whose layout position
 * equals selectedPosition. Callers move the mark through setSelectedPosition, which rebinds every
 * row so the previous pick is cleared. convert only forwards to bindBackground.
 */
package com.ixbeto.ynfl.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.entity.IdentityBg;
import com.ixbeto.ynfl.utils.StringUtil;

import java.util.List;

public class BackgroundAdapter extends BaseQuickAdapter<IdentityBg, BaseViewHolder> {

    /**
     * Index of the marked row, compared with each holder's layout position; it starts on the first
     * row.
     */
    private int selectedPosition=0;

    public BackgroundAdapter(@Nullable List<IdentityBg> data) {
        super(R.layout.item_zjz_edit_bg_list, data);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full rebind makes both the old and the new marked rows redraw.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, IdentityBg item) {
        bindBackground(helper, item);
    }

    protected void bindBackground(BaseViewHolder helper, IdentityBg item) {
        com.e.a.a_2.a(item);
        // Passes true only for the matching row and false for every other row, so a recycled row
        // never keeps an old mark.
        helper.a(R.id.img_dui, selectedPosition==helper.getLayoutPosition());
        View circleview = helper.getView(R.id.circleview);
        GradientDrawable gradientDrawable=new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setGradientType(0);
        // Both colors nonzero give a two-stop linear gradient; only one nonzero gives a solid fill
        // of that color; both 0 set no fill. For example, a nonzero StartColor with EndColor 0
        // takes the second branch.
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
        // The radius is in pixels and rounds the rectangle's corners.
        gradientDrawable.setCornerRadius(6);
        circleview.setBackground(gradientDrawable);
    }
}
