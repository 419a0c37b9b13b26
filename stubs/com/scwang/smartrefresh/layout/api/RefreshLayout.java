/*
 * Small working replacement of SmartRefreshLayout 1.x's RefreshLayout (real name); its members are
 * those of com.scwang.smartrefresh.layout.a.RefreshLayout.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout extends com.scwang.smartrefresh.layout.a.RefreshLayout {
}
