/*
 * Stand-in for appupdate's OnDownloadListener, under the obfuscated names the app implements (no download
 * can run here; the stand-in DownloadManager calls only a(Exception)).
 */
package com.azhon.appupdate.b;

import java.io.File;

public interface b_2 {

    /** start */
    void d();

    /** downloading */
    void a(int max, int progress);

    /** done */
    void a(File apk);

    void cancel();

    /** error */
    void a(Exception e);

    /** overridden by the app too; never called here */
    void v_();
}
