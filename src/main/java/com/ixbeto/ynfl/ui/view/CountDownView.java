/*
 * A row of six text views in fixed order (hour, colon, minute, colon, second and a hidden single
 * text) shares one remaining-seconds counter with a main-thread runnable. setCountTime sets the
 * counter and redraws, and startCountDown schedules the first tick one second later. Each tick
 * lowers the counter by one and redraws, then either reschedules itself or, at zero, calls the end
 * listener once. Switching to single mode hides the clock parts and shows only the single text,
 * which show then fills instead.
 */
package com.ixbeto.ynfl.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

/**
 * Counts down to zero as "HH:mm:ss", once a second. Each part (hour, minute, second and the two
 * colons) is styled through the chained setters; the end listener runs when the count reaches 0.
 * setTotalTime or setDisplayText switch to single mode: one text showing the seconds left and the
 * suffix ("29s").
 */
public class CountDownView extends LinearLayout {

    /**
     * One value only; its gravity constant is applied by the gravity setters.
     */
    public enum TextGravity {
        GRAVITY_CENTER(Gravity.CENTER);

        final int gravity;

        TextGravity(int gravity) {
            this.gravity = gravity;
        }
    }

    public interface CountDownEndListener {
        void onCountDownEnd();
    }

    private final TextView hour;
    private final TextView hourColon;
    private final TextView minute;
    private final TextView minuteColon;
    private final TextView second;
    private final TextView single;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Decrements before drawing, so from 3 the texts read 2, 1 and 0, and the listener runs right
     * after 0 is shown.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            remaining--;
            show();
            // At zero or below the runnable is not posted again, which ends the count.
            if (remaining <= 0) {
                if (endListener != null) {
                    endListener.onCountDownEnd();
                }
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };
    private long remaining;
    private CountDownEndListener endListener;
    private boolean singleMode;
    private String suffixText = "";

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        hour = part("00");
        hourColon = part(":");
        minute = part("00");
        minuteColon = part(":");
        second = part("00");
        single = part("");
        single.setVisibility(GONE);
    }

    private TextView part(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        addView(view);
        return view;
    }

    private void show() {
        // Clamps, so a negative counter still shows zero.
        long left = Math.max(remaining, 0);
        if (singleMode) {
            single.setText(left + suffixText);
            return;
        }
        // Hours are not wrapped at 24: 3661 gives 01:01:01 and 90000 gives 25:00:00.
        hour.setText(String.format(Locale.US, "%02d", left / 3600));
        minute.setText(String.format(Locale.US, "%02d", left / 60 % 60));
        second.setText(String.format(Locale.US, "%02d", left % 60));
    }

    /** The time left, in seconds. */
    public CountDownView setCountTime(long seconds) {
        remaining = seconds;
        show();
        return this;
    }

    /**
     * Removing any pending tick first keeps a single tick scheduled, so a second start does not
     * double the speed. A counter of 0 or less starts nothing and never calls the end listener.
     */
    public CountDownView startCountDown() {
        handler.removeCallbacks(tick);
        if (remaining > 0) {
            handler.postDelayed(tick, 1000);
        }
        return this;
    }

    public void cancelCountDown() {
        handler.removeCallbacks(tick);
    }

    /**
     * Same effect as cancelCountDown; the counter keeps its value, so startCountDown resumes from
     * it.
     */
    public void stopCountDown() {
        cancelCountDown();
    }

    /**
     * Shares one field with setSingleCountDownEndListener, so whichever is called last sets the
     * listener.
     */
    public void setCountDownEndListener(CountDownEndListener listener) {
        endListener = listener;
    }

    /**
     * Same field as setCountDownEndListener.
     */
    public void setSingleCountDownEndListener(CountDownEndListener listener) {
        endListener = listener;
    }

    /**
     * One-way: nothing turns single mode off, and once it is on, later calls do nothing.
     */
    private void useSingleMode() {
        if (!singleMode) {
            singleMode = true;
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setVisibility(getChildAt(i) == single ? VISIBLE : GONE);
            }
        }
    }

    /** Shows text in single mode until the next tick replaces it. */
    public void setDisplayText(String text) {
        useSingleMode();
        single.setText(text);
    }

    /** The time left in single mode, in seconds; the text shows it from the next tick. */
    public void setTotalTime(int seconds) {
        useSingleMode();
        remaining = seconds;
    }

    /**
     * A null suffix is stored as empty, so show never appends "null".
     */
    public void setSuffixText(String suffix) {
        suffixText = suffix == null ? "" : suffix;
    }

    /**
     * Colours only the single text, since the clock parts have their own setters. Color.parseColor
     * throws IllegalArgumentException for an unparsable string, as in every colour setter here.
     */
    public void setTextColor(String color) {
        single.setTextColor(Color.parseColor(color));
    }

    public CountDownView setCountDownBackgroundColor(String color) {
        setBackgroundColor(Color.parseColor(color));
        return this;
    }

    public CountDownView setHourBackgroundRes(int res) {
        hour.setBackgroundResource(res);
        return this;
    }

    public CountDownView setHourTextColor(String color) {
        hour.setTextColor(Color.parseColor(color));
        return this;
    }

    public CountDownView setHourGravity(TextGravity gravity) {
        hour.setGravity(gravity.gravity);
        return this;
    }

    /**
     * The size is in sp, as in the other size setters.
     */
    public CountDownView setHourTextSize(float sp) {
        hour.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return this;
    }

    /**
     * The horizontal value goes left and right and the vertical one top and bottom, in pixels.
     */
    public CountDownView setHourPadding(int horizontal, int vertical) {
        hour.setPadding(horizontal, vertical, horizontal, vertical);
        return this;
    }

    public CountDownView setHourColonTextColor(String color) {
        hourColon.setTextColor(Color.parseColor(color));
        return this;
    }

    public CountDownView setHourColonGravity(TextGravity gravity) {
        hourColon.setGravity(gravity.gravity);
        return this;
    }

    public CountDownView setHourColonTextSize(float sp) {
        hourColon.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return this;
    }

    public CountDownView setMinuteBackgroundRes(int res) {
        minute.setBackgroundResource(res);
        return this;
    }

    public CountDownView setMinuteTextColor(String color) {
        minute.setTextColor(Color.parseColor(color));
        return this;
    }

    public CountDownView setMinuteTextSize(float sp) {
        minute.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return this;
    }

    public CountDownView setMinutePadding(int horizontal, int vertical) {
        minute.setPadding(horizontal, vertical, horizontal, vertical);
        return this;
    }

    public CountDownView setMinuteColonTextColor(String color) {
        minuteColon.setTextColor(Color.parseColor(color));
        return this;
    }

    public CountDownView setMinuteColonTextSize(float sp) {
        minuteColon.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return this;
    }

    public CountDownView setSecondBackgroundRes(int res) {
        second.setBackgroundResource(res);
        return this;
    }

    public CountDownView setSecondTextColor(String color) {
        second.setTextColor(Color.parseColor(color));
        return this;
    }

    public CountDownView setSecondTextSize(float sp) {
        second.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return this;
    }
}
