/*
 * Derives the AES key that protects HTTP traffic and builds the signing headers sent with each
 * request. A random seed is made once, at class load or on first use, and cached in cachedSeed.
 * getAccessKey, getEncryptedSeed and createCipherStream all derive their key from that cached
 * seed, so they agree with one another. buildHeaders signs the app key, the Base64 derived key and
 * the request body with SHA-256, and adds the access key. createCipherStream wraps a stream in
 * AES/CFB128 using that key and an IV the caller supplies.
 */
package com.g.gysdk.http;

import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.g.gysdk.common.util.Base64Encoder;
import com.g.gysdk.common.util.ByteUtils;
import com.g.gysdk.common.util.CodecUtils;
import com.g.gysdk.common.util.KeyDerivation;
import com.g.gysdk.log.GyLog;

import java.io.InputStream;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加密算法
 */
public class CryptoUtils {

    /**
     * Base64 of the public key bytes; getAccessKey decodes it with NO_WRAP and passes it to
     * ByteUtils.loadPublicKey.
     */
    public static String publicKey = "MHwwDQYJKoZIhvcNAQEBBQADawAwaAJhAJp1rROuvBF7sBSnvLaesj2iFhMcY8aXyLvpnNLKs2wjL3Jm"
            + "Enyr++SlVa35liUlzi83tnAFkn3A9GB7pHBNzawyUkBh8WUhq5bnFIkk2RaDa6+5MpG84DEv52p7RR+aWwIDAQAB"; // Base64字符串
    /**
     * Base64 text of 20 random bytes from generateRandomSeed. It is null if generation failed, and
     * in that case init and the lazy checks try again on the next use.
     */
    private static String cachedSeed;
    /**
     * Access key that is computed once and then reused. It stays null after a failure, so the next
     * getAccessKey call tries again.
     */
    private static String cachedAccessKey;

    static {
        init();
    }

    /**
     * Provider that maps SHA1PRNG to the Harmony implementation class. deriveKey uses it on SDK 24
     * to 27, where the PRNG is requested through this provider object rather than by provider
     * name.
     */
    private static final class CryptoProvider extends java.security.Provider {

        CryptoProvider() {
            super("Crypto", 1.0,
                    "HARMONY (SHA1 digest; SecureRandom; SHA1withDSA signature)");
            put("SecureRandom.SHA1PRNG",
                    "org.apache.harmony.security.provider.crypto.SHA1PRNG_SecureRandomImpl");
            put("SecureRandom.SHA1PRNG ImplementedIn", "Software");
        }
    }

    /**
     * Builds the signing headers for one request body. X-SG is Base64 (NO_WRAP) of SHA-256 over
     * "YOUR_APP_KEY" + getEncryptedSeed() + requestData; for a body "{}" the digest input is the
     * app key, then the Base64 derived key, then "{}". If the signature step throws, the error is
     * logged and an empty map is returned.
     */
    public static Map<String, String> buildHeaders(String requestData) {
        Map<String, String> headMap = new HashMap<>();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("YOUR_APP_KEY");
        stringBuilder.append(getEncryptedSeed());
        stringBuilder.append(requestData);
        try {

            String encrypt = CodecUtils.encodeToString(sha256(stringBuilder.toString()), Base64.NO_WRAP);
            GyLog.debug((Object) ("signForEncrypt = " + encrypt));
            headMap.put("X-TP", "4");
            headMap.put("X-KD", "YOUR_APP_KEY");
            headMap.put("X-AK", getAccessKey());
            headMap.put("X-SG", encrypt);
            headMap.put("X-V", "1.1.0.0");
            headMap.put("X-GI", "false");
        } catch (Throwable e) {
            GyLog.error(e);
        }
        return headMap;
    }

    /**
     * Wraps inputStream in an AES/CFB128/NoPadding cipher keyed from cachedSeed, with keyBytes as
     * the IV. AES needs a 16-byte IV, so other lengths fail in cipher.init. CFB without padding
     * keeps lengths equal, so 37 input bytes come out as 37. Any failure, including a seed that is
     * still null, is logged and rethrown as CipherException.
     */
    public static CipherInputStream createCipherStream(InputStream inputStream, byte[] keyBytes, int mode) throws CipherException {
        try {
            if (TextUtils.isEmpty(cachedSeed)) {
                cachedSeed = generateRandomSeed();
            }

            byte[] shaKey = deriveKey(cachedSeed.getBytes());
            //AES, CFB128, NoPadding
            SecretKeySpec secretKey = new SecretKeySpec(shaKey, "AES");
            IvParameterSpec ivSpec = new IvParameterSpec(keyBytes);
            Cipher cipher = Cipher.getInstance("AES/CFB128/NoPadding");
            cipher.init(mode, secretKey, ivSpec);
            return new CipherInputStream(inputStream, cipher);
        } catch (Throwable e) {
            GyLog.error(e.toString());
            throw new CipherException("AESEncrypt exception on createCipherXXXStream", e);
        }
    }

