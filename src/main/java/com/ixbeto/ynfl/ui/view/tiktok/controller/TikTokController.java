package com.ixbeto.ynfl.ui.view.tiktok.controller;

import android.content.Context;

import com.dueeeke.videoplayer.controller.BaseVideoController;

/**
 * Controller of the short-video pages: no layout of its own; the page's TikTokView is added as a
 * private part and shows the state.
 */
public class TikTokController extends BaseVideoController {

    public TikTokController(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }
}
