package com.ixbeto.ynfl.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Payment countdown shown in a TextView: the time left of a window that opens at the order's
 * creation time. strat() and strat2() use a 15-minute window, strat3() the minutes given to the
 * constructor. Liseter.onfinish() runs when the window is over.
 */
public class DaojiUtils {
    private final TextView textView;
    private final long startMillis;
    private final Liseter liseter;
    private final int minutes;
    private CountDownTimer timer;

    public DaojiUtils(TextView textView, long startMillis, Liseter liseter) {
        this(textView, startMillis, liseter, 15);
    }

    public DaojiUtils(TextView textView, long startMillis, Liseter liseter, int minutes) {
        this.textView = textView;
        this.startMillis = startMillis;
        this.liseter = liseter;
        this.minutes = minutes;
    }

    /** "yyyy-MM-dd HH:mm:ss" to epoch milliseconds, as text */
    public static String dateToStamp(String time) throws ParseException {
        return String.valueOf(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time.replace('T', ' ')).getTime());
    }

    /** "去支付 mm:ss" */
    public void strat() {
        start(15, "去支付 ");
    }

    /** "剩余 mm:ss" */
    public void strat2() {
        start(15, "剩余 ");
    }

    public void strat3() {
        start(minutes, "剩余 ");
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
        }
    }

    private void start(int windowMinutes, final String prefix) {
        stop();
        long left = startMillis + windowMinutes * 60_000L - System.currentTimeMillis();
        if (left <= 0) {
            // after the caller (a row being bound) is done, as a timer's finish would come
            textView.post(liseter::onfinish);
            return;
        }
        timer = new CountDownTimer(left, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long s = millisUntilFinished / 1000;
                textView.setText(String.format(Locale.CHINA, "%s%02d:%02d", prefix, s / 60, s % 60));
            }

            @Override
            public void onFinish() {
                liseter.onfinish();
            }
        }.start();
    }

    public interface Liseter {
        void onfinish();
    }
}
