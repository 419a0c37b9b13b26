/*
 * Overlay shown over a video when the controller reports play state 5. It offers a replay button
 * and, when playerController.o() is true, a button that forces portrait orientation and then calls
 * playerController.n(). It stays GONE for every other play state. The controller arrives through
 * a(a_2) and must be set before any click or state callback, since they all dereference it.
 * Player-state changes 10 and 11 toggle the stop-fullscreen button and, in landscape, offset it by
 * the cutout height.
 */
package com.ixbeto.ynfl.ui.inforedpacket.view;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dueeeke.videoplayer.a.c_2;
import com.dueeeke.videoplayer.controller.a_2;
import com.dueeeke.videoplayer.controller.b_2;
import com.ixbeto.ynfl.R;

public class CompleteView extends FrameLayout implements b_2 {

    /**
     * Injected by a(a_2); null until then.
     */
    private a_2 playerController;
    private ImageView stopFullscreenView;

    public CompleteView(Context context) {
        super(context);
        init();
    }

    public CompleteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CompleteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Hidden from construction, so it covers the video only after state 5 arrives.
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.dkplayer_layout_complete_view, this, true);
        ImageView replay = (ImageView) findViewById(R.id.iv_replay);
        replay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replay forwards true to the controller; the overlay hides itself when the next
                // play state other than 5 arrives.
                playerController.a(true);
            }
        });
        replay.setBackgroundResource(R.drawable.circle_black);
        stopFullscreenView = findViewById(R.id.stop_fullscreen);
        stopFullscreenView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (playerController.o()) {
                    Activity activity = c_2.e(getContext());
                    // The activity lookup can return null, and a finishing activity is skipped, so
                    // orientation is only changed on a live activity.
                    if (activity != null && !activity.isFinishing()) {
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        playerController.n();
                    }
                }
            }
        });

        // Being clickable, the visible overlay consumes taps instead of passing them to the views
        // beneath it.
        setClickable(true);
    }

    @Override
    public void a(a_2 controller) {
        playerController = controller;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void a(int playState) {
        // 5: playback completed
        if (playState == 5) {
            setVisibility(VISIBLE);
            // The button's visibility is recomputed on completion because an earlier player-state
            // change may have left it in the other state. bringToFront keeps the overlay above its
            // siblings.
            stopFullscreenView.setVisibility(playerController.o() ? VISIBLE : GONE);
            bringToFront();
        } else {
            setVisibility(GONE);
        }
    }

    /**
     * Animation, boolean and progress callbacks are not used by this overlay.
     */
    @Override
    public void a(boolean isPlaying, Animation anim) {

    }

    @Override
    public void a(boolean z) {

    }

    @Override
    public void a(int duration, int position) {

    }

    @Override
    public void b(int playerState) {
        // 11: full screen, 10: normal
        if (playerState == 11) {
            stopFullscreenView.setVisibility(VISIBLE);
        } else if (playerState == 10) {
            stopFullscreenView.setVisibility(GONE);
        }
        Activity activity = c_2.e(getContext());
        // Margins change only when an activity is found and playerController.m() is true;
        // otherwise only the visibility change above applies.
        if (activity == null || !playerController.m()) return;
        int orientation = activity.getRequestedOrientation();
        int cutoutHeight = playerController.getCutoutHeight();
        LayoutParams lp = (LayoutParams) stopFullscreenView.getLayoutParams();
        // In landscape the left margin equals the cutout height, so an 80 px cutout puts the
        // button 80 px from the left edge. Portrait and reverse landscape reset it to zero, and
        // any other orientation keeps the old margins.
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            lp.setMargins(0, 0, 0, 0);
        } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            lp.setMargins(cutoutHeight, 0, 0, 0);
        } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
            lp.setMargins(0, 0, 0, 0);
        }
    }
}
