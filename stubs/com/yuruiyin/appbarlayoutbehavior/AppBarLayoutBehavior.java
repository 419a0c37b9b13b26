/*
 * Small working replacement of AppBarLayoutBehavior (com.yuruiyin) under the names the code uses:
 * an AppBarLayout.Behavior, set from layout XML, whose a(parent, child, event) is
 * onInterceptTouchEvent. The library's fix of a fling that keeps running after a touch is not
 * rebuilt (it reaches into the behavior's private scroller).
 */
package com.yuruiyin.appbarlayoutbehavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class AppBarLayoutBehavior extends AppBarLayout.Behavior {
    public AppBarLayoutBehavior() {
    }

    public AppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** onInterceptTouchEvent */
    public boolean a(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        return onInterceptTouchEvent(parent, child, ev);
    }
}
