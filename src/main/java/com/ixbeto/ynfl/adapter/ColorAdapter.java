/*
 * Draws each background color option of a size detail as an oval swatch, filled from the item's
 * StartColor and EndColor. The item named "white" gets the same fill plus a thin outline, which is
 * the only difference between the two branches. No selection is tracked here, and convert only
 * forwards to bindColor.
 */
package com.ixbeto.ynfl.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.entity.IdentitySizeDetail;
import com.ixbeto.ynfl.utils.StringUtil;

import java.util.List;

public class ColorAdapter extends BaseQuickAdapter<IdentitySizeDetail.BackGroundColor, BaseViewHolder> {

    public ColorAdapter(@Nullable List<IdentitySizeDetail.BackGroundColor> data) {
        super(R.layout.item_zjz_color_list, data);
    }

    @Override
    @SuppressLint("WrongConstant")
    protected void convert(BaseViewHolder helper, IdentitySizeDetail.BackGroundColor item) {
        bindColor(helper, item);
    }

    /**
     * The suppression covers the literal 0 passed to setGradientType, which lint checks against
     * the named gradient-type constants.
     */
    @SuppressLint("WrongConstant")
    protected void bindColor(BaseViewHolder helper, IdentitySizeDetail.BackGroundColor item) {
        View circleview = helper.getView(R.id.circleview);
        // The name is compared exactly, so "White" or a null Name takes the branch without the
        // outline.
        if ("white".equals(item.Name)){
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(GradientDrawable.OVAL);
            // A 1px stroke in translucent black, with alpha 1A, outlines the white swatch so its
            // edge shows on a light background.
            gradientDrawable.setStroke(1,Color.parseColor("#1A000000"));
            gradientDrawable.setGradientType(0);
            // Two nonzero colors give a linear gradient from start to end; one nonzero color gives
            // a solid fill; both 0 set no fill, so only the outline is drawn for white.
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
            // Same color rules as the white branch but without the outline, so both colors 0 leave
            // this swatch with no fill at all.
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
