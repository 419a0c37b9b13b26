/*
 * Subclasses GyMessageReceiver and overrides onInit, onGyuid and onError, each with an empty body,
 * so none of these events does anything.
 */
package com.ixbeto.ynfl.ui.login;

import android.content.Context;

import com.g.gysdk.GyMessageReceiver;
import com.g.gysdk.GyResponse;

public class GYReceiver extends GyMessageReceiver {

    @Override
    public void onInit(Context context, boolean state) {
    }
    @Override
    public void onGyuid(Context context, String s) {
    }

    @Override
    public void onError(Context context, GyResponse gyResponse) {
    }
}
