/*
 * Small working replacement of DKPlayer's ControlWrapper (obfuscated `controller.a`) under the names
 * the code uses: hands controller parts on to the VideoView and its controller.
 */
package com.dueeeke.videoplayer.controller;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.dueeeke.videoplayer.player.VideoView;

public class a_2 {
    private final VideoView<?> player;
    private final BaseVideoController controller;

    public a_2(VideoView<?> player, BaseVideoController controller) {
        this.player = player;
        this.controller = controller;
    }

    /** start */
    public void a() {
        player.a();
    }

    /** replay */
    public void a(boolean resetPosition) {
        player.replay(resetPosition);
    }

    /** isFullScreen */
    public boolean o() {
        return player.o();
    }

    /** stopFullScreen */
    public void n() {
        player.n();
    }

    /** hasCutout */
    public boolean m() {
        return controller.m();
    }

    public int getCutoutHeight() {
        return controller.getCutoutHeight();
    }

    /** toggleLockState */
    public void q() {
        controller.setLocked(!controller.j());
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public void togglePlay() {
        if (player.isPlaying()) {
            player.b();
        } else {
            player.a();
        }
    }

    public int getDuration() {
        return player.getDuration();
    }

    public int getCurrentPosition() {
        return player.getCurrentPosition();
    }

    public void seekTo(int position) {
        player.seekTo(position);
    }

    public void toggleFullScreen(Activity activity) {
        // An activity that is finishing still gets its orientation changed here, unlike DKPlayer's
        // ControlWrapper, which also returns early when activity.isFinishing() is true.
        if (activity == null) return;
        if (player.o()) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            player.n();
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            player.startFullScreen();
        }
    }
}
