/*
 * Stand-in for appupdate's DownloadManager, under the obfuscated names the app calls (the app update
 * download can't run here): download reports, on the main thread, a download error to the listener set in
 * its configuration.
 */
package com.azhon.appupdate.c;

import android.app.Activity;

import com.azhon.appupdate.b.b_2;
import com.azhon.appupdate.config.UpdateConfiguration;

import java.io.IOException;

import standin.StandIn;

public class a_2 {

    private static a_2 instance;
    private final UpdateConfiguration configuration = new UpdateConfiguration();

    /** getInstance */
    public static synchronized a_2 a(Activity activity) {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }

    /** setApkName */
    public a_2 b(String apkName) {
        return this;
    }

    /** setApkUrl */
    public a_2 a(String apkUrl) {
        return this;
    }

    /** setSmallIcon */
    public a_2 a(int smallIcon) {
        return this;
    }

    /** getConfiguration */
    public UpdateConfiguration f() {
        return configuration;
    }

    /** download */
    public void l() {
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                b_2 listener = configuration.getListener();
                if (listener != null) {
                    listener.a(new IOException("no app update download here"));
                }
            }
        });
    }
}
