/*
 * Defines the key-based byte codec that encrypts request bodies and decrypts responses.
 */
package com.g.gysdk.http;

/**
 * HTTP请求响应数据编解码
 */
public abstract class CodecContract {


    public interface Codec {

        byte[] encrypt(byte[] rawData, String key);

        byte[] decrypt(byte[] cipherData, String key);
    }

}
