/*
 * Clips the image to a rounded rectangle of radius 6dp before normal drawing. setRoundMode picks
 * which corners are rounded and triggers a redraw.
 */
package com.ixbeto.ynfl.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView with rounded corners. Mode 0 draws square corners, 1 rounds all four, 2 the left
 * two, 3 the top two.
 */
public class RoundImgView extends AppCompatImageView {
    private final Path path = new Path();
    private final float radius;
    private int roundMode = 1;

    public RoundImgView(Context context) {
        this(context, null);
    }

    public RoundImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 6dp converted to pixels, for example 18px at density 3.
        radius = 6 * context.getResources().getDisplayMetrics().density;
    }

    public void setRoundMode(int mode) {
        roundMode = mode;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (roundMode != 0) {
            float r = radius;
            float[] radii;
            if (roundMode == 2) {
                // Radii come in x,y pairs clockwise from top-left, so mode 2 rounds top-left and
                // bottom-left. Any mode other than 0, 2 or 3 rounds all four corners.
                radii = new float[]{r, r, 0, 0, 0, 0, r, r};
            } else if (roundMode == 3) {
                radii = new float[]{r, r, r, r, 0, 0, 0, 0};
            } else {
                radii = new float[]{r, r, r, r, r, r, r, r};
            }
            // The path is reused and reset on every draw, then sized to the current view bounds.
            path.reset();
            path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radii, Path.Direction.CW);
            // Clipping comes before super.onDraw so the image is drawn inside the path.
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }
}
