/*
 * Shadow of Glide 4's RequestOptions adding the obfuscated members the code calls: b(res)
 * placeholder, a(res) error, g() centerCrop, i() fitCenter, k() circleCrop, l() dontAnimate. Keeps
 * the static factories Glide itself and the code use (the rest of the real class is unused here).
 */
package com.bumptech.glide.request;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class RequestOptions extends BaseRequestOptions<RequestOptions> {
    public static RequestOptions skipMemoryCacheOf(boolean skipMemoryCache) {
        return new RequestOptions().skipMemoryCache(skipMemoryCache);
    }

    public static RequestOptions diskCacheStrategyOf(DiskCacheStrategy diskCacheStrategy) {
        return new RequestOptions().diskCacheStrategy(diskCacheStrategy);
    }

    public static RequestOptions signatureOf(Key signature) {
        return new RequestOptions().signature(signature);
    }

    public static RequestOptions decodeTypeOf(Class<?> resourceClass) {
        return new RequestOptions().decode(resourceClass);
    }

    public static RequestOptions bitmapTransform(Transformation<Bitmap> transformation) {
        return new RequestOptions().transform(transformation);
    }

    /** placeholder */
    public RequestOptions b(int resourceId) {
        return placeholder(resourceId);
    }

    /** error */
    public RequestOptions a(int resourceId) {
        return error(resourceId);
    }

    /** centerCrop */
    public RequestOptions g() {
        return centerCrop();
    }

    /** fitCenter */
    public RequestOptions i() {
        return fitCenter();
    }

    /** circleCrop */
    public RequestOptions k() {
        return circleCrop();
    }

    /** dontAnimate */
    public RequestOptions l() {
        return dontAnimate();
    }
}
