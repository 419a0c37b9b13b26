/*
 * Small working replacement of zbar's QRUtils (obfuscated `utils.d`) under the names the code uses:
 * a() the instance, d(text) createQRCode (see QRUtils).
 */
package cn.bertsir.zbar.utils;

import android.graphics.Bitmap;

public class d_2 extends QRUtils {
    public static d_2 a() {
        return (d_2) getInstance();
    }

    /** createQRCode */
    public Bitmap d(String content) {
        return createQRCode(content);
    }
}
