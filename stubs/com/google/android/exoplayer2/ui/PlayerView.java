/*
 * Small working replacement of ExoPlayer's PlayerView under the names the in-repo
 * ThumbExoPlayerView uses: a frame holding a TextureView as its video surface and the player set on it.
 */
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.x;

public class PlayerView extends FrameLayout {
    private final TextureView surfaceView;
    private x player;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new TextureView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public View getVideoSurfaceView() {
        return surfaceView;
    }

    public x getPlayer() {
        return player;
    }

    public void setPlayer(x player) {
        this.player = player;
    }
}
