/*
 * Stand-in for an internal of the GY one-click-login SDK (the SDK can't run here), written from its callers
 * in the in-repo com.g.gysdk pieces: fetches a gyuid from the GY server, which isn't here, so it fails.
 */
package com.g.gysdk.task.request;

import com.g.gysdk.GyResponse;
import com.g.gysdk.ResultCallback;

public class GyuidTask implements Runnable {

    private final ResultCallback callback;

    public GyuidTask(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onFailure(GyResponse.of(false, 10001, "gyuid unavailable"));
    }
}
