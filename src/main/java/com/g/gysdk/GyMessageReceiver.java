/*
 * Receives the SDK's result broadcasts and turns them into calls on ReceiverCallback methods.
 * Every callback here is empty, so an app overrides only the ones it needs. onReceive hands each
 * intent to SdkCore.onBroadcast, which checks package and action and then dispatches by code.
 */
package com.g.gysdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.g.gysdk.core.SdkCore;

public abstract class GyMessageReceiver extends BroadcastReceiver implements ReceiverCallback {

    /**
     * 接收广播所需的权限名
     */
    public static String getReceiverPermission(Context context) {
        // EventBus passes this same string to sendBroadcast, so only receivers whose app holds
        // this package-specific permission get results.
        return context.getPackageName() + ".permission.GYRECEIVER";
    }

    @Override
    public void onMessage(Context context, String message) {

    }

    @Override
    public void onInit(Context context, boolean result) {

    }

    @Override
    public void onGyuid(Context context, String gyuid) {

    }

    @Override
    public void onResult(Context context, GyResponse result) {

    }

    @Override
    public void onRetry(Context context, GyResponse result) {

    }

    @Override
    public void onError(Context context, GyResponse error) {

    }

    @Override
    public void onVerify(Context context, GyResponse result) {

    }

    @Override
    public void onAuth(Context context, GyResponse result) {

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        SdkCore.getInstance().onBroadcast(context, intent, this);
    }

}
