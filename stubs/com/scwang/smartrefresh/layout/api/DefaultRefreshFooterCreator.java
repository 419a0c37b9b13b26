/*
 * Small working replacement of SmartRefreshLayout 1.x's DefaultRefreshFooterCreator.
 */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

import com.scwang.smartrefresh.layout.a.f;
import com.scwang.smartrefresh.layout.a.j;

public interface DefaultRefreshFooterCreator {
    f createRefreshFooter(Context context, j layout);
}
