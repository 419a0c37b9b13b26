/*
 * Overlay shown before playback with a thumbnail, a start icon, a loading spinner and a
 * network-warning layout, driven by play-state callbacks from the controller given to a(a_2).
 * States 0, 1 and 8 make it visible with a different child showing, while -1 and 3 to 7 hide it.
 * Both start paths call playerController.a(): the warning layout's status button and the optional
 * whole-view click from enableClickToStart.
 */
package com.ixbeto.ynfl.ui.inforedpacket.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.dueeeke.videoplayer.controller.a_2;
import com.dueeeke.videoplayer.controller.b_2;
import com.dueeeke.videoplayer.player.h;
import com.ixbeto.ynfl.R;

public class VideoPrepareView extends FrameLayout implements b_2 {

    private a_2 playerController;
    /**
     * Public so callers can load the cover image and use MaskImageView's mask; state 0 makes it
     * visible again.
     */
    public MaskImageView thumbView;
    private ImageView startPlayView;
    private ProgressBar loadingView;
    private FrameLayout netWarningLayout;

    public VideoPrepareView(Context context) {
        super(context);
        init();
    }

    public VideoPrepareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VideoPrepareView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_prepare_view, this, true);
        thumbView = findViewById(R.id.thumb);
        startPlayView = findViewById(R.id.start_play);
        loadingView = findViewById(R.id.loading);
        netWarningLayout = findViewById(R.id.net_warning_layout);
        // Hides the warning, then calls h.c().a(true) before playerController.a(); the controller
        // must already be set through a(a_2).
        findViewById(R.id.status_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                netWarningLayout.setVisibility(GONE);
                h.c().a(true);
                playerController.a();
            }
        });
    }

    /**
     * Starts playback when this view is clicked.
     */
    public void enableClickToStart() {
        // Replaces any earlier click listener on this view; the controller must be set before the
        // first tap.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                playerController.a();
            }
        });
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
        // States not listed here, such as 2, leave the overlay as it is.
        switch (playState) {
            case -1:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                setVisibility(GONE);
                break;
            // State 1 shows only the spinner over the thumbnail, while state 0 shows the start
            // icon and thumbnail; both hide the warning layout.
            case 1:
                bringToFront();
                setVisibility(VISIBLE);
                startPlayView.setVisibility(GONE);
                netWarningLayout.setVisibility(GONE);
                loadingView.setVisibility(VISIBLE);
                break;
            case 0:
                setVisibility(VISIBLE);
                bringToFront();
                loadingView.setVisibility(GONE);
                netWarningLayout.setVisibility(GONE);
                startPlayView.setVisibility(VISIBLE);
                thumbView.setVisibility(VISIBLE);
                break;
            // State 8 brings the warning to the top but leaves the spinner and start icon as they
            // were.
            case 8:
                setVisibility(VISIBLE);
                netWarningLayout.setVisibility(VISIBLE);
                netWarningLayout.bringToFront();
                break;

        }
    }

    /**
     * Animation, lock, progress and player-state callbacks are not used by this overlay.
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

    }

}
