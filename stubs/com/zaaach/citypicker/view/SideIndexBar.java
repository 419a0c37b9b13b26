/*
 * Small working replacement of CityPicker's SideIndexBar under the names the code uses: a vertical
 * A-Z index; touching a letter shows it in the overlay text view (a(overlay)) and calls the
 * listener (a(listener)) with the letter and its index.
 */
package com.zaaach.citypicker.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public class SideIndexBar extends View {
    /** OnIndexTouchedChangedListener */
    public interface a_2 {
        void a(String letter, int position);
    }

    private static final String[] LETTERS = new String[26];

    static {
        for (int i = 0; i < 26; i++) LETTERS[i] = String.valueOf((char) ('A' + i));
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TextView overlay;
    private a_2 listener;
    private int navigationBarHeight;
    private int touched = -1;

    public SideIndexBar(Context context) {
        this(context, null);
    }

    public SideIndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setNavigationBarHeight(int height) {
        navigationBarHeight = height;
        invalidate();
    }

    /** setOverlayTextView */
    public SideIndexBar a(TextView overlay) {
        this.overlay = overlay;
        return this;
    }

    /** setOnIndexChangedListener */
    public SideIndexBar a(a_2 listener) {
        this.listener = listener;
        return this;
    }

    private float itemHeight() {
        return (float) Math.max(getHeight() - navigationBarHeight, 1) / LETTERS.length;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = itemHeight();
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == touched ? 0xFF333333 : 0xFF999999);
            canvas.drawText(LETTERS[i], getWidth() / 2f, h * i + h / 2 - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                int index = (int) (event.getY() / itemHeight());
                if (index >= 0 && index < LETTERS.length && index != touched) {
                    touched = index;
                    if (overlay != null) {
                        overlay.setVisibility(VISIBLE);
                        overlay.setText(LETTERS[index]);
                    }
                    if (listener != null) listener.a(LETTERS[index], index);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touched = -1;
                if (overlay != null) overlay.setVisibility(GONE);
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
