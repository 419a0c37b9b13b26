/*
 * Runs on the IntentService worker thread. It copies the response body of the address in the "url"
 * extra into fssh_flk.apk in the app's external files directory, overwriting any earlier file of
 * that name.
 */
package com.ixbeto.ynfl.upgrade;

import android.app.IntentService;
import android.content.Intent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** downloads the update apk named by the "url" extra to the app's files as fssh_flk.apk */
public class MyIntentService extends IntentService {

    public MyIntentService() {
        super("MyIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent or a missing extra means there is nothing to download.
        String url = intent == null ? null : intent.getStringExtra("url");
        if (url == null) {
            return;
        }
        File apk = new File(getExternalFilesDir(null), "fssh_flk.apk");
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                byte[] buffer = new byte[8192];
                int n;
                // Copies in 8192-byte chunks until read reports end of stream.
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } finally {
                // The connection is closed after the streams close, whether or not the copy
                // succeeded.
                connection.disconnect();
            }
        } catch (Exception e) {
            // Any failure deletes the partly written file, so no half-copied apk is left.
            apk.delete();
        }
    }

    /** a screen that shows the download's progress */
    public interface DownloadCallback {
        void showDownloadPercent(int percent);
    }
}
