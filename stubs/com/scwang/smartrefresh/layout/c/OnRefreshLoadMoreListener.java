/*
 * Small working replacement of SmartRefreshLayout 1.x's OnRefreshLoadMoreListener, under the
 * obfuscated package the code imports it from.
 */
package com.scwang.smartrefresh.layout.c;

import com.scwang.smartrefresh.layout.a.RefreshLayout;

public interface OnRefreshLoadMoreListener {
    void onRefresh(RefreshLayout refreshLayout);

    void onLoadMore(RefreshLayout refreshLayout);
}
