/*
 * Small working replacement of JsBridge's CallBackFunction (obfuscated `d`) under the name the code
 * uses: a(response) answers the page's call.
 */
package com.github.lzyzsd.jsbridge;

public interface d_2 {
    void a(String data);
}
