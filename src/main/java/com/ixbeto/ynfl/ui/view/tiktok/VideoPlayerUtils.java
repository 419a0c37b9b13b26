package com.ixbeto.ynfl.ui.view.tiktok;

import android.view.View;

/**
 * TikTokUtils.removeViewFromParent under the name TikTokVideoActivity uses.
 */
public class VideoPlayerUtils {

    public static void release(View view) {
        TikTokUtils.removeViewFromParent(view);
    }
}
