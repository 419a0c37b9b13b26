/*
 * Two-outcome callback that SafeCallback wraps and SdkCore.checkInit reports through.
 */
package com.g.gysdk;

public interface ResultCallback {

    public void onSuccess(GyResponse response);

    public void onFailure(GyResponse response);

}
