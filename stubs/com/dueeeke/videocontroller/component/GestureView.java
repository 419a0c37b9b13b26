/*
 * Small working replacement of DKPlayer's GestureView under the name the code uses: the part that
 * shows brightness/volume/seek gesture feedback. Those gestures are not rebuilt, so it stays hidden.
 */
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.a_2;
import com.dueeeke.videoplayer.controller.b_2;

public class GestureView extends FrameLayout implements b_2 {
    public GestureView(Context context) {
        super(context);
        setVisibility(GONE);
    }

    @Override
    public void a(a_2 controlWrapper) {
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
