/*
 * Control view of one short-video page. A tap anywhere toggles play through the wrapper stored by
 * a(a_2), and the play-state callback a(int) shows or hides the thumbnail. The remaining callbacks
 * are empty.
 */
package com.ixbeto.ynfl.ui.view.tiktok.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.a_2;
import com.dueeeke.videoplayer.controller.b_2;
import com.dueeeke.videoplayer.player.VideoView;
import com.ixbeto.ynfl.R;

/**
 * One short-video page's control part. It holds the page's thumbnail (iv_thumb), shown until the
 * video plays; a tap plays or pauses the video.
 */
public class TikTokView extends FrameLayout implements b_2 {
    private a_2 controlWrapper;

    public TikTokView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Taps made before a wrapper has been stored do nothing.
        setOnClickListener(v -> {
            if (controlWrapper != null) {
                controlWrapper.togglePlay();
            }
        });
    }

    @Override
    public void a(a_2 controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void a(boolean isVisible, Animation anim) {
    }

    @Override
    public void a(int playState) {
        // The thumbnail is looked up on each state change, so it can be added as a child after
        // construction. If there is none, nothing happens.
        View thumb = findViewById(R.id.iv_thumb);
        if (thumb == null) {
            return;
        }
        // Idle and preparing show the thumbnail and playing hides it. Other states leave it as it
        // was, so pausing after play keeps it hidden.
        if (playState == VideoView.STATE_IDLE || playState == VideoView.STATE_PREPARING) {
            thumb.setVisibility(VISIBLE);
        } else if (playState == VideoView.STATE_PLAYING) {
            thumb.setVisibility(GONE);
        }
    }

    @Override
    public void b(int playerState) {
    }

    @Override
    public void a(int duration, int position) {
    }

    @Override
    public void a(boolean isLocked) {
    }
}
