/*
 * Bootstraps the application process: a static block registers default pull-to-refresh header and
 * footer factories, attachBaseContext gives each process its own WebView data directory, and
 * onCreate starts third-party SDKs. The database, trade, analytics, push, browser core, crash
 * handler, location and device identifier setup runs only when a stored privacy-consent flag is
 * true. Logging, screen adaptation, the WeChat API and loadsir start on every launch. The instance
 * and wxApi fields are set in onCreate, so getInstance and launchMiniProgram rely on it having
 * run, and openJdPage relies on the asynchronous JD init callback.
 */
package com.ixbeto.ynfl;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;
import android.webkit.WebView;

import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.amap.api.location.AMapLocationClient;
import com.bun.miitmdid.core.JLibrary;
import com.logging.util.LogUtils;
import com.g.gysdk.b_2;
import com.igexin.sdk.IUserLoggerInterface;
import com.igexin.sdk.PushManager;
import com.kepler.jd.Listener.AsyncInitListener;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.f;
import com.scwang.smartrefresh.layout.a.g;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.b.c_2;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.ixbeto.ynfl.core.CrashHandler;
import com.ixbeto.ynfl.ui.login.GYReceiver;
import com.ixbeto.ynfl.utils.SPUtils;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.onAdaptListener;

import org.litepal.LitePal;

public class BaseApp extends Application {


    /**
     * Assigned at the start of onCreate, so it is still null before then, for example during
     * attachBaseContext.
     */
    public static BaseApp instance;
    public IWXAPI wxApi;
    /**
     * Set to true only by the JD init success callback. It stays false if init fails, is still
     * pending, or was skipped because consent had not been given.
     */
    public boolean jdReady = false;
    private static boolean enabled = true;
    private static int level;

    static {

        // The static initializer runs when BaseApp is loaded, before any SmartRefreshLayout is
        // inflated, so every layout without its own header or footer uses these factories.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> createHeader(context, layout));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> createFooter(context, layout));
    }

    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;
        // This is the app's own SPUtils. The consent check on the next line reads the separate
        // blankj SPUtils default store.
        SPUtils.init(instance, "");
        // The flag defaults to false, so on a launch before consent is stored, none of the SDKs in
        // this block are started.
        if (com.blankj.utilcode.util.SPUtils.getInstance().getBoolean("IsPrivacyPolicy",false)){
            LitePal.initialize(this);
            initAlibc();
            initJd();
            initUmeng();
            PushManager.getInstance().initialize(this);
            PushManager.getInstance().setDebugLogger(this, BaseApp::logPush);

            // Starts the X5 browser core asynchronously. Both callbacks only write to the log.
            QbSdk.initX5Environment(getApplicationContext(), new QbSdk.PreInitCallback() {
                @Override
                public void onViewInitFinished(boolean arg0) {
                    Log.e("app", " onViewInitFinished is " + arg0);
                }

                @Override
                public void onCoreInitFinished() {
                    Log.e("app", " onViewInitFinished is ");
                }
            });
            CrashHandler.getInstance().init(this);
            initPush();
            AMapLocationClient.setApiKey("");
            JLibrary.InitEntry(instance);

        }
        // Runs whether or not consent was given, as do autoSize, the WeChat API and loadsir below.
        LogUtils.init(true, "");


        //初始化autoSize
        initAutoSize();


        // wxApi must be created here before launchMiniProgram is called, because that method uses
        // it without a null check.
        wxApi = WXAPIFactory.createWXAPI(instance, null);
        wxApi.registerApp("");

        com.loadsir.a_2.a();

