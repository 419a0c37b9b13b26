/*
 * Stand-in for an internal of the GY one-click-login SDK (the SDK can't run here), written from its callers
 * in the in-repo com.g.gysdk pieces: the 16-byte AES IV taken from key bytes.
 */
package com.g.gysdk.common.util;

import java.util.Arrays;

public class Keys {

    public static byte[] toIv(byte[] key) {
        return Arrays.copyOf(key, 16);
    }
}
