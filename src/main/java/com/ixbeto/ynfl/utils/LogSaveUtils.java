/*
 * Formats a throwable with a timestamp and its cause chain into one string, then sends it through
 * AliyunLogger, immediately or not according to the flag.
 */
package com.ixbeto.ynfl.utils;

import android.content.Context;

import com.ixbeto.ynfl.core.AliyunLogger;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LogSaveUtils {
    public static void saveCrashInfoAli(Throwable ex, Context context, Boolean uploadimmediately) {
        StringBuilder sb = new StringBuilder();
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String date = formatter.format(new Date());
            sb.append("\r\n" + date + "\n");
            StringWriter writer = new StringWriter();
            PrintWriter printWriter = new PrintWriter(writer);
            ex.printStackTrace(printWriter);
            Throwable cause = ex.getCause();
            // Each nested cause's trace is appended in turn, from the direct cause outward.
            while (cause != null) {
                cause.printStackTrace(printWriter);
                cause = cause.getCause();
            }
            printWriter.flush();
            printWriter.close();
            String result = writer.toString();
            sb.append(result);
            // init runs before every upload. Any exception from formatting, init or upload is
            // swallowed, so this method never passes an Exception to its caller.
            AliyunLogger.init(context);
            AliyunLogger.uploadLog(sb.toString(), uploadimmediately);
        } catch (Exception e) {
        }
    }
}
