/*
 * Small working replacement of ExoPlayer's Player interface (obfuscated `x`) under the names the
 * in-repo ThumbExoPlayerView uses. No media engine here: see ae.
 */
package com.google.android.exoplayer2;

public interface x {
    int STATE_IDLE = 1;
    int STATE_READY = 3;

    /** setPlaybackParameters */
    void a(v parameters);

    /** Player.DefaultEventListener: a(playWhenReady, playbackState) is onPlayerStateChanged. */
    abstract class a_2 {
        public void a(boolean playWhenReady, int playbackState) {
        }
    }
}
