/*
 * Small working replacement of MagicIndicator's WrapPagerIndicator: a rounded fill behind the
 * selected title, widened by the horizontal padding.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public class WrapPagerIndicator extends View implements IPagerIndicator {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int horizontalPadding;

    public WrapPagerIndicator(Context context) {
        super(context);
    }

    public void setFillColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setHorizontalPadding(int padding) {
        horizontalPadding = padding;
    }

    @Override
    public void a(int left, int right) {
        rect.set(left - horizontalPadding, 0, right + horizontalPadding, 0);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.top = 0;
        rect.bottom = getHeight();
        // This stub fills the full view height and rounds by half of it; MagicIndicator fits the
        // title's content plus a vertical padding.
        canvas.drawRoundRect(rect, getHeight() / 2f, getHeight() / 2f, paint);
    }
}
