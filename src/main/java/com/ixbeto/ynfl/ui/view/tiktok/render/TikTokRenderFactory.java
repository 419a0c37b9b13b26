package com.ixbeto.ynfl.ui.view.tiktok.render;

/**
 * TikTokRenderViewFactory under the name TikTokVideoActivity uses.
 */
public class TikTokRenderFactory extends TikTokRenderViewFactory {

    public static TikTokRenderFactory create() {
        return new TikTokRenderFactory();
    }
}
