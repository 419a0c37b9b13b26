package com.ixbeto.ynfl.base.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dueeeke.videoplayer.player.VideoView;

/**
 * Full-screen video pages: shows getLayoutResId() with getTitleResId() as title, then
 * initVideo(), where the subclass makes its videoView.
 */
public abstract class BaseVideoActivity<T extends VideoView> extends AppCompatActivity {
    protected T videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        setTitle(getTitleResId());
        initVideo();
    }

    protected abstract int getLayoutResId();

    protected abstract int getTitleResId();

    protected void initVideo() {
    }
}
