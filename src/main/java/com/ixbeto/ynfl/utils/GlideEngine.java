package com.ixbeto.ynfl.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** the image loader handed to the media picker: loads through Glide */
public class GlideEngine {
    private static final GlideEngine INSTANCE = new GlideEngine();

    public static GlideEngine createGlideEngine() {
        return INSTANCE;
    }

    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
