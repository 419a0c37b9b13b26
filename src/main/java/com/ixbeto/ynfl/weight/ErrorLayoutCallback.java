package com.ixbeto.ynfl.weight;

import com.loadsir.callback.Callback;

/**
 * Load state shown in place of a page whose data failed to load.
 */
public class ErrorLayoutCallback extends Callback {
    @Override
    protected String getText() {
        return "加载失败";
    }
}
