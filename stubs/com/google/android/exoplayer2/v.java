/*
 * Small working replacement of ExoPlayer's PlaybackParameters (obfuscated `v`) under the name the
 * in-repo ThumbExoPlayerView uses: holds the speed.
 */
package com.google.android.exoplayer2;

public class v {
    public final float speed;

    public v(float speed) {
        this.speed = speed;
    }
}
