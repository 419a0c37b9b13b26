/*
 * Small working replacement of DKPlayer's VideoView under the names the code uses (real names and
 * the obfuscated a() start, b() pause, t() resume, u() release, B() onBackPressed, o()/n() full
 * screen, A()/z() tiny screen). It plays through android.widget.VideoView and reports DKPlayer's
 * play states (see controller.b_2) to its controller and listener. No custom player or render
 * engine: the type parameter and the render factory are accepted and kept.
 */
package com.dueeeke.videoplayer.player;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.a.c_2;
import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.render.RenderViewFactory;

/**
 * The type parameter P is never used here. In DKPlayer's VideoView, P is the player engine class
 * that the view creates and drives. This stub always plays through android.widget.VideoView
 * instead.
 */
public class VideoView<P> extends FrameLayout {
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;
    public static final int STATE_BUFFERING = 6;
    public static final int STATE_BUFFERED = 7;
    public static final int STATE_START_ABORT = 8;
    public static final int PLAYER_NORMAL = 10;
    public static final int PLAYER_FULL_SCREEN = 11;

    /** OnStateChangeListener: a(playerState) 10/11/12, b(playState) -1..8. */
    public interface b_2 {
        default void a(int playerState) {
        }

        void b(int playState);
    }

    private final FrameLayout container;
    private final android.widget.VideoView surface;
    private BaseVideoController controller;
    private b_2 listener;
    private RenderViewFactory renderViewFactory;
    private String url;
    private boolean looping;
    private boolean fullScreen;
    private boolean tinyScreen;
    private int playState = STATE_IDLE;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new FrameLayout(context);
        container.setBackgroundColor(0xFF000000);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        surface = new android.widget.VideoView(context);
        container.addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        surface.setOnPreparedListener(this::onPrepared);
        surface.setOnCompletionListener(mp -> setPlayState(STATE_PLAYBACK_COMPLETED));
        surface.setOnErrorListener((mp, what, extra) -> {
            setPlayState(STATE_ERROR);
            return true;
        });
        surface.setOnInfoListener((mp, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) setPlayState(STATE_BUFFERING);
            else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) setPlayState(STATE_BUFFERED);
            return false;
        });
    }

    private void onPrepared(MediaPlayer mp) {
        mp.setLooping(looping);
        setPlayState(STATE_PREPARED);
        setPlayState(STATE_PLAYING);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    /**
     * The factory is stored but never read in this stub. DKPlayer builds the view that shows the
     * video frames from this factory.
     */
    public void setRenderViewFactory(RenderViewFactory renderViewFactory) {
        this.renderViewFactory = renderViewFactory;
    }

    public void setVideoController(BaseVideoController videoController) {
        if (controller != null) container.removeView(controller);
        controller = videoController;
        if (controller == null) return;
        if (controller.getParent() instanceof ViewGroup) ((ViewGroup) controller.getParent()).removeView(controller);
        controller.setMediaPlayer(this);
        container.addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnStateChangeListener(b_2 listener) {
        this.listener = listener;
    }

    public int getCurrentPlayState() {
        return playState;
    }

    /** start */
    public void a() {
        if (TextUtils.isEmpty(url)) return;
        if (playState == STATE_PAUSED) {
            t();
            return;
        }
        if (playState != STATE_IDLE && playState != STATE_ERROR && playState != STATE_PLAYBACK_COMPLETED
                && playState != STATE_START_ABORT) return;
        if (!h.c().isPlayOnMobileNetwork() && onMobileNetwork()) {
            setPlayState(STATE_START_ABORT);
            return;
        }
        surface.setVideoURI(Uri.parse(url));
        setKeepScreenOn(true);
        setPlayState(STATE_PREPARING);
        surface.start();
    }

    /** pause */
    public void b() {
        if (playState != STATE_PLAYING && playState != STATE_BUFFERING && playState != STATE_BUFFERED) return;
        surface.pause();
        setKeepScreenOn(false);
        setPlayState(STATE_PAUSED);
    }

    /** resume */
    public void t() {
        if (playState != STATE_PAUSED) return;
        surface.start();
        setKeepScreenOn(true);
        setPlayState(STATE_PLAYING);
    }

    /** release */
    public void u() {
        if (playState == STATE_IDLE) return;
        surface.stopPlayback();
        setKeepScreenOn(false);
        setPlayState(STATE_IDLE);
    }

    /** onBackPressed: true when the press was used here */
    public boolean B() {
        if (controller != null && controller.b()) return true;
        if (fullScreen) {
            Activity activity = c_2.e(getContext());
            if (activity != null) activity.setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            n();
            return true;
        }
        return false;
    }

    /** isTinyScreen */
    public boolean A() {
        return tinyScreen;
    }

    /** stopTinyScreen */
    public void z() {
        // Nothing in this stub sets tinyScreen to true, so A() always returns false and this
        // method always returns at once. DKPlayer's VideoView can also enter tiny screen.
        if (!tinyScreen) return;
        tinyScreen = false;
        setPlayerState(PLAYER_NORMAL);
    }

    /** isFullScreen */
    public boolean o() {
        return fullScreen;
    }

    /** stopFullScreen: the player goes back from the window's decor view into this view. */
    public void n() {
        if (!fullScreen) return;
        Activity activity = c_2.e(getContext());
        if (activity != null) {
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            decor.removeView(container);
        }
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        fullScreen = false;
        setPlayerState(PLAYER_NORMAL);
    }

    /** startFullScreen: the player moves into the window's decor view. */
    public void startFullScreen() {
        Activity activity = c_2.e(getContext());
        if (fullScreen || activity == null) return;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        removeView(container);
        decor.addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        fullScreen = true;
        setPlayerState(PLAYER_FULL_SCREEN);
    }

    public void replay(boolean resetPosition) {
        if (TextUtils.isEmpty(url)) return;
        if (playState == STATE_IDLE || playState == STATE_ERROR) {
            a();
            return;
        }
        if (resetPosition) surface.seekTo(0);
        surface.start();
        setKeepScreenOn(true);
        setPlayState(STATE_PLAYING);
    }

    public boolean isPlaying() {
        return playState == STATE_PLAYING || playState == STATE_BUFFERING || playState == STATE_BUFFERED;
    }

    public int getDuration() {
        return playState >= STATE_PREPARED ? surface.getDuration() : 0;
    }

    public int getCurrentPosition() {
        return playState >= STATE_PREPARED ? surface.getCurrentPosition() : 0;
    }

    public void seekTo(int position) {
        surface.seekTo(position);
    }

    private void setPlayState(int state) {
        playState = state;
        if (controller != null) controller.setPlayState(state);
        if (listener != null) listener.b(state);
    }

    private void setPlayerState(int state) {
        if (controller != null) controller.setPlayerState(state);
        if (listener != null) listener.a(state);
    }

    @SuppressWarnings("deprecation")
    private boolean onMobileNetwork() {
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }
}
