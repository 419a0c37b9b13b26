/*
 * Small working replacement of the in-house LoadSir-style module's ErrorCallback (com.loadsir) under the
 * name the code uses: the state shown when loading failed.
 */
package com.loadsir.callback;

public class ErrorCallback extends Callback {
    @Override
    protected String getText() {
        return "加载失败";
    }
}