        // 回调对象仅被创建，未传给任何初始化调用
        new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean arg0) {
                Log.d("app", " onViewInitFinished is " + arg0);
            }

            @Override
            public void onCoreInitFinished() {

            }
        };


    }

    private static void logPush(String s) {
        LogUtils.log("getui", "-----------------------" + "PushManager" + "-" + s);
    }

    /**
     * Registers GYReceiver with a sender permission built from the package name, so only senders
     * holding that permission can deliver broadcasts to it. It then initializes the push SDK and
     * installs a logger that forwards to blankj LogUtils.
     */
    private void initPush() {
        GYReceiver receiver = new GYReceiver();
        registerReceiver(receiver, new IntentFilter(""),
                getPackageName() + ".permission.GYRECEIVER", null);
        PushManager.getInstance().initialize(this);
        PushManager.getInstance().setDebugLogger(this, new IUserLoggerInterface() {
            @Override
            public void log(String s) {
                com.blankj.utilcode.util.LogUtils.e("PUSH_LOG" + s);

            }
        });
        b_2.a().a(this);
    }

    /**
     * Runs before onCreate, which is why the suffix is set here. WebView needs its data directory
     * suffix before any WebView is used in the process, and on API 28 and up separate processes
     * may not share one directory.
     */
    @Override
    protected void attachBaseContext(Context base) {

        super.attachBaseContext(base);

        if (Build.VERSION.SDK_INT >= 28) {
            setWebViewDataSuffix(this);
        }
    }

    public void setWebViewDataSuffix(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName(context);
            // A null or empty name is skipped, which leaves WebView on its default directory.
            if (processName != null && !"".equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }

    //获取进程名
    private String getProcessName(Context context) {
        if (context == null) {
            return null;
        }
        // Scans the running processes for the entry whose pid matches this process. It returns
        // null when the context is null or no entry matches.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo processInfo : am.getRunningAppProcesses()) {
            if (processInfo.pid == android.os.Process.myPid()) {
                return processInfo.processName;
            }
        }
        return null;
    }


    //微信--打开小程序
    public void launchMiniProgram(String userName, String path) {
        // Returns silently, sending no request, when WeChat is not installed.
        if (!wxApi.isWXAppInstalled()) {
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        // 拉起小程序后的页面，path
        req.path = path;
        // Always targets the released mini program, never a development or trial build.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        // 向微信发送请求跳转小程序
        wxApi.sendReq(req);
    }

    private void initUmeng() {
        // Initializes analytics with the "Umeng" channel, the phone device type and no push
        // secret. AUTO mode collects page views per Activity without manual page calls.
        UMConfigure.init(this, "", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }


    private void initAlibc() {
        // Init is asynchronous, and only success is logged.
        AlibcTradeSDK.asyncInit(this, new AlibcTradeInitCallback() {
            @Override
            public void onSuccess() {
                Log.e("AlibcTrade", "onSuccess");
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }


    /**
     * Adjusts the layout with two calls, configures a ClassicsHeader through chained calls, and
     * casts the result to g as the creator signature requires.
     */
    private static g createHeader(Context context, j layout) {
        layout.b(220);
        layout.c(220);
        ClassicsHeader header = new ClassicsHeader(context).a(c_2.a);
        return (g) header.b(false).d(200);
    }

    /**
     * Follows the same pattern as createHeader, with a different second layout call and a
     * different chained value.
     */
    private static f createFooter(Context context, j layout) {
        layout.b(220);
        layout.d(220);
        ClassicsFooter footer = new ClassicsFooter(context).a(c_2.a);
        return footer.d(300);
    }

    /*
     * 初始化autoSize
     *  */
    private void initAutoSize() {

        // The multi-process variant lets adaptation also apply in the app's other processes.
        AutoSize.initCompatMultiProcess(this);

        // Font scale is excluded, so text sizes ignore the system font-size setting. Both adapt
        // listener hooks do nothing.
        AutoSizeConfig.getInstance()

                //是否让框架支持自定义 Fragment 的适配参数
                .setCustomFragment(false)

                .setExcludeFontScale(true)

                //屏幕适配监听器
                .setOnAdaptListener(new onAdaptListener() {
                    @Override
                    public void onAdaptBefore(Object target, Activity activity) {

                    }

                    @Override
                    public void onAdaptAfter(Object target, Activity activity) {

                    }
                });
    }


    /**
     * Async JD init. onSuccess sets jdReady, which openJdPage checks.
     */
    private void initJd() {
        KeplerApiManager.asyncInitSdk(instance, "",
                "",
                new AsyncInitListener() {
                    @Override
                    public void onSuccess() {
                        Log.e("jdong", " initJd is onSuccess ");
                        jdReady = true;
                    }

                    @Override
                    public void onFailure() {
                        Log.e("jdong", " initJd is onFailure ");
                    }
                });
    }

    /**
     * Returns false and opens nothing until JD init has succeeded. Otherwise it opens mUrl in the
     * JD web view with default attach parameters and returns true.
     */
    public boolean openJdPage(String mUrl) {
        boolean b = false;
        if (jdReady) {
            KeplerApiManager.getWebViewService().openAppWebViewPage(this, mUrl, new KeplerAttachParameter(), null);
            b = true;
        }
        return b;
    }

    /**
     * Writes the static flag, which is shared by all callers.
     */
    public static void setEnabled(boolean enabled) {
        BaseApp.enabled = enabled;
    }

    /**
     * Sets both static fields in one call.
     */
    public static void setEnabledAndLevel(boolean enabled, int level) {
        BaseApp.enabled = enabled;
        BaseApp.level = level;
    }

    /**
     * Returns null if called before onCreate.
     */
    public static BaseApp getInstance() {
        return instance;
    }
}
