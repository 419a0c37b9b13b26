package com.ixbeto.ynfl.ui.view.tiktok;

import android.view.View;
import android.view.ViewGroup;

/**
 * The one player view moves from page to page: it must leave its old parent first.
 */
public class TikTokUtils {

    public static void removeViewFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
