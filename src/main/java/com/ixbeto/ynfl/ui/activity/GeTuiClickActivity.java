/*
 * Handles a tap on a push notification by reading a JSON string extra, decoding it twice into a
 * PayLoadBean, and choosing the next screen from that bean's url before finishing itself.
 * isActivityRunning tells onCreate whether MainActivity already heads a running task, and that
 * decides whether a known url opens its page directly or goes through SplashAc. The decoded bean
 * is passed on as the "payload" extra of whichever activity is started.
 */
package com.ixbeto.ynfl.ui.activity;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.ixbeto.ynfl.MainActivity;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.entity.PayLoadBean;
import com.ixbeto.ynfl.entity.TranSmBean;
import com.ixbeto.ynfl.ui.charge.FriendsHelpAc;
import com.ixbeto.ynfl.ui.charge.MainChargeAc;
import com.ixbeto.ynfl.ui.charge.VipCouponAc;
import com.ixbeto.ynfl.ui.splsh.SplashAc;

import java.util.List;

public class GeTuiClickActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ge_tui_click);
        String payload = getIntent().getStringExtra("payload");
        com.e.a.a_2.c("info", "----------------------" + payload);
        // The payload is nested: the outer JSON maps to TranSmBean, whose own payload field is a
        // second JSON string that maps to PayLoadBean. A null outer value makes Gson return null,
        // which leaves data null.
        TranSmBean tranSmBean = new Gson().fromJson(payload, TranSmBean.class);
        PayLoadBean data = tranSmBean == null ? null : new Gson().fromJson(tranSmBean.getPayload(), PayLoadBean.class);

        // With no bean or an empty url, SplashAc opens with no extras and this method stops here,
        // so the pageUrl code below can rely on a non-empty url.
        if(!ObjectUtils.isNotEmpty(data) || StringUtils.isEmpty((CharSequence) data.getUrl())){
            startActivity(new Intent(this, SplashAc.class));
            finish();
            return;
        }

        String pageUrl = data.getUrl();

        // Only while MainActivity is the base of a running task do the four urls below open their
        // pages directly. Any other url, or any url when it isn't running, goes through SplashAc
        // with tag "1".
        Intent intent = new Intent(this, SplashAc.class);
        intent.putExtra("tag", "1");
        if (isActivityRunning(MainActivity.class)) {
            if (pageUrl.equals("app://mobileRecharge")) {
                intent = new Intent(GeTuiClickActivity.this, MainChargeAc.class);
            } else if (pageUrl.equals("app://mobileRechargeCouponList")) {
                intent = new Intent(GeTuiClickActivity.this, VipCouponAc.class);
                intent.putExtra("type", 0);
            } else if (pageUrl.equals("app://mobileRechargeActivityShared")) {
                intent = new Intent(GeTuiClickActivity.this, FriendsHelpAc.class);
            } else if (pageUrl.equals("app://welfareUpgrade")) {
                intent = new Intent(GeTuiClickActivity.this, OpenPayActivity.class);
            }


        }

        // The bean goes with every target, SplashAc included, so the next screen can read the same
        // payload.
        intent.putExtra("payload", data);
        startActivity(intent);

        finish();
    }

    /**
     * @param cls 判断activity是否存在
     * @return true 存在，false不存在
     */
    @TargetApi(29)
    private boolean isActivityRunning(Class<?> cls) {
        // Resolves cls to a component, then scans at most ten running tasks and returns true if
        // any task has that component as its base activity. A class that doesn't resolve gives
        // false.
        boolean isRunning = false;
        Intent intent = new Intent(GeTuiClickActivity.this, cls);
        ComponentName cmpName = intent.resolveActivity(getPackageManager());
        if (cmpName != null) {
            ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> runningTaskInfoList = am.getRunningTasks(10);
            ActivityManager.RunningTaskInfo info0 = runningTaskInfoList.get(0);
            int numActivities = runningTaskInfoList.get(0).numActivities;
            for (ActivityManager.RunningTaskInfo taskInfo : runningTaskInfoList) {
                if (taskInfo.baseActivity.equals(cmpName)) { // 说明它已经启动了
                    isRunning = true;
                    break;
                }
            }
        }
        return isRunning;
    }
}
