/*
 * Small working replacement of the in-house LoadSir-style module's NoContentCallback (com.loadsir) under the
 * name the code uses: the state shown when there is no content.
 */
package com.loadsir.callback;

public class NoContentCallback extends Callback {
    @Override
    protected String getText() {
        return "暂无内容";
    }
}
