/*
 * Small working replacement of SmartRefreshLayout 1.x's OnLoadMoreListener under its obfuscated name.
 */
package com.scwang.smartrefresh.layout.c;

import com.scwang.smartrefresh.layout.a.j;

public interface b_2 {
    void onLoadMore(j refreshLayout);
}
