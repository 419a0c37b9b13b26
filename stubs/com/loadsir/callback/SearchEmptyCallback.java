/*
 * Small working replacement of the in-house LoadSir-style module's SearchEmptyCallback (com.loadsir) under the
 * name the code uses: the state shown when a search found nothing.
 */
package com.loadsir.callback;

public class SearchEmptyCallback extends Callback {
    @Override
    protected String getText() {
        return "没有找到相关内容";
    }
}
