/*
 * Reserves a fixed-height band above each item whose section differs from the previous item's, and
 * paints the section name into it. getItemOffsets and onDraw use the same startsSection test over
 * data. data must therefore match the adapter's positions, and setData swaps the list in when the
 * adapter's data changes.
 */
package com.ixbeto.ynfl.ui.city_search;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixbeto.ynfl.entity.CityListBean;

import java.util.List;

/**
 * Draws a section title (the city's getSection(): a letter, 定位/最近访问 or 热门城市) above the
 * first city of each section of the city list.
 */
public class CityItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint background = new Paint();
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int height;
    private final int padding;
    private List<CityListBean> data;

    public CityItemDecoration(Context context, List<CityListBean> data) {
        this.data = data;
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes are dp scaled by density; e.g. at density 3 the band is 96px high and the text
        // starts 48px inside the left padding.
        height = (int) (32 * density);
        padding = (int) (16 * density);
        background.setColor(Color.parseColor("#F5F5F5"));
        text.setColor(Color.parseColor("#999999"));
        text.setTextSize(14 * density);
    }

    public void setData(List<CityListBean> data) {
        this.data = data;
    }

    private boolean startsSection(int position) {
        // Position 0 always opens a section; a later position opens one when its section string
        // differs from the previous one, so a section split into two runs gets two headers.
        return position == 0 || !data.get(position).getSection().equals(data.get(position - 1).getSection());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // getChildAdapterPosition returns -1 for a view with no adapter position, so such views,
        // out-of-range positions and a null list get no offset.
        if (data != null && position >= 0 && position < data.size() && startsSection(position)) {
            outRect.set(0, height, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (data == null || position < 0 || position >= data.size() || !startsSection(position)) {
                continue;
            }
            int bottom = child.getTop();
            canvas.drawRect(parent.getPaddingLeft(), bottom - height, parent.getWidth() - parent.getPaddingRight(), bottom, background);
            Paint.FontMetrics metrics = text.getFontMetrics();
            // Centers the text vertically in the band: with bottom 500, height 96, ascent -40 and
            // descent 10 the baseline is 500 - 48 + 15 = 467.
            float baseline = bottom - height / 2f - (metrics.ascent + metrics.descent) / 2;
            canvas.drawText(data.get(position).getSection(), parent.getPaddingLeft() + padding, baseline, text);
        }
    }
}
