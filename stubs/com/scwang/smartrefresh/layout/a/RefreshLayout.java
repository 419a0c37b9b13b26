/*
 * Small working replacement of SmartRefreshLayout 1.x's RefreshLayout API under the names the code
 * uses (here the name the code imports from the obfuscated package): the calls made on a refresh
 * layout, whichever of its three type names a caller holds it by.
 */
package com.scwang.smartrefresh.layout.a;

public interface RefreshLayout {
    /** finishRefresh */
    j b();

    /** finishLoadMore */
    j c();

    /** finishRefresh after a delay in ms (here: at once) */
    j c(int delayed);

    /** finishLoadMore after a delay in ms (here: at once) */
    j d(int delayed);

    /** reboundDuration: nothing animates here, so it is only accepted */
    j b(int duration);

    /** setEnableLoadMore */
    j b(boolean enabled);

    /** setEnableAutoLoadMore: loading is never started by scrolling here, so it is only accepted */
    j c(boolean enabled);

    /** setEnableOverScrollDrag: only accepted */
    j e(boolean enabled);

    /** finishLoadMore(success) */
    j i(boolean success);

    /** finishLoadMoreWithNoMoreData: load-more stays off until the next refresh */
    j e();

    j finishRefresh();

    j finishLoadMore();
}
