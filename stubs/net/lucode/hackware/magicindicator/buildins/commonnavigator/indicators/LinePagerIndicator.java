/*
 * Small working replacement of MagicIndicator's LinePagerIndicator: a line along the bottom under
 * the selected title (its width in MODE_EXACTLY, else the title's width).
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    /**
     * MagicIndicator's MODE_WRAP_CONTENT (1) is absent here, and any mode but MODE_EXACTLY draws
     * the title's full width.
     */
    public static final int MODE_EXACTLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mode = MODE_MATCH_EDGE;
    private float lineWidth;
    private float lineHeight;
    private int left;
    private int right;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * This stub uses only the first colour; MagicIndicator picks a colour from the list by page
     * index.
     */
    public void setColors(Integer... colors) {
        if (colors.length > 0) {
            paint.setColor(colors[0]);
        }
        invalidate();
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    @Override
    public void a(int left, int right) {
        this.left = left;
        this.right = right;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float start = left;
        float end = right;
        if (mode == MODE_EXACTLY) {
            float centre = (left + right) / 2f;
            start = centre - lineWidth / 2;
            end = centre + lineWidth / 2;
        }
        canvas.drawRect(start, getHeight() - lineHeight, end, getHeight(), paint);
    }
}
