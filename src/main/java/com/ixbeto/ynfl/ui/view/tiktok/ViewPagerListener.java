package com.ixbeto.ynfl.ui.view.tiktok;

/**
 * The same page events as OnViewPagerListener under the names TikTokVideoActivity uses.
 */
public interface ViewPagerListener {
    /** The first page is laid out. */
    void onPageRelease();

    /** The page at position left the screen; isNext: it went up (the next page came in). */
    void onPageSelected(boolean isNext, int position);

    /** The page at position settled on screen; isBottom: it is the last page. */
    void onPageChanged(int position, boolean isBottom);
}
