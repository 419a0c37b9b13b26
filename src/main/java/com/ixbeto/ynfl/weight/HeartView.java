/*
 * showHeart restarts a scale-then-fade animation on the view itself, and onDraw paints the heart
 * across the view's full bounds, so the heart's size follows the view's size.
 */
package com.ixbeto.ynfl.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A red heart that pops up and fades out each time showHeart() is called (a "like" on a video).
 */
public class HeartView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public HeartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFF3B5C);
        // Hidden until the first showHeart.
        setAlpha(0f);
    }

    public void showHeart() {
        // Cancelling first lets a quick second tap restart from 0.4 instead of running on top of
        // the old animation.
        animate().cancel();
        setScaleX(0.4f);
        setScaleY(0.4f);
        setAlpha(1f);
        animate().scaleX(1f).scaleY(1f).setDuration(300)
                .withEndAction(() -> animate().alpha(0f).setDuration(400).start())
                .start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        path.reset();
        // Two cubic curves run from the bottom tip (w/2, 0.9h) up to the notch (w/2, 0.25h) and
        // back; control points beyond the sides, at -0.2w and 1.2w, round out the lobes.
        path.moveTo(w / 2, h * 0.9f);
        path.cubicTo(-w * 0.2f, h * 0.45f, w * 0.2f, -h * 0.1f, w / 2, h * 0.25f);
        path.cubicTo(w * 0.8f, -h * 0.1f, w * 1.2f, h * 0.45f, w / 2, h * 0.9f);
        canvas.drawPath(path, paint);
    }
}
