/*
 * Stand-in for an internal of the GY one-click-login SDK (the SDK can't run here), written from its callers
 * in the in-repo com.g.gysdk pieces: RSA public-key encryption (real, javax.crypto).
 */
package com.g.gysdk.common.util;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class ByteUtils {

    public static byte[] encrypt(byte[] data, PublicKey key) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return cipher.doFinal(data);
    }

    /** An X.509 (DER) encoded RSA public key. */
    public static PublicKey loadPublicKey(byte[] encoded) throws GeneralSecurityException {
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(encoded));
    }
}
