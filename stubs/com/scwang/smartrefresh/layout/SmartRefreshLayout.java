/*
 * Small working replacement of SmartRefreshLayout 1.x under the names the code uses: a vertical
 * layout that holds its content, keeps the refresh and load-more listeners and calls
 * them from autoRefresh() / autoLoadMore() (nothing is dragged here), and takes the finish calls.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.a.f;
import com.scwang.smartrefresh.layout.a.g;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.c.b_2;
import com.scwang.smartrefresh.layout.c.d_2;
import com.scwang.smartrefresh.layout.c.e_2;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends LinearLayout implements j {
    private static DefaultRefreshHeaderCreator headerCreator;
    private static DefaultRefreshFooterCreator footerCreator;

    private d_2 refreshListener;
    private b_2 loadMoreListener;
    /**
     * The header and footer are only kept here and never added as child views, so nothing of them
     * is shown. SmartRefreshLayout adds both to the layout around its content.
     */
    private g header;
    private f footer;
    private boolean enableLoadMore = true;
    private boolean refreshing;
    private boolean loading;
    private boolean noMoreData;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        if (headerCreator != null) {
            header = headerCreator.createRefreshHeader(context, this);
        }
        if (footerCreator != null) {
            a(footerCreator.createRefreshFooter(context, this));
        }
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        headerCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        footerCreator = creator;
    }

    /** setRefreshFooter */
    public SmartRefreshLayout a(f newFooter) {
        footer = newFooter;
        return this;
    }

    /** setOnRefreshListener */
    public SmartRefreshLayout a(d_2 listener) {
        refreshListener = listener;
        return this;
    }

    /** setOnLoadMoreListener */
    public SmartRefreshLayout a(b_2 listener) {
        loadMoreListener = listener;
        return this;
    }

    /** setOnRefreshLoadMoreListener */
    public SmartRefreshLayout a(e_2 listener) {
        a((d_2) listener);
        return a((b_2) listener);
    }

    public SmartRefreshLayout a(OnRefreshListener listener) {
        return setOnRefreshListener(listener);
    }

    public SmartRefreshLayout a(OnLoadMoreListener listener) {
        return setOnLoadMoreListener(listener);
    }

    public SmartRefreshLayout a(OnRefreshLoadMoreListener listener) {
        return setOnRefreshLoadMoreListener(listener);
    }

    public SmartRefreshLayout a(com.scwang.smartrefresh.layout.c.OnRefreshLoadMoreListener listener) {
        return setOnRefreshLoadMoreListener(listener);
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        return a(listener == null ? null : (d_2) listener::onRefresh);
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        return a(listener == null ? null : (b_2) listener::onLoadMore);
    }

    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        return setOnLoadMoreListener(listener);
    }

    public SmartRefreshLayout setOnRefreshLoadMoreListener(com.scwang.smartrefresh.layout.c.OnRefreshLoadMoreListener listener) {
        a((d_2) listener::onRefresh);
        return a((b_2) listener::onLoadMore);
    }

    /** Starts a refresh as a pull would: calls the refresh listener; true if one was called. */
    public boolean autoRefresh() {
        if (refreshing || refreshListener == null) {
            return false;
        }
        refreshing = true;
        noMoreData = false;
        // The listener runs at once, inside this call, so isRefreshing() is already true when it
        // runs. SmartRefreshLayout first animates its header open and only then reports the
        // refresh.
        refreshListener.onRefresh(this);
        return true;
    }

    /** Starts loading more as a scroll to the end would: calls the load-more listener; true if one was called. */
    public boolean autoLoadMore() {
        if (!enableLoadMore || noMoreData || loading || refreshing || loadMoreListener == null) {
            return false;
        }
        loading = true;
        loadMoreListener.onLoadMore(this);
        return true;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoading() {
        return loading;
    }

    @Override
    public j finishRefresh() {
        refreshing = false;
        return this;
    }

    @Override
    public j finishLoadMore() {
        loading = false;
        return this;
    }

    @Override
    public j b() {
        return finishRefresh();
    }

    @Override
    public j c() {
        return finishLoadMore();
    }

    @Override
    public j c(int delayed) {
        return finishRefresh();
    }

    @Override
    public j d(int delayed) {
        return finishLoadMore();
    }

    @Override
    public j b(int duration) {
        return this;
    }

    @Override
    public j b(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public j c(boolean enabled) {
        return this;
    }

    @Override
    public j e(boolean enabled) {
        return this;
    }

    /**
     * The success flag is ignored here, so a failed load ends the same way as a good one.
     * SmartRefreshLayout's footer shows a failure state on false.
     */
    @Override
    public j i(boolean success) {
        return finishLoadMore();
    }

    @Override
    public j e() {
        finishLoadMore();
        noMoreData = true;
        return this;
    }
}
