/*
 * Small working replacement of the in-house LoadSir-style module's NetErrorCallback (com.loadsir) under the
 * name the code uses: the state shown when the network failed.
 */
package com.loadsir.callback;

public class NetErrorCallback extends Callback {
    @Override
    protected String getText() {
        return "网络异常，请检查网络";
    }
}
