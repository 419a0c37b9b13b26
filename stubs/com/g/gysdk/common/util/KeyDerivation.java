/*
 * Stand-in for an internal of the GY one-click-login SDK (the SDK can't run here), written from its callers
 * in the in-repo com.g.gysdk pieces: an AES key from a seed (Android 9+ path). Here SHA-256 of the seed cut
 * to the length, not the SDK's own derivation.
 */
package com.g.gysdk.common.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

public class KeyDerivation {

    public static byte[] derive(byte[] seed, int length) throws NoSuchAlgorithmException {
        return Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(seed), length);
    }
}
