/*
 * Small working replacement of DKPlayer's VodControlView under the name the code uses: a bottom bar
 * with play/pause, a seek bar following the progress and a full-screen switch, shown with the
 * controls.
 */
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.dueeeke.videoplayer.a.c_2;
import com.dueeeke.videoplayer.controller.a_2;
import com.dueeeke.videoplayer.controller.b_2;
import com.dueeeke.videoplayer.player.VideoView;

public class VodControlView extends FrameLayout implements b_2 {
    private a_2 controlWrapper;
    private final LinearLayout bar;
    private final ImageView playButton;
    private final SeekBar seekBar;

    public VodControlView(Context context) {
        super(context);
        bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0x66000000);
        bar.setVisibility(GONE);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, c_2.a(context, 40), Gravity.BOTTOM));
        playButton = new ImageView(context);
        playButton.setImageResource(android.R.drawable.ic_media_play);
        playButton.setOnClickListener(v -> {
            if (controlWrapper != null) controlWrapper.togglePlay();
        });
        bar.addView(playButton);
        seekBar = new SeekBar(context);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar s, int progress, boolean fromUser) {
            }

            // This does nothing, whereas DKPlayer's VodControlView stops the progress updates and
            // the auto hide during a drag. Here the once-a-second update can move the thumb and
            // the bar can hide mid-drag.
            @Override
            public void onStartTrackingTouch(SeekBar s) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar s) {
                if (controlWrapper != null) controlWrapper.seekTo(s.getProgress());
            }
        });
        bar.addView(seekBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        ImageView fullScreen = new ImageView(context);
        fullScreen.setImageResource(android.R.drawable.ic_menu_crop);
        fullScreen.setOnClickListener(v -> {
            if (controlWrapper != null) controlWrapper.toggleFullScreen(c_2.e(getContext()));
        });
        bar.addView(fullScreen);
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
        bar.setVisibility(isVisible ? VISIBLE : GONE);
        if (anim != null) bar.startAnimation(anim);
    }

    @Override
    public void a(int playState) {
        playButton.setImageResource(playState == VideoView.STATE_PLAYING
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        if (playState == VideoView.STATE_IDLE || playState == VideoView.STATE_PLAYBACK_COMPLETED
                || playState == VideoView.STATE_ERROR) {
            bar.setVisibility(GONE);
            seekBar.setProgress(0);
        }
    }

    @Override
    public void b(int playerState) {
    }

    @Override
    public void a(int duration, int position) {
        // Only position and duration are shown, whereas DKPlayer's bar also shows buffered
        // progress and time labels.
        seekBar.setMax(Math.max(duration, 0));
        seekBar.setProgress(position);
    }

    @Override
    public void a(boolean isLocked) {
        if (isLocked) bar.setVisibility(GONE);
    }
}
