/*
 * Stand-in for Alibaba Baichuan (the Taobao trade SDK; it and the Taobao app can't run here): asyncInit
 * reports success on the main thread.
 */
package com.alibaba.baichuan.android.trade;

import android.app.Application;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;

import standin.StandIn;

public class AlibcTradeSDK {

    public static void asyncInit(Application application, final AlibcTradeInitCallback callback) {
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }
}
