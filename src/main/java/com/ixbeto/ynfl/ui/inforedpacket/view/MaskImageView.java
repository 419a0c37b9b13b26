/*
 * ImageView that, once showMask() is called, paints maskColor over the whole canvas after the
 * image itself is drawn. setMaskColor returns this so it can be chained.
 */
package com.ixbeto.ynfl.ui.inforedpacket.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Using as the cover, displays the mask color.
 */
@SuppressLint("AppCompatCustomView")
public class MaskImageView extends ImageView {

    private Context context;

    public MaskImageView(Context context) {
        super(context);this.context = context;
    }

    public MaskImageView(Context context, AttributeSet attrs) {
        super(context, attrs);this.context = context;
    }

    public MaskImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);this.context = context;
    }

    private int maskColor = Color.parseColor("");

    /**
     * Only showMask() changes this, and only to true, so once set the mask stays on for the life
     * of the view.
     */
    private boolean masking = false;

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        // The image is drawn first so the mask color lies over it; a translucent color tints the
        // image rather than hiding it.
        super.onDraw(canvas);
        if (masking) {
            //绘制提示颜色
            canvas.drawColor(maskColor);
        }
    }

    /**
     * Setting the color does not invalidate, so a new color appears on the next redraw, such as
     * the one showMask() requests.
     */
    public MaskImageView setMaskColor(int color) {
        maskColor = color;
        return this;
    }

    public void showMask() {
        masking = true;
        invalidate();
    }
}
