/*
 * Small working replacement of SmartRefreshLayout 1.x's OnRefreshListener under its obfuscated name.
 */
package com.scwang.smartrefresh.layout.c;

import com.scwang.smartrefresh.layout.a.j;

public interface d_2 {
    void onRefresh(j refreshLayout);
}
