/*
 * Stand-in for an internal of the GY one-click-login SDK (the SDK can't run here), written from its callers
 * in the in-repo com.g.gysdk pieces: Base64 text of bytes (real, android.util.Base64).
 */
package com.g.gysdk.common.util;

import android.util.Base64;

public class Base64Encoder {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
