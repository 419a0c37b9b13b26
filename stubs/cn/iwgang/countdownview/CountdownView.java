/*
 * Small working replacement of CountdownView (cn.iwgang) under the names the code uses: a(millis)
 * starts counting down, the text shows the time left (HH:mm:ss, or mm:ss under an hour) each second,
 * and the end listener is called at zero.
 */
package cn.iwgang.countdownview;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

public class CountdownView extends TextView {
    public interface OnCountdownEndListener {
        void onEnd(CountdownView cv);
    }

    private OnCountdownEndListener endListener;
    private long endAt;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = endAt - SystemClock.elapsedRealtime();
            show(left);
            if (left > 0) {
                postDelayed(this, left % 1000 == 0 ? 1000 : left % 1000);
            } else if (endListener != null) {
                endListener.onEnd(CountdownView.this);
            }
        }
    };

    public CountdownView(Context context) {
        this(context, null);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** start counting down from millis */
    public void a(long millis) {
        removeCallbacks(tick);
        endAt = SystemClock.elapsedRealtime() + millis;
        if (millis <= 0) {
            show(0);
            return;
        }
        tick.run();
    }

    public void setOnCountdownEndListener(OnCountdownEndListener listener) {
        this.endListener = listener;
    }

    private void show(long left) {
        long seconds = (Math.max(left, 0) + 999) / 1000;
        long h = seconds / 3600;
        long m = seconds / 60 % 60;
        long s = seconds % 60;
        setText(h > 0 ? String.format(Locale.US, "%02d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", m, s));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (endAt > SystemClock.elapsedRealtime()) {
            removeCallbacks(tick);
            tick.run();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(tick);
    }
}
