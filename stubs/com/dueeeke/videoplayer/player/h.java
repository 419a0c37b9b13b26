/*
 * Small working replacement of DKPlayer's VideoViewManager (obfuscated `player.h`) under the names
 * the code uses: c() is the instance, a(allow) lets playback start on a mobile network.
 */
package com.dueeeke.videoplayer.player;

public class h {
    private static final h INSTANCE = new h();
    private boolean playOnMobileNetwork = true;

    public static h c() {
        return INSTANCE;
    }

    public void a(boolean playOnMobileNetwork) {
        this.playOnMobileNetwork = playOnMobileNetwork;
    }

    public boolean isPlayOnMobileNetwork() {
        return playOnMobileNetwork;
    }
}
