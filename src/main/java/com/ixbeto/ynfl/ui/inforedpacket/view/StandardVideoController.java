/*
 * Video controller built on GestureVideoController that adds a lock button and a loading spinner
 * from layout_standard_controller. a() looks these views up after super.a(), and the state
 * overrides then drive them. Player-state changes set the layout params, lock visibility and
 * notch-aware margins, while play-state changes show or hide the spinner. Back presses are
 * consumed while j() is true, and otherwise go through q() when c.o() is true.
 */
package com.ixbeto.ynfl.ui.inforedpacket.view;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.blankj.utilcode.util.ToastUtils;
import com.dueeeke.videoplayer.a.c_2;
import com.dueeeke.videoplayer.controller.GestureVideoController;
import com.ixbeto.ynfl.R;

public class StandardVideoController extends GestureVideoController implements View.OnClickListener {

    /**
     * Assigned in a(); the click and state overrides dereference it, so they rely on a() having
     * run first.
     */
    protected ImageView lockButton;
    protected ProgressBar loadingBar;


    public StandardVideoController(Context context) {
        this(context, null);
    }

    public StandardVideoController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StandardVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_standard_controller;
    }

    @Override
    protected void a() {
        super.a();
        lockButton = findViewById(R.id.lock);
        lockButton.setOnClickListener(this);
        loadingBar = findViewById(R.id.loading);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.lock) {
            // The click only forwards to c.q(); the icon and toast change in a(boolean isLocked),
            // not here.
            c.q();
        }
    }

    @Override
    protected void a(boolean isLocked) {
        if (isLocked) {
            lockButton.setImageResource(R.drawable.dkplayer_ic_action_lock_close);
            ToastUtils.showShort(R.string.dkplayer_locked);
        } else {
            lockButton.setImageResource(R.drawable.dkplayer_ic_action_lock_open);
            ToastUtils.showShort(R.string.dkplayer_unlocked);
        }
    }

    @Override
    protected void a(boolean isVisible, Animation anim) {
        // The lock button follows the controls' show and hide only when c.o() is true; otherwise
        // its visibility is left alone. When showing, it animates only if it was GONE, so an
        // already visible button does not restart its animation.
        if (c.o()) {
            if (isVisible) {
                if (lockButton.getVisibility() == GONE) {
                    lockButton.setVisibility(VISIBLE);
                    if (anim != null) {
                        lockButton.startAnimation(anim);
                    }
                }
            } else {
                lockButton.setVisibility(GONE);
                if (anim != null) {
                    lockButton.startAnimation(anim);
                }
            }
        }
    }

    @Override
    protected void a(int playerState) {
        super.a(playerState);
        switch (playerState) {
            // State 10 resets this controller to fill its parent and hides the lock button; state
            // 11 shows the lock button only when g() is true.
            case 10:
                // normal (non full screen) mode
                setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                lockButton.setVisibility(GONE);
                break;
            case 11:
                // full screen mode
                if (g()) {
                    lockButton.setVisibility(VISIBLE);
                } else {
                    lockButton.setVisibility(GONE);
                }
                break;
        }
        // Margins are adjusted only when d is set and m() is true; in other cases the current
        // margins stay.
        if (d == null || !m()) return;
        int orientation = d.getRequestedOrientation();
        int dp24 = c_2.a(getContext(), 24);
        int cutoutHeight = getCutoutHeight();
        // In landscape the cutout height is added on both sides: a dp24 of 72 with an 80 px cutout
        // gives 152 left and right. Portrait and reverse landscape use dp24 alone.
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) lockButton.getLayoutParams();
            lp.setMargins(dp24, 0, dp24, 0);
        } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) lockButton.getLayoutParams();
            lp.setMargins(dp24 + cutoutHeight, 0, dp24 + cutoutHeight, 0);
        } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) lockButton.getLayoutParams();
            lp.setMargins(dp24, 0, dp24, 0);
        }
    }

    @Override
    protected void b(int playState) {
        super.b(playState);
        // Play state 0 clears the lock selection and hides the spinner; 1 and 6 show the spinner;
        // -1, 2, 3, 4 and 7 hide it; 5 hides both the spinner and the lock button and clears the
        // selection. Any other value leaves both views unchanged.
        switch (playState) {
            case 0:
                lockButton.setSelected(false);
                loadingBar.setVisibility(GONE);
                break;
            case 1:
            case 6:
                loadingBar.setVisibility(VISIBLE);
                break;
            case -1:
            case 2:
            case 3:
            case 4:
            case 7:
                loadingBar.setVisibility(GONE);
                break;
            case 5:
                loadingBar.setVisibility(GONE);
                lockButton.setVisibility(GONE);
                lockButton.setSelected(false);

                break;
        }
    }


    @Override
    public boolean b() {
        if (j()) {
            f();
            Toast.makeText(getContext(), R.string.dkplayer_lock_tip, Toast.LENGTH_SHORT).show();
            return true;
        }
        if (c.o()) {
            return q();
        }
        return super.b();
    }
}
