package com.ixbeto.ynfl.weight;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Image engine of the album picker (Matisse): loads thumbnails and pictures with Glide.
 */
public class GlideImageEngine {

    public void loadImage(Context context, ImageView imageView, Uri uri) {
        Glide.with(context).load(uri).into(imageView);
    }
}
