/*
 * Shows a list of strings as tags with one highlighted choice. setSelectedPosition stores the
 * position and rebinds all rows, and bindTag gives the matching layout position the highlight
 * colors and every other row the gray style.
 */
package com.ixbeto.ynfl.adapter;

import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.a.a.c_2;
import com.chad.library.a.a.d_2;
import com.ixbeto.ynfl.R;

import java.util.List;

public class TagTypeAdapter extends c_2 {

    /**
     * -1 matches no layout position, so no tag starts highlighted.
     */
    private int selectedPosition = -1;//默认为-1
    public TagTypeAdapter(List<String> data) {
        super(R.layout.item_tag_type_list, data);

    }

    @Override
    protected void convert(d_2 helper, Object item) {
        bindTag(helper, (String) item);
    }

    protected void bindTag(d_2 helper, String item) {

        TextView tv_title = helper.a(R.id.flowlayout_tv);
        tv_title.setText(item);
        if(selectedPosition == helper.getLayoutPosition()) {
            tv_title.setTextColor(ColorUtils.getColor(R.color.color_ff5c4f));
            tv_title.setBackground(mContext.getResources().getDrawable(R.drawable.shaper_4_stroke_green));
        }else{
            tv_title.setTextColor(ColorUtils.getColor(R.color.light_black));
            tv_title.setBackground(mContext.getResources().getDrawable(R.drawable.shaper_4_stroke_gray));
        }

    }

    /**
     * Rebinding every row is what clears the old highlight, because a row is restyled only when it
     * is bound.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
