package com.ixbeto.ynfl.ui.view.tiktok.render;

import com.dueeeke.videoplayer.render.RenderViewFactory;

/**
 * Render view factory of the short-video player (the video fills the page).
 */
public class TikTokRenderViewFactory extends RenderViewFactory {

    public static TikTokRenderViewFactory create() {
        return new TikTokRenderViewFactory();
    }
}
