/*
 * Glide under the obfuscated name the code uses: a(context)/b(context) with, then on that e()
 * asBitmap, a(url) load, and on the request a(url) load, a(options) apply, a(w, h) submit,
 * a(imageView) into. Hands on to the real Glide 4.
 */
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ViewTarget;

public final class b_2 {
    private final RequestManager manager;

    private b_2(RequestManager manager) {
        this.manager = manager;
    }

    /** with */
    public static b_2 a(Context context) {
        return new b_2(Glide.with(context));
    }

    /** with */
    public static b_2 b(Context context) {
        return a(context);
    }

    /** asBitmap */
    public Request<Bitmap> e() {
        return new Request<>(manager.asBitmap());
    }

    /** load */
    public Request<Drawable> a(String url) {
        return new Request<>(manager.load(url));
    }

    /** A RequestBuilder under the obfuscated member names. */
    public static final class Request<T> {
        private final RequestBuilder<T> builder;

        Request(RequestBuilder<T> builder) {
            this.builder = builder;
        }

        /** load */
        public Request<T> a(String url) {
            return new Request<>(builder.load(url));
        }

        /** apply */
        public Request<T> a(RequestOptions options) {
            return new Request<>(builder.apply(options));
        }

        /** submit */
        public FutureTarget<T> a(int width, int height) {
            return builder.submit(width, height);
        }

        /** into */
        public ViewTarget<ImageView, T> a(ImageView view) {
            return builder.into(view);
        }
    }
}
