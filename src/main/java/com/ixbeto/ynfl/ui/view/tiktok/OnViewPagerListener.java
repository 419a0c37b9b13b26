package com.ixbeto.ynfl.ui.view.tiktok;

/**
 * Page events of ViewPagerLayoutManager (VideoActivity's names).
 */
public interface OnViewPagerListener {
    /** The first page is laid out. */
    void onInitComplete();

    /** The page at position left the screen; isNext: it went up (the next page came in). */
    void onPageRelease(boolean isNext, int position);

    /** The page at position settled on screen; isBottom: it is the last page. */
    void onPageSelected(int position, boolean isBottom);
}
