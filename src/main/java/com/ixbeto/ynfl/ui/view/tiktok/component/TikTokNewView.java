package com.ixbeto.ynfl.ui.view.tiktok.component;

import android.content.Context;
import android.util.AttributeSet;

/**
 * TikTokView under the name the store-video pages (item_tik_tok_video) use.
 */
public class TikTokNewView extends TikTokView {

    public TikTokNewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
