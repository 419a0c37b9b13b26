/*
 * Stand-in for Alibaba Baichuan (the Taobao trade SDK; it and the Taobao app can't run here): the init
 * callback.
 */
package com.alibaba.baichuan.android.trade.callback;

public interface AlibcTradeInitCallback {

    void onSuccess();

    void onFailure(int code, String msg);
}
