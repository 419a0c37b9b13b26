package com.ixbeto.ynfl.ui.reciver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixbeto.ynfl.entity.UserInfo;
import com.ixbeto.ynfl.ui.login.HomeLoginAc;
import com.ixbeto.ynfl.utils.ActivityManager;
import com.ixbeto.ynfl.utils.SPUtils;

/**
 * The sign-in has expired (a response with status 60001 broadcasts "com.ixbeto.ynfl"): the
 * stored token and user are dropped and the login screen replaces every open screen.
 */
public class OutReciver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        SPUtils.putString("Id", "");
        UserInfo.get().remove();
        ActivityManager.getAppManager().finishAllActivity();
        context.startActivity(new Intent(context, HomeLoginAc.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
