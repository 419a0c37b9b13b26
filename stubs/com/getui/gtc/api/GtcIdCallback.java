/*
 * Stand-in for Getui GTC (the Getui core service the GY SDK starts on; it can't run here): the device-id
 * callback.
 */
package com.getui.gtc.api;

public interface GtcIdCallback {

    void onSuccess(String deviceId);

    void onFailure(String error);

    abstract class Stub implements GtcIdCallback {
    }
}
