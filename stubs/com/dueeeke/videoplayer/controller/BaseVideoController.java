/*
 * Small working replacement of DKPlayer's BaseVideoController under the names the code uses (real
 * addControlComponent/setPlayState and the obfuscated members below). It holds the control parts,
 * tells them the player's states and progress, shows and hides them, and keeps the lock state.
 * Fields: c is the ControlWrapper, d the Activity behind the context.
 */
package com.dueeeke.videoplayer.controller;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.a.c_2;
import com.dueeeke.videoplayer.player.VideoView;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class BaseVideoController extends FrameLayout {
    private static final int HIDE_AFTER_MS = 4000;

    protected a_2 c;
    protected Activity d;
    private final Map<b_2, Boolean> components = new LinkedHashMap<>();
    private boolean showing;
    private boolean locked;
    private int playState;
    private final Runnable hideRunnable = this::hide;
    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            if (c == null || !c.isPlaying()) return;
            int duration = c.getDuration();
            int position = c.getCurrentPosition();
            for (b_2 component : components.keySet()) component.a(duration, position);
            postDelayed(this, 1000);
        }
    };

    public BaseVideoController(Context context) {
        this(context, null);
    }

    public BaseVideoController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (getLayoutId() != 0) LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        d = c_2.e(context);
        a();
    }

    protected abstract int getLayoutId();

    /** initView: runs once the layout is inflated */
    protected void a() {
    }

    public void setMediaPlayer(VideoView<?> player) {
        c = new a_2(player, this);
        for (b_2 component : components.keySet()) component.a(c);
    }

    /** addControlComponent */
    public void a(b_2... parts) {
        for (b_2 part : parts) a(part, false);
    }

    public void addControlComponent(b_2... parts) {
        a(parts);
    }

    /** addControlComponent: a private part stays where it is; any other is added to this view. */
    public void a(b_2 part, boolean isPrivate) {
        components.put(part, isPrivate);
        if (c != null) part.a(c);
        View view = part.getView();
        if (view != null && !isPrivate) {
            if (view.getParent() instanceof android.view.ViewGroup) ((android.view.ViewGroup) view.getParent()).removeView(view);
            addView(view, 0);
        }
    }

    public void setPlayState(int state) {
        playState = state;
        for (b_2 component : components.keySet()) component.a(state);
        if (state == VideoView.STATE_IDLE) {
            setLocked(false);
            showing = false;
            removeCallbacks(hideRunnable);
        }
        removeCallbacks(progressRunnable);
        if (state == VideoView.STATE_PLAYING) post(progressRunnable);
        b(state);
    }

    public void setPlayerState(int state) {
        for (b_2 component : components.keySet()) component.b(state);
        a(state);
    }

    /** onPlayStateChanged */
    protected void b(int playState) {
    }

    /** onPlayerStateChanged */
    protected void a(int playerState) {
    }

    /** onLockStateChanged */
    protected void a(boolean isLocked) {
    }

    /** onVisibilityChanged */
    protected void a(boolean isVisible, Animation anim) {
    }

    /** onBackPressed: true when the press was used here */
    public boolean b() {
        return false;
    }

    /** show */
    public void f() {
        removeCallbacks(hideRunnable);
        if (!showing) {
            showing = true;
            changeVisibility(true);
        }
        if (playState == VideoView.STATE_PLAYING) postDelayed(hideRunnable, HIDE_AFTER_MS);
    }

    public void hide() {
        removeCallbacks(hideRunnable);
        if (!showing) return;
        showing = false;
        changeVisibility(false);
    }

    private void changeVisibility(boolean visible) {
        Animation anim = visible ? new AlphaAnimation(0f, 1f) : new AlphaAnimation(1f, 0f);
        anim.setDuration(300);
        if (!locked) {
            for (b_2 component : components.keySet()) component.a(visible, anim);
        }
        a(visible, anim);
    }

    /** isShowing */
    public boolean g() {
        return showing;
    }

    /** isLocked */
    public boolean j() {
        return locked;
    }

    public void setLocked(boolean locked) {
        if (this.locked == locked) return;
        this.locked = locked;
        for (b_2 component : components.keySet()) component.a(locked);
        a(locked);
    }

    /** hasCutout */
    public boolean m() {
        // This is fixed at false, and getCutoutHeight at 0, whereas DKPlayer's controller checks
        // the window for a display cutout.
        return false;
    }

    public int getCutoutHeight() {
        return 0;
    }

    /** stopFullScreen */
    protected boolean q() {
        if (d == null || c == null) return false;
        d.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        c.n();
        return true;
    }

    public void toggleShowState() {
        if (showing) hide();
        else f();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(hideRunnable);
        removeCallbacks(progressRunnable);
    }
}
