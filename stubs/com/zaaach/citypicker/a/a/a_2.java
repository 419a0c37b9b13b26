/*
 * Small working replacement of CityPicker's GridItemDecoration (obfuscated `a.a.a`) under the name
 * the code uses: even gaps of `space` px between the cells of a grid with spanCount columns.
 */
package com.zaaach.citypicker.a.a;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class a_2 extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int space;

    public a_2(int spanCount, int space) {
        this.spanCount = spanCount;
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) return;
        int column = position % spanCount;
        outRect.left = column * space / spanCount;
        outRect.right = space - (column + 1) * space / spanCount;
        if (position >= spanCount) outRect.top = space;
    }
}
