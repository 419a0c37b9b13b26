/*
 * Small working replacement of SmartRefreshLayout 1.x's DefaultRefreshHeaderCreator.
 */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

import com.scwang.smartrefresh.layout.a.g;
import com.scwang.smartrefresh.layout.a.j;

public interface DefaultRefreshHeaderCreator {
    g createRefreshHeader(Context context, j layout);
}
