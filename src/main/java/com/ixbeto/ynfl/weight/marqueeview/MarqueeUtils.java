/*
 * Converts dp to pixels at the display density, and treats a null list as empty.
 */
package com.ixbeto.ynfl.weight.marqueeview;

import android.content.Context;

import java.util.List;

/**
 * Helpers of MarqueeView.
 */
public class MarqueeUtils {

    public static int dp2px(Context context, float dpValue) {
        // Adding 0.5 before the cast rounds to nearest: 10dp at density 2.75 is 27.5, giving 28.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
