/*
 * Stand-in for an internal of the GY one-click-login SDK (the SDK can't run here), written from its callers
 * in the in-repo com.g.gysdk pieces: Base64 with android.util.Base64 flags (real).
 */
package com.g.gysdk.common.util;

import android.util.Base64;

public class CodecUtils {

    public static String encodeToString(byte[] data, int flags) {
        return Base64.encodeToString(data, flags);
    }

    public static byte[] decode(byte[] data, int flags) {
        return Base64.decode(data, flags);
    }
}
