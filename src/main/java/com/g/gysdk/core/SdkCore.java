/*
 * Drives SDK startup and result delivery. init2 runs only in the main process: it stores the
 * context and app id, registers EventBus and starts GTC. GTC's device-id callback launches
 * InitTask on a new thread, which loads stored ids, announces initialization, marks the SDK
 * initialized and starts queued tasks. dispatchResponse maps each result code to one
 * ReceiverCallback method and sets its success flag. It is reached from EventBus.onEvent or, via
 * onBroadcast, from GyMessageReceiver.
 */
package com.g.gysdk.core;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.g.gysdk.ReceiverCallback;
import com.g.gysdk.GyResponse;
import com.g.gysdk.ResultCallback;
import com.g.gysdk.env.EnvManager;
import com.g.gysdk.event.Event;
import com.g.gysdk.net.NetworkMonitor;
import com.g.gysdk.net.config.ConfigStore;
import com.g.gysdk.net.util.NetworkUtils2;
import com.g.gysdk.store.IdStore;
import com.g.gysdk.task.TaskManager;
import com.g.gysdk.task.request.GyuidTask;
import com.g.gysdk.util.GyLog;
import com.g.gysdk.util.PropertyReader;
import com.g.gysdk.util.StartupInfo;
import com.getui.gtc.api.GtcIdCallback;
import com.getui.gtc.api.GtcManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * sdk 调用核心处理
 */

public class SdkCore {
    private static SdkCore instance;
    private final String initAction = "com.getui.action.initialize.gy";

    public static SdkCore getInstance() {
        if (instance == null) {
            synchronized (SdkCore.class) {
                if (instance == null) {
                    instance = new SdkCore();
                }
            }
        }
        return instance;
    }

    /**
     * 读取 appid，GY_APP_ID 为空时读取 GETUI_APPID
     */
    private String getAppId() {
        // Example: with GY_APP_ID empty and GETUI_APPID set, the GETUI_APPID value is used; if
        // both are empty, init2 reports 10014.
        String appId = PropertyReader.read(GyConfig.getContext(), "GY_APP_ID");
        if (TextUtils.isEmpty(appId)) {
            appId = PropertyReader.read(GyConfig.getContext(), "GETUI_APPID");
        }
        return appId;
    }

    /**
     * 判断SDK是否在主进程启动，禁止多进程启动SDK
     */
    private boolean isMainProcess(Context context) {
        ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfo = am.getRunningAppProcesses();
        String mainProcessName = context.getPackageName();
        int myPid = android.os.Process.myPid();
        // Returns true only when a running process entry has this pid and a name equal to the
        // package name, which is the default main process name; any other process logs an error
        // and gets false.
        for (ActivityManager.RunningAppProcessInfo info : processInfo) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        Log.e("GYSDK-GYCore", "请在主进程进行初始化");
        return false;
    }


    /**
     * 初始化 SDK
     *
     * @param context
     */
    public void init2(Context context) {
        try {
            // sdk 主进程检查
            if (!isMainProcess(context)) {
                return;
            }

            // context 赋值
            GyConfig.setContext(context);
            GyConfig.setAppId(getAppId());
            GyConfig.setInitRequested(true);
            GyLog.info("initCtSdk sdk appid:" + GyConfig.getAppId());

            // 判断是否已经初始化完成
            if (GyConfig.isInitialized()) {
                return;
            }

            // 检测appid
            if (TextUtils.isEmpty(GyConfig.getAppId())) {
                // EventBus is not registered yet at this point, so the error goes straight to
                // onEvent rather than through EventDispatcher.
                EventBus.getInstance().onEvent(Event.create(10014, GyResponse.of(false, 10014, "APPID 为空")));
                return;
            }

            GyConfig.setStartupInfo(StartupInfo.create());

            // 初始化eventbus注册
            EventBus.getInstance().register();

            EnvManager.getInstance().init(GyConfig.getContext());

            GyLog.debug("GYSDK-GYCore", "initGtc");
            // 初始化 gtc
            try {
                // The rest of startup waits for GTC to supply a device id; a failure is only
                // logged, so the SDK does not become initialized and no init event is sent.
                GtcManager.getInstance().init(GyConfig.getContext(), new GtcIdCallback.Stub() {
                    @Override
                    public void onFailure(String error) {
                        GyLog.info((Object) ("GtcManager.init failed. reason: " + error));
                    }

                    @Override
                    public void onSuccess(String did) {
                        GyConfig.setDeviceId(did);
                        GyLog.info("gysdk core run");
                        // TaskManager is initialized before InitTask starts, because InitTask
                        // calls startTasks and startPending on it.
                        TaskManager.getInstance().init(GyConfig.getContext());
                        new InitTask().start();
                    }
                });
            } catch (Exception e) {
                // An exception from GTC init is reported to the app as code 10012 with a
                // missing-dependency message.
                EventBus.getInstance().onEvent(Event.create(10012, GyResponse.of(false, 10012, "缺少核心依赖库")));
            }

        } catch (Throwable e) {
            // Any other failure is logged and swallowed, so the app's own startup continues.
            Log.e("GYSDK-GYCore", "init2 error", e);
        }
    }


