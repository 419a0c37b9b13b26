/*
 * transform paints the source through a clamped BitmapShader into a pooled ARGB_8888 bitmap of the
 * same size, limited to a rounded rectangle. The output therefore keeps the input's size, and
 * outWidth and outHeight are not used. Glide tells instances apart by ID plus the three settings,
 * in the disk cache key and in equals and hashCode alike.
 */
package com.ixbeto.ynfl.weight;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation rounding all corners, or one corner, of a picture; margin insets the
 * picture by that many pixels on every side.
 */
public class RoundedCornersTransformation extends BitmapTransformation {
    private static final String ID = "com.ixbeto.ynfl.weight.RoundedCornersTransformation";

    public enum CornerType {
        ALL, TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT
    }

    private final int radius;
    private final int margin;
    private final CornerType cornerType;

    public RoundedCornersTransformation(int radius, int margin) {
        this(radius, margin, CornerType.ALL);
    }

    public RoundedCornersTransformation(int radius, int margin, CornerType cornerType) {
        this.radius = radius;
        this.margin = margin;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // Marks the bitmap as having alpha, so areas outside the path count as transparent.
        bitmap.setHasAlpha(true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float r = radius;
        // Eight values, an x and a y radius per corner, in the order top-left, top-right,
        // bottom-right, bottom-left; only the chosen corner gets r.
        float[] radii;
        switch (cornerType) {
            case TOP_LEFT:
                radii = new float[]{r, r, 0, 0, 0, 0, 0, 0};
                break;
            case TOP_RIGHT:
                radii = new float[]{0, 0, r, r, 0, 0, 0, 0};
                break;
            case BOTTOM_RIGHT:
                radii = new float[]{0, 0, 0, 0, r, r, 0, 0};
                break;
            case BOTTOM_LEFT:
                radii = new float[]{0, 0, 0, 0, 0, 0, r, r};
                break;
            default:
                radii = new float[]{r, r, r, r, r, r, r, r};
        }
        Path path = new Path();
        // The shader is not shifted, so margin crops the picture's border instead of moving the
        // picture: on a 100x100 picture, margin 5 shows pixels 5 to 95.
        path.addRoundRect(new RectF(margin, margin, width - margin, height - margin), radii, Path.Direction.CW);
        new Canvas(bitmap).drawPath(path, paint);
        return bitmap;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update((ID + radius + margin + cornerType).getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransformation
                && ((RoundedCornersTransformation) o).radius == radius
                && ((RoundedCornersTransformation) o).margin == margin
                && ((RoundedCornersTransformation) o).cornerType == cornerType;
    }

    @Override
    public int hashCode() {
        // For example, radius 8, margin 2 and TOP_RIGHT (ordinal 2) add 80000 + 200 + 2 to the
        // ID's hash.
        return ID.hashCode() + radius * 10000 + margin * 100 + cornerType.ordinal();
    }
}
