/*
 * Small working replacement of SmartRefreshLayout 1.x's ClassicsHeader: a header view the layout
 * keeps (nothing is pulled or animated here, so it stays hidden); its setters are accepted.
 */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.a.g;
import com.scwang.smartrefresh.layout.b.c_2;

public class ClassicsHeader extends TextView implements g {
    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(View.GONE);
    }

    /** setSpinnerStyle */
    public ClassicsHeader a(c_2 style) {
        return this;
    }

    /** setEnableLastTime */
    public ClassicsHeader b(boolean enabled) {
        return this;
    }

    /** setFinishDuration */
    public ClassicsHeader d(int delay) {
        return this;
    }
}