    /**
     * Fills cachedSeed only when it is empty, so repeated calls keep the existing seed and every
     * key derived from it.
     */
    public static void init() {
        if (TextUtils.isEmpty(cachedSeed)) {
            cachedSeed = generateRandomSeed();
        }
    }

    /**
     * Turns seed bytes into a 32-byte (256-bit) AES key. SDK 28 and up hand this to
     * KeyDerivation.derive. Older levels seed a SHA1PRNG before any output is drawn, then let
     * KeyGenerator draw the key from it.
     */
    public static byte[] deriveKey(byte[] seed) throws NoSuchAlgorithmException, NoSuchProviderException {
        KeyGenerator keyGen = KeyGenerator.getInstance("AES");
        SecureRandom prng = null;
        if (Build.VERSION.SDK_INT >= 28) {
            return KeyDerivation.derive(seed, 32);
        }
        if (Build.VERSION.SDK_INT >= 24) {
            prng = SecureRandom.getInstance("SHA1PRNG", new CryptoProvider());
        } else if (Build.VERSION.SDK_INT >= 17 && Build.VERSION.SDK_INT < 24) {
            // SDK 17 to 23 ask for the provider registered under the name "Crypto"; levels below
            // 17 take the default SHA1PRNG.
            prng = SecureRandom.getInstance("SHA1PRNG", "Crypto");
        } else {
            prng = SecureRandom.getInstance("SHA1PRNG");
        }

        // Seeding has to come before keyGen.init, because the key bytes are pulled from this PRNG.
        prng.setSeed(seed);


        //256 bits or 128 bits,192bits
        keyGen.init(256, prng);
        Key key = keyGen.generateKey();
        return key.getEncoded();
    }

    /**
     * Returns Base64 of 20 fresh random bytes, or null if SHA1PRNG is unavailable or anything else
     * throws.
     */
    public static String generateRandomSeed() {
        try {
            SecureRandom localPrng = SecureRandom.getInstance("SHA1PRNG");

            byte[] bytes = new byte[20];
            localPrng.nextBytes(bytes);
            return Base64Encoder.encode(bytes);
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Returns the SHA-256 digest of the string's default-charset bytes. It returns null for null
     * or empty input, or when the algorithm is missing.
     */
    private static byte[] sha256(String res) {

        byte[] b = null;

        try {

            if (res == null || res.length() <= 0) {
                return null;
            }

            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            sha.update(res.getBytes());
            b = sha.digest();


        } catch (NoSuchAlgorithmException e) {


        }

        return b;

    }

    /**
     * Computes the X-AK value: the derived key bytes go through ByteUtils.encrypt with the key
     * loaded from the decoded publicKey, then Base64 NO_WRAP. On failure it logs and returns an
     * empty string without caching it.
     */
    public static String getAccessKey() {
        try {
            if (!TextUtils.isEmpty(cachedAccessKey)) {
                return cachedAccessKey;
            }

            if (TextUtils.isEmpty(cachedSeed)) {
                init();
            }

            cachedAccessKey = CodecUtils.encodeToString(ByteUtils.encrypt(deriveKey(cachedSeed.getBytes("UTF-8")), ByteUtils.loadPublicKey(CodecUtils.decode(publicKey.getBytes("UTF-8"), Base64.NO_WRAP))), Base64.NO_WRAP);

            return cachedAccessKey;
        } catch (Throwable t) {
            GyLog.error(t);
            return "";
        }
    }

    /**
     * Returns Base64 (NO_WRAP) of the derived key itself, the same bytes that key the cipher
     * streams. It returns an empty string on failure, for example when no seed could be generated.
     */
    public static String getEncryptedSeed() {
        try {
            if (TextUtils.isEmpty(cachedSeed)) {
                init();
            }
            return CodecUtils.encodeToString(deriveKey(cachedSeed.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (Throwable t) {
            GyLog.error(t);
            return "";
        }
    }


    /**
     * Checked wrapper for any failure while setting up a cipher stream; it keeps the original
     * cause.
     */
    public static class CipherException extends Exception {
        public CipherException(String message, Throwable cause) {
            super(message, cause);
        }
    }


}
