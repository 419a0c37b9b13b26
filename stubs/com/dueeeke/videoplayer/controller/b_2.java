/*
 * Small working replacement of DKPlayer's IControlComponent (obfuscated `controller.b`) under the
 * names the code uses: a part of a video controller told of the player's states.
 */
package com.dueeeke.videoplayer.controller;

import android.view.View;
import android.view.animation.Animation;

public interface b_2 {
    /** attach to the controller */
    void a(a_2 controlWrapper);

    View getView();

    /** the controller was shown or hidden */
    void a(boolean isVisible, Animation anim);

    /** play state: -1 error, 0 idle, 1 preparing, 2 prepared, 3 playing, 4 paused, 5 completed, 6/7 buffering/buffered, 8 start aborted */
    void a(int playState);

    /** player state: 10 normal, 11 full screen, 12 tiny screen */
    void b(int playerState);

    /** progress in ms */
    void a(int duration, int position);

    /** the controls were locked or unlocked */
    void a(boolean isLocked);
}
