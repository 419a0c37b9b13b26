/*
 * Small working replacement of SmartRefreshLayout 1.x's OnRefreshLoadMoreListener under its obfuscated name.
 */
package com.scwang.smartrefresh.layout.c;

public interface e_2 extends d_2, b_2 {
}