    private class InitTask extends Thread {
        @Override
        public void run() {
            try {
                Map<String, String> aMap = IdStore.load();
                // A null load becomes an empty map, so later id lookups always have a map to read.
                GyConfig.setIdMap(aMap == null ? new HashMap<String, String>() : aMap);

                // Both events here are posted before setInitialized(true), so postEvent adds no
                // gyuid to them; the 29003 branch of dispatchResponse reads GyConfig.getGyuid()
                // itself.
                EventBus.getInstance().postEvent(10000, "初始化成功");

                // gyuid 已存在且尚未通知时，发送 29003
                if (!TextUtils.isEmpty(GyConfig.getGyuid()) && !GyConfig.isGyuidPosted()) {
                    EventBus.getInstance().postEvent(29003, "");
                    GyConfig.setGyuidPosted(true);
                }

                // Initialized is set before tasks start, so the tasks and checkInit see a ready
                // SDK.
                GyConfig.setInitialized(true);

                TaskManager.getInstance().startTasks();
                TaskManager.getInstance().startPending();

                GyConfig.configEntry = ConfigStore.get("dim-2-1-5-1");

                NetworkMonitor.getInstance(GyConfig.getContext()).setNetworkState(NetworkUtils2.getNetworkState(GyConfig.getContext()));

                // sdk 启动成功，反馈消息
                Feedback.send("10000");

                GyLog.info("gysdk start success");
            } catch (Exception e) {
                GyLog.debug((Object) e);
            }
        }
    }


    /**
     * 广播处理
     */
    public void onBroadcast(Context context, Intent intent, ReceiverCallback callback) {
        try {
            String packageName = intent.getPackage();
            // Intents without an explicit package, or with another package, are ignored; this
            // matches the setPackage call in EventBus.
            if (!TextUtils.isEmpty(packageName) && packageName.equals(context.getPackageName())) {
                if (("com.getui.gy.action." + GyConfig.getAppId()).equals(intent.getAction())) {
                    GyResponse response = (GyResponse) intent.getSerializableExtra("response");
                    dispatchResponse(context, response, callback);
                }
            }
        } catch (Exception e) {
            // Parsing or dispatch errors, including exceptions thrown by the app's own callback,
            // reach the app as onError with code 10013.
            callback.onError(context, GyResponse.of(false, 10013, "未知错误"));
            GyLog.debug(e);
        }
    }

    /**
     * 按 code 分发结果到对应回调
     */
    public void dispatchResponse(Context context, GyResponse response, ReceiverCallback callback) {
        if (response == null) {
            return;
        }
        GyLog.debug("GYSDK-GYCore", "code:" + response.getCode());
        // Each code goes to exactly one callback, and the success flag set here overrides the
        // false from postEvent. Example: code 22001 arrives with success false and leaves through
        // onRetry with success true.
        switch (response.getCode()) {
            case 10000:
                callback.onInit(context, true);
                break;

            case 10015:
                response.setSuccess(false);
                callback.onResult(context, response);
                break;

            case 29003:
                callback.onGyuid(context, GyConfig.getGyuid());
                break;

            //=================
            case 20001:
            // These codes share the onAuth path with success true.
            case 21001:
            case 20003:
            case 22002:
                response.setSuccess(true);
                callback.onAuth(context, response);
                break;

            case 22001:
                response.setSuccess(true);
                callback.onRetry(context, response);
                break;

            case 11000:
                callback.onMessage(context, response.getMsg());
                break;

            //=================
            case 20002:
                response.setSuccess(true);
                callback.onRetry(context, response);
                break;

            case 90002:
                response.setSuccess(false);
                callback.onAuth(context, response);
                break;

            //=============================
            case 10016:
                response.setSuccess(true);
                callback.onVerify(context, response);
                break;

            //=================
            case 27001:
            case 28001:
                response.setSuccess(true);
                callback.onResult(context, response);
                break;

            case 28002:
                response.setSuccess(false);
                callback.onResult(context, response);
                break;

            //=================
            case 90003:
            case 90006:
                response.setSuccess(false);
                callback.onRetry(context, response);
                break;

            case 90001:
            case 90004:
            case 90005:
                response.setSuccess(false);
                // The three codes are merged, so onAuth sees code 90001 and the fixed
                // cloud-verification-failure message whichever one arrived.
                response.setCode(90001);
                response.setMsg("云验证失败");
                callback.onAuth(context, response);
                break;

            default:
                // Unlisted codes, such as 10012, 10013 and 10014, end in onError with success
                // false.
                response.setSuccess(false);
                callback.onError(context, response);
                GyLog.info(response.getMsg());
                break;
        }

    }

    /**
     * sdk检查
     *
     * @param callback
     */
    public void checkInit(final ResultCallback callback) {
        // Both the stored context and the initialized flag are required; otherwise the caller gets
        // failure 10002 at once.
        if (GyConfig.getContext() != null && GyConfig.isInitialized()) {
            if (TextUtils.isEmpty(GyConfig.getGyuid())) {
                // With no gyuid yet, a GyuidTask is queued and its outcome is mapped: success
                // reaches the caller as onSuccess(null), failure as code 10001.
                TaskManager.getInstance().submit(new GyuidTask(new ResultCallback() {
                    @Override
                    public void onSuccess(GyResponse response) {
                        callback.onSuccess(null);
                    }

                    @Override
                    public void onFailure(GyResponse response) {
                        callback.onFailure(GyResponse.of(false, 10001, "初始化失败"));
                    }
                }));
            } else {
                callback.onSuccess(null);
            }
        } else {
            callback.onFailure(GyResponse.of(false, 10002, "未初始化"));
        }
    }


}
