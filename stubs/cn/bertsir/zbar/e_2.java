/*
 * Stand-in for zbar's QrManager, under the obfuscated name the app calls (the camera scanner can't run
 * here). startScan answers on the main thread with the text of the setting ynfl.scan (a Java system
 * property), of the type in ynfl.scan.type (1 = QR code, the default; 3 = the scanner page's custom
 * button); with ynfl.scan unset the user cancelled, and, as with zbar, the callback is not called.
 */
package cn.bertsir.zbar;

import android.app.Activity;

import standin.StandIn;

public class e_2 {

    public static final String SETTING = "ynfl.scan";
    public static final String TYPE_SETTING = "ynfl.scan.type";

    /** ScanResult */
    public static class ScanResult {
        public String content;
        public int type;
    }

    /** OnScanResultCallback.onScanSuccess */
    public interface a_2 {
        void a(ScanResult result);
    }

    private static final e_2 INSTANCE = new e_2();

    /** getInstance */
    public static e_2 a() {
        return INSTANCE;
    }

    /** init */
    public e_2 a(d_2 config) {
        return this;
    }

    /** startScan */
    public void a(Activity activity, final a_2 callback) {
        final String text = StandIn.setting(SETTING);
        if (text == null) {
            return;
        }
        final String type = StandIn.setting(TYPE_SETTING);
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                ScanResult result = new ScanResult();
                result.content = text;
                result.type = type == null ? 1 : Integer.parseInt(type.trim());
                callback.a(result);
            }
        });
    }
}
