/*
 * Shows a centred popup asking for notification permission by setting a title and message on the
 * dialog_canceel_gx layout and wiring two buttons. The ture button calls q() and then opens this
 * package's notification settings. On Android 8.0 and later it opens the per-app notification
 * screen; earlier versions get the app details screen.
 */
package com.ixbeto.ynfl.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.ixbeto.ynfl.R;

/**
 * Asks the user to turn on notifications; 确定 opens the app's notification settings.
 */
public class SystemNoticeDialog extends CenterPopupView {

    public SystemNoticeDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_canceel_gx;
    }

    @Override
    protected void m() {
        super.m();
        ((TextView) findViewById(R.id.tv_title)).setText("开启通知");
        ((TextView) findViewById(R.id.tv)).setText("打开通知权限，及时获取订单、收益和福利消息");
        findViewById(R.id.cancel).setOnClickListener(v -> q());
        findViewById(R.id.ture).setOnClickListener(v -> {
            q();
            openNotificationSettings();
        });
    }

    private void openNotificationSettings() {
        Context context = getContext();
        Intent intent;
        // ACTION_APP_NOTIFICATION_SETTINGS and EXTRA_APP_PACKAGE exist only from API 26, so older
        // devices fall back to the app details page addressed by a package: URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        // getContext() need not be an Activity, and starting an activity from a non-Activity
        // context requires FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
