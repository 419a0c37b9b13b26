/*
 * Small working replacement of DKPlayer's TitleView under the name the code uses: the title bar,
 * shown with the controls in full screen.
 */
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dueeeke.videoplayer.a.c_2;
import com.dueeeke.videoplayer.controller.a_2;
import com.dueeeke.videoplayer.controller.b_2;

public class TitleView extends FrameLayout implements b_2 {
    private a_2 controlWrapper;
    private final TextView title;

    public TitleView(Context context) {
        super(context);
        title = new TextView(context);
        title.setTextColor(0xFFFFFFFF);
        title.setSingleLine(true);
        title.setBackgroundColor(0x66000000);
        int pad = c_2.a(context, 12);
        title.setPadding(pad, pad, pad, pad);
        title.setVisibility(GONE);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    @Override
    public void a(a_2 controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void a(boolean isVisible, Animation anim) {
        boolean show = isVisible && controlWrapper != null && controlWrapper.o();
        title.setVisibility(show ? VISIBLE : GONE);
        if (show && anim != null) title.startAnimation(anim);
    }

    @Override
    public void a(int playState) {
    }

    @Override
    public void b(int playerState) {
        // This only hides the title. Entering full screen while the controls show leaves it hidden
        // until the next show, whereas DKPlayer's TitleView shows it at once, with a back button.
        if (controlWrapper == null || !controlWrapper.o()) title.setVisibility(GONE);
    }

    @Override
    public void a(int duration, int position) {
    }

    @Override
    public void a(boolean isLocked) {
        if (isLocked) title.setVisibility(GONE);
    }
}
