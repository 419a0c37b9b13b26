/*
 * Small working replacement of SmartRefreshLayout 1.x's OnRefreshLoadMoreListener.
 */
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
