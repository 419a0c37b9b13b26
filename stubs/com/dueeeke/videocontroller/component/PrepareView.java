/*
 * Small working replacement of DKPlayer's PrepareView under the name the code uses: the cover shown
 * before playback (an ImageView with the app's id `thumb`, which the code looks up), a start button
 * and a loading circle. A start aborted on a mobile network starts on the next tap.
 */
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.dueeeke.videoplayer.controller.a_2;
import com.dueeeke.videoplayer.controller.b_2;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.player.h;

public class PrepareView extends FrameLayout implements b_2 {
    private a_2 controlWrapper;
    private final ImageView thumb;
    private final ImageView startPlay;
    private final ProgressBar loading;
    private int playState;

    public PrepareView(Context context) {
        this(context, null);
    }

    public PrepareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumb = new ImageView(context);
        thumb.setId(com.ixbeto.ynfl.R.id.thumb);
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        startPlay = new ImageView(context);
        startPlay.setImageResource(android.R.drawable.ic_media_play);
        startPlay.setOnClickListener(v -> {
            if (playState == VideoView.STATE_START_ABORT) h.c().a(true);
            if (controlWrapper != null) controlWrapper.a();
        });
        addView(startPlay, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        loading = new ProgressBar(context);
        loading.setVisibility(GONE);
        addView(loading, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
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
    public void a(int playState) {
        this.playState = playState;
        switch (playState) {
            case VideoView.STATE_IDLE:
            // An aborted start shows the same cover and start button as idle, and a tap on that
            // button serves for both cases, whereas DKPlayer's PrepareView shows a separate
            // mobile-network warning with its own continue button.
            case VideoView.STATE_START_ABORT:
                setVisibility(VISIBLE);
                bringToFront();
                thumb.setVisibility(VISIBLE);
                startPlay.setVisibility(VISIBLE);
                loading.setVisibility(GONE);
                break;
            case VideoView.STATE_PREPARING:
                setVisibility(VISIBLE);
                bringToFront();
                startPlay.setVisibility(GONE);
                loading.setVisibility(VISIBLE);
                break;
            default:
                setVisibility(GONE);
                break;
        }
    }

    @Override
    public void b(int playerState) {
    }

    @Override
    public void a(boolean isVisible, Animation anim) {
    }

    @Override
    public void a(int duration, int position) {
    }

    @Override
    public void a(boolean isLocked) {
    }
}
