package com.ixbeto.ynfl.core;

import android.content.Context;
import android.util.Log;

/**
 * Error-log upload to the remote log service. That service can't be reached from here, so an
 * entry is written to the device log instead.
 */
public class AliyunLogger {
    private static AliyunLogger instance;

    public static AliyunLogger getInstance(Context context) {
        init(context);
        return instance;
    }

    public static void init(Context context) {
        if (instance == null) {
            instance = new AliyunLogger();
        }
    }

    public static void uploadLog(String content, boolean immediately) {
        Log.e("AliyunLogger", content == null ? "" : content);
    }
}
