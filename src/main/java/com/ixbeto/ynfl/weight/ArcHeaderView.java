/*
 * Fills the view with one closed path: straight top and sides down to h - arc, then a single
 * quadratic curve back across the bottom, painted with a horizontal gradient from startColor to
 * endColor.
 */
package com.ixbeto.ynfl.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * Home header background: a left-to-right gradient whose bottom edge bows down in an arc.
 */
public class ArcHeaderView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int startColor = 0xFFFF5548;
    private int endColor = 0xFFFF5548;

    public ArcHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGradientColors(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        int arc = h / 5;
        // Built on each draw, so the gradient spans the current width.
        paint.setShader(new LinearGradient(0, 0, w, 0, startColor, endColor, Shader.TileMode.CLAMP));
        path.reset();
        path.lineTo(w, 0);
        path.lineTo(w, h - arc);
        // With the ends at h - arc and the control point at h + arc, the curve's midpoint lands
        // exactly at h: for h 200, arc 40, the sides stop at 160 and the middle touches 200.
        path.quadTo(w / 2f, h + arc, 0, h - arc);
        path.close();
        canvas.drawPath(path, paint);
    }
}
