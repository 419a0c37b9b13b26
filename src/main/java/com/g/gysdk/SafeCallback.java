/*
 * Wraps a caller's ResultCallback so results reach it with the current gyuid attached once the SDK
 * is initialized, and without the caller's exceptions escaping. With no wrapped callback, results
 * go to EventBus.postResponse instead and end up as a broadcast or a ReceiverCallback call.
 */
package com.g.gysdk;

import com.g.gysdk.core.EventBus;
import com.g.gysdk.core.GyConfig;

/**
 * 调用者回调封装
 */
public class SafeCallback implements ResultCallback {

    protected ResultCallback callback;

    public SafeCallback(ResultCallback callback) {
        this.callback = callback;
    }

    public void reportSuccess(int code, String data) {
        onSuccess(GyResponse.of(true, code, data));
    }

    @Override
    public void onSuccess(GyResponse response) {
        if (callback != null) {
            if (response != null && GyConfig.isInitialized()) {
                response.setGyuid(GyConfig.getGyuid());
            }
            // A throwable from the caller's handler is only printed, so it never propagates back
            // into the SDK code that reported the result.
            try {
                callback.onSuccess(response);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else {
            EventBus.getInstance().postResponse(response);
        }
    }

    public void reportFailure(int code, String data) {
        onFailure(GyResponse.of(false, code, data));
    }

    @Override
    public void onFailure(GyResponse response) {
        if (callback != null) {
            if (response != null && GyConfig.isInitialized()) {
                response.setGyuid(GyConfig.getGyuid());
            }
            try {
                callback.onFailure(response);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else {
            EventBus.getInstance().postResponse(response);
        }
    }
}
