/*
 * Makes a RecyclerView act as a pager. A PagerSnapHelper, attached when the manager attaches,
 * settles each fling on one child. An attach-state listener and onScrollStateChanged turn child
 * events into page callbacks. drift keeps the last scroll delta, so a detached child can be
 * reported as left forward or back. Both listener kinds get the same events under different method
 * names, and either may be null.
 */
package com.ixbeto.ynfl.ui.view.tiktok;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A LinearLayoutManager that snaps one full-screen page at a time and reports page events to
 * whichever listener is set.
 */
public class ViewPagerLayoutManager extends LinearLayoutManager {
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private OnViewPagerListener onViewPagerListener;
    private ViewPagerListener viewPagerListener;
    /**
     * Last dy or dx passed in while scrolling. Zero or positive means the content moved toward
     * later positions.
     */
    private int drift;

    private final RecyclerView.OnChildAttachStateChangeListener attachListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(View view) {
            // One child right after an attach means the first page was just laid out. This is
            // reported as init, which on ViewPagerListener is its onPageRelease.
            if (getChildCount() == 1) {
                if (onViewPagerListener != null) {
                    onViewPagerListener.onInitComplete();
                }
                if (viewPagerListener != null) {
                    viewPagerListener.onPageRelease();
                }
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {
            // Zero counts as next: with drift 0, as before any scroll, a detach reports isNext
            // true.
            boolean isNext = drift >= 0;
            int position = getPosition(view);
            if (onViewPagerListener != null) {
                onViewPagerListener.onPageRelease(isNext, position);
            }
            if (viewPagerListener != null) {
                viewPagerListener.onPageSelected(isNext, position);
            }
        }
    };

    public ViewPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        onViewPagerListener = listener;
    }

    public void setViewPagerListener(ViewPagerListener listener) {
        viewPagerListener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        snapHelper.attachToRecyclerView(view);
        // This is paired with the removal in onDetachedFromWindow, so each attach registers the
        // listener once.
        view.addOnChildAttachStateChangeListener(attachListener);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.removeOnChildAttachStateChangeListener(attachListener);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Pages are reported only after the scroll has come to rest.
        if (state != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        View snapView = snapHelper.findSnapView(this);
        if (snapView == null) {
            return;
        }
        int position = getPosition(snapView);
        // With 10 items, position 9 is the bottom page.
        boolean isBottom = position == getItemCount() - 1;
        // One child means only the snapped page is on screen. A settle that still shows two pages
        // reports nothing.
        if (onViewPagerListener != null && getChildCount() == 1) {
            onViewPagerListener.onPageSelected(position, isBottom);
        }
        if (viewPagerListener != null && getChildCount() == 1) {
            viewPagerListener.onPageChanged(position, isBottom);
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Vertical scrolls set drift with the sign of dy.
        drift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        drift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }
}
