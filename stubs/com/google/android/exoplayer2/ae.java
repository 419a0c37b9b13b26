/*
 * Small working replacement of ExoPlayer's SimpleExoPlayer (obfuscated `ae`) under the names the
 * in-repo ThumbExoPlayerView uses. It decodes nothing (no media engine is available here): it keeps
 * the media path, volume, repeat mode and play state, and its position advances with the clock,
 * at the set speed, while it plays.
 */
package com.google.android.exoplayer2;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

public class ae implements x {
    private final String mediaPath;
    private final List<x.a_2> listeners = new ArrayList<>();
    private float volume = 1f;
    private int repeatMode;
    private float speed = 1f;
    private boolean playWhenReady;
    private long positionMs;
    private long resumedAt;

    public ae(String mediaPath) {
        this.mediaPath = mediaPath;
    }

    public void addListener(x.a_2 listener) {
        if (listener != null) listeners.add(listener);
    }

    /** setVolume */
    public void a(float volume) {
        this.volume = volume;
    }

    /** setRepeatMode */
    public void a(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    /** setPlayWhenReady */
    public void a(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) return;
        positionMs = o();
        resumedAt = SystemClock.elapsedRealtime();
        this.playWhenReady = playWhenReady;
        for (x.a_2 listener : listeners) {
            listener.a(playWhenReady, STATE_READY);
        }
    }

    @Override
    public void a(v parameters) {
        positionMs = o();
        resumedAt = SystemClock.elapsedRealtime();
        speed = parameters.speed;
    }

    /** getCurrentPosition in ms */
    public long o() {
        if (!playWhenReady) return positionMs;
        return positionMs + (long) ((SystemClock.elapsedRealtime() - resumedAt) * speed);
    }
}
