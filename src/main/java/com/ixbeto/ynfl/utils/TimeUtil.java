package com.ixbeto.ynfl.utils;

import android.text.TextUtils;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and amount formatting. Server times come as epoch milliseconds or as
 * "yyyy-MM-dd HH:mm:ss" (a "T" in place of the space and a date alone are read too).
 */
public class TimeUtil {
    /** two-decimal amounts */
    public static final DecimalFormat df = new DecimalFormat("0.00");
    /** dates sent with range requests */
    public static final SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    public static final SimpleDateFormat formatMontySecond = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    /** seconds since the epoch, as sent in signed headers */
    public static String getTimetamp() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /** the parsed time in milliseconds, or -1 when it can't be read */
    private static long millis(String time) {
        if (TextUtils.isEmpty(time)) {
            return -1;
        }
        String t = time.trim().replace('T', ' ');
        if (t.matches("\\d{10,}")) {
            return Long.parseLong(t);
        }
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy/MM/dd HH:mm:ss"};
        for (String p : patterns) {
            try {
                return new SimpleDateFormat(p, Locale.CHINA).parse(t).getTime();
            } catch (ParseException e) {
                // try the next pattern
            }
        }
        return -1;
    }

    private static String format(String time, String pattern) {
        long m = millis(time);
        return m < 0 ? (time == null ? "" : time) : getDate2String(m, pattern);
    }

    public static String getDate2String(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /** seconds since the epoch; pattern null reads the formats above */
    public static long timeStamp(String time, String pattern) {
        if (pattern != null) {
            try {
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(time).getTime() / 1000;
            } catch (ParseException e) {
                return 0;
            }
        }
        return Math.max(millis(time), 0) / 1000;
    }

    /** true while the given end time is still ahead; an empty end time never expires */
    public static boolean compleCurrentTimed(String endTime) {
        if (TextUtils.isEmpty(endTime)) {
            return true;
        }
        return millis(endTime) > System.currentTimeMillis();
    }

    public static String HHmm(String time) {
        return format(time, "HH:mm");
    }

    public static String mmddss(String time) {
        return format(time, "MM-dd HH:mm");
    }

    public static String mmddHHmm(String time) {
        return format(time, "MM-dd HH:mm");
    }

    public static String yyyyMMddss(String time) {
        return format(time, "yyyy-MM-dd");
    }

    public static String millis2StringDay(String time) {
        return format(time, "yyyy.MM.dd");
    }

    public static String millis2StringMins(String time) {
        return format(time, "yyyy-MM-dd HH:mm");
    }

    public static String formatMonty(Date date) {
        return new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(date);
    }

    /** a day in the previous month (true) or in this month (false) */
    public static Date getLastMonth(boolean last) {
        Calendar calendar = Calendar.getInstance();
        if (last) {
            calendar.add(Calendar.MONTH, -1);
        }
        return calendar.getTime();
    }

    /** a file-name stamp such as 20240131154501 */
    public static String fileName() {
        return getDate2String(System.currentTimeMillis(), "yyyyMMddHHmmss");
    }
}
