/*
 * Stand-in for the in-house library's ExoPlayerFactory (absent from the tree), over the ExoPlayer
 * replacement in stubs: creates the player for a media path, registers the listener and sets it on
 * the view.
 */
package com.belralix.library.player;

import android.content.Context;

import com.google.android.exoplayer2.ae;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.x;

public class ExoPlayerFactory {
    public static ae createPlayer(Context context, String mediaPath, PlayerView view, x.a_2 listener) {
        ae player = new ae(mediaPath);
        player.addListener(listener);
        view.setPlayer(player);
        return player;
    }
}
