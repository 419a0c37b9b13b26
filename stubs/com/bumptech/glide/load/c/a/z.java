/*
 * Glide's RoundedCorners transformation under the obfuscated name the code uses (new z(radius));
 * the real class is final, so this one does the same through TransformationUtils.
 */
package com.bumptech.glide.load.c.a;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Rounds a bitmap's corners to a fixed radius through TransformationUtils. Transformations with
 * the same radius compare equal and give the same disk cache key.
 */
public final class z extends BitmapTransformation {
    private static final byte[] ID = "com.bumptech.glide.load.c.a.z".getBytes(StandardCharsets.UTF_8);
    private final int radius;

    public z(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof z && ((z) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return 31 * z.class.getName().hashCode() + radius;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID);
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
