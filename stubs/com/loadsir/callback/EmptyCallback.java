/*
 * Small working replacement of the in-house LoadSir-style module's EmptyCallback (com.loadsir) under the
 * name the code uses: the state shown when there is no data.
 */
package com.loadsir.callback;

public class EmptyCallback extends Callback {
    @Override
    protected String getText() {
        return "暂无数据";
    }
}
