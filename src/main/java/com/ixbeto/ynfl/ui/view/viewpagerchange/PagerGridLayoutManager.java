package com.ixbeto.ynfl.ui.view.viewpagerchange;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays items out in horizontal pages of rows x columns. The page listener is told the page count
 * after each layout (when it changed) and the page in view when a scroll settles.
 */
public class PagerGridLayoutManager extends GridLayoutManager {

    public interface PageListener {
        void addPageIndicators(int count);

        void selectPageIndicator(int position);
    }

    private final int pageSize;
    private PageListener pageListener;
    private int pageCount = -1;

    public PagerGridLayoutManager(Context context, int rows, int columns) {
        super(context, rows, HORIZONTAL, false);
        pageSize = rows * columns;
    }

    public void setPageListener(PageListener pageListener) {
        this.pageListener = pageListener;
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        int count = (state.getItemCount() + pageSize - 1) / pageSize;
        if (count != pageCount && pageListener != null) {
            pageCount = count;
            pageListener.addPageIndicators(count);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE && pageListener != null && findFirstVisibleItemPosition() >= 0) {
            pageListener.selectPageIndicator(findFirstVisibleItemPosition() / pageSize);
        }
    }
}
