/*
 * Small working replacement of DKPlayer's PlayerUtils (obfuscated `a.c`) under the names the code
 * uses: e(context) finds the Activity behind a context, a(context, dp) converts dp to px.
 */
package com.dueeeke.videoplayer.a;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class c_2 {
    public static Activity e(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static int a(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
