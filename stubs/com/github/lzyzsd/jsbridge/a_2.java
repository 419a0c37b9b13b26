/*
 * Small working replacement of JsBridge's BridgeHandler (obfuscated `a`) under the name the code
 * uses: a(data, callback) handles a call from the page.
 */
package com.github.lzyzsd.jsbridge;

public interface a_2 {
    void a(String data, d_2 function);
}
