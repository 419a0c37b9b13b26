/*
 * Receives the outcome of an asynchronous request. Subclasses must handle the success data;
 * response codes are only logged by default, while exceptions are logged and also post event
 * 10006.
 */
package com.g.gysdk.http;

import android.util.Log;

import com.g.gysdk.core.EventBus;
import com.g.gysdk.log.GyLog;

/**
 * http异步回调接口
 */
public abstract class ResponseCallback {

    public abstract void onSuccess(String result);

    public void onResponseCode(int code) {
        GyLog.debug((Object) ("response code:" + code));
    }

    public void onException(Exception exception) {
        GyLog.error("exception:" + Log.getStackTraceString(exception));
        EventBus.getInstance().postEvent(10006, "网络请求异常");
    }

}
