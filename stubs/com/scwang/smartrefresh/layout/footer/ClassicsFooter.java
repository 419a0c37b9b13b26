/*
 * Small working replacement of SmartRefreshLayout 1.x's ClassicsFooter: a footer view the layout
 * keeps (nothing is dragged or animated here, so it stays hidden); g is its "no more data" text.
 */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.a.f;
import com.scwang.smartrefresh.layout.b.c_2;

public class ClassicsFooter extends TextView implements f {
    public static String g = "";

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(View.GONE);
    }

    /** setSpinnerStyle */
    public ClassicsFooter a(c_2 style) {
        return this;
    }

    /** setFinishDuration */
    public ClassicsFooter d(int delay) {
        return this;
    }
}
