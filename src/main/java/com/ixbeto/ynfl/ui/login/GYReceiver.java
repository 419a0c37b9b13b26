package com.ixbeto.ynfl.ui.login;

import android.content.Context;

import com.g.gysdk.GyMessageReceiver;
import com.g.gysdk.c_2;

/**
 * Every override is empty, so callbacks delivered to this receiver have no effect.
 */
public class GYReceiver extends GyMessageReceiver {

    @Override
    public void a(Context context, boolean state) {
    }
    @Override
    public void b(Context context, String s) {
    }

    @Override
    public void d(Context context, c_2 gyResponse) {
    }
}
