/*
 * Hosts the app's bottom-tab screen and acts as the receiver for many callbacks: navigation,
 * network state, the update dialog, the download progress, location fixes and EventBus events.
 * bindViewModel reads the launch extras, builds the tabs, follows any jump link and starts the
 * background work. That work is the 60-second heartbeat, clipboard checks, the permission-gated
 * location request and the clipboard content fetch. initData then registers for events and checks
 * for a new version. The "SwitchCheck" preference decides both the five-tab or two-tab layout and
 * whether location and clipboard content are used, and several methods test fragments.size() to
 * tell the two layouts apart. onDestroy releases what these steps registered or started.
 */
package com.ixbeto.ynfl;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.bertsir.zbar.utils.PermissionUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.azhon.appupdate.b.b_2;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.h;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.network.model.ErrorEvent;
import com.next.easynavigation.view.EasyNavigationBar;
import com.ixbeto.ynfl.base.activity.BaseFragmentActivityWithSupport;
import com.ixbeto.ynfl.core.AliyunLogger;
import com.ixbeto.ynfl.api.FanGatewayApi;
import com.ixbeto.ynfl.api.UserApi;
import com.ixbeto.ynfl.databinding.ActivityMainBinding;
import com.ixbeto.ynfl.dialog.UpdateDialogs;
import com.ixbeto.ynfl.entity.PayLoadBean;
import com.ixbeto.ynfl.entity.ResultNewObBean;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.entity.StartUpBean;
import com.ixbeto.ynfl.entity.UserInfo;
import com.ixbeto.ynfl.entity.VersionEntity;
import com.ixbeto.ynfl.event.CityChangeEvent;
import com.ixbeto.ynfl.event.HomeEvent;
import com.ixbeto.ynfl.event.UserInfoRefreshEvent;
import com.ixbeto.ynfl.callback.MainActivityCallback;
import com.ixbeto.ynfl.mvvm.viewmodel.MainViewModel;
import com.ixbeto.ynfl.ui.activity.OpenPayActivity;
import com.ixbeto.ynfl.ui.activity.SystemWebActivity;
import com.ixbeto.ynfl.ui.activity.preferred.FeaturedLifeFragment;
import com.ixbeto.ynfl.ui.charge.FriendsHelpAc;
import com.ixbeto.ynfl.ui.charge.MainChargeAc;
import com.ixbeto.ynfl.ui.charge.VipCouponAc;
import com.ixbeto.ynfl.ui.fragment.MainFragment;
import com.ixbeto.ynfl.ui.fragment.MerchantCircleFragment;
import com.ixbeto.ynfl.ui.fragment.MineFragment;
import com.ixbeto.ynfl.ui.fragment.NationalWelfareFragment;
import com.ixbeto.ynfl.ui.view.PrivilegeNavigator;
import com.ixbeto.ynfl.upgrade.MyIntentService;
import com.ixbeto.ynfl.utils.ActivityManager;
import com.ixbeto.ynfl.utils.ClipboardUtils;
import com.ixbeto.ynfl.utils.LogSaveUtils;
import com.ixbeto.ynfl.utils.SPUtils;
import com.ixbeto.ynfl.utils.ToolUtils;
import com.ixbeto.ynfl.weight.CityPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BaseFragmentActivityWithSupport<MainViewModel, ActivityMainBinding> implements
        AMapLocationListener, b_2, NetworkUtils.b_2, Utils.c_2, UpdateDialogs.UpdateDialogListener, MainActivityCallback, MyIntentService.DownloadCallback {
    private ProgressBar progressBar;
    private TextView newVersionText,updateVersionText,progressText;
    private TextView cancelText;
    private FanGatewayApi homeApi;
    private List<Fragment> fragments = new ArrayList<>();
    private com.azhon.appupdate.c.a_2 appUpdateManager;
    private String newVersion;
    private MainViewModel mainViewModel;

    public String tag;
    public PayLoadBean payLoad;

    /**
     * Starts this activity with no extras, so tag, payLoad and splashJump stay null and
     * handleJumpUrl does nothing.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, MainActivity.class);
        context.startActivity(starter);
    }
    @Override
    protected MainViewModel createViewModel() {
        // The instance is kept in mainViewModel as well, because the rest of the class calls it
        // through this field.
        mainViewModel = new MainViewModel(this);
        return mainViewModel;
    }
    @Override
    protected void bindViewModel(ActivityMainBinding binding, MainViewModel viewModel) {
        appApi = new UserApi();
        homeApi = new FanGatewayApi();
        // These three extras drive the navigation below: handleJumpUrl uses tag and payLoad, and a
        // non-empty "splshJump" is handed to PrivilegeNavigator as a scheme URL.
        tag = getIntent().getStringExtra("tag");
        splashJump = getIntent().getStringExtra("splshJump");
        payLoad = (PayLoadBean) getIntent().getSerializableExtra("payload");
        // Tabs are built first, so the fragments list and the navigation bar exist before any jump
        // or later callback switches tabs.
        initTabs();
        handleJumpUrl();
        if (!TextUtils.isEmpty(splashJump)) {
            PrivilegeNavigator.handleSchemeUrl(activity, splashJump);
        }
        // Every StartUpBean subscriber receives this; this class's own StartUpEventBus finishes
        // the activity on any StartUpBean, whatever its value.
        EventBus.getDefault().post(new StartUpBean(1));
        com.blankj.utilcode.util.b_2.a("fcard", this);
        NetworkUtils.a(this);
        mainViewModel.checkFirstLoginBanner();
        mainViewModel.registerOutReceiver();
        mainViewModel.scheduleNotificationCheck();
        mainViewModel.showCitySelectDialog();
        // The Runnable is posted to the view model's handler rather than called directly, so
        // checkClipboard runs later on that handler's thread.
        mainViewModel.pendingClipboardCheck = () -> checkClipboard();
        mainViewModel.handler.post(mainViewModel.pendingClipboardCheck);
        // Report the current page every 60 seconds
        startPeriodicTask();
        // Same preference that initTabs reads; when it is false, no location request, clipboard
        // scheduling or content fetch happens here.
        if (SPUtils.getBoolean("SwitchCheck", false)) {
                PermissionUtils.a(MainActivity.this, CityPermissions.LOCATION_PERMISSIONS)
                        .a(request -> MainActivity.confirmPermission(request))
                        .a(new PermissionUtils.a_2() {
                            @Override
                            public void onGranted(List<String> permissionsGranted) {
                                startLocation();
                            }
                            @Override
                            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                                startLocation();
                            }
                        }).b();
            mainViewModel.scheduleClipboardCheck();
            loadTikTokContent(SPUtils.getString("AdCode"));
        }
    }
    private void checkClipboard() {
        // The switch popup is checked only when the clipboard holds no text; any copied text
        // suppresses it.
        if (TextUtils.isEmpty(ClipboardUtils.getText())) {
            mainViewModel.checkFuSwitchPopup();
        }
    }
    /**
     * Answers the permission library's request object with true, so the permission flow goes ahead
     * without stopping at the app.
     */
    private static void confirmPermission(PermissionUtils.b_2.a_2 request) {
        request.a(true);
    }
    private void startPeriodicTask() {
                // The null check keeps one executor per activity; onDestroy shuts it down and sets
                // it back to null, so a later call would create a new one.
                if (scheduler == null) {
                    scheduler = Executors.newSingleThreadScheduledExecutor();
                    MainActivity act = this;
                    // Initial delay 0 means the first report is sent at once, then every 60
                    // seconds on the executor's own thread.
                    scheduler.scheduleAtFixedRate(() -> act.postPeriodicUpdate(), 0, 60, TimeUnit.SECONDS);
                }
    }
    private void postPeriodicUpdate() {
        MainActivity activity = MainActivity.this;
        // The scheduled task runs off the main thread, so the request is moved to the UI thread
        // before it touches the activity.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.requestAdConfig();
            }
        });
    }
    private void requestAdConfig() {
        // appApi is set in bindViewModel; this lazy creation covers a tick that arrives when the
        // field is still null.
        if (appApi == null) {
            appApi = new UserApi();
        }
        // Sends the class name of whichever activity ActivityManager reports as current, which may
        // be another screen than this one; the reply and any error are ignored.
        appApi.sendHeartbeat(ActivityManager.getAppManager().currentActivity().getClass().getName(),new ProgressSubscriber<>(new ApiCallback() {
            @Override
            public void onNext(Object result) {
                handleResult((ResultNewObBean) result);
            }
            public void handleResult(ResultNewObBean bean) {
            }
            @Override
            public void onError(int code, String errorMessage) {
            }
        }, this,false,false));
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        // The city dialog is offered again each time the activity comes back after being stopped,
        // not only at creation.
        mainViewModel.showCitySelectDialog();
    }
    private void handleJumpUrl() {
        // Only tag "1" triggers a jump, and in that case payLoad is expected to carry a URL.
        if (!StringUtils.isEmpty((CharSequence) tag) && tag.equals("1")) {
            String url2 = payLoad.getUrl();
            if (url2.equals("app://mobileRecharge")) {
                MainChargeAc.start(activity);
            } else if (url2.equals("app://mobileRechargeCouponList")) {
                VipCouponAc.start(activity,0);
            } else if (url2.equals("app://mobileRechargeActivityShared")) {
                FriendsHelpAc.start(activity);
            } else if (url2.equals("app://welfareUpgrade")) {
                OpenPayActivity.launch(activity);
            } else {
                SystemWebActivity.startWebPage(activity, url2);
            }
        }
    }
    private String[] tabTitles;
    private int[] tabIconsNormal;
    private int[] tabIconsSelected;
    private String[] districtNames = {
            "上城区", "下城区", "江干区", "拱墅区", "西湖区", "滨江区",
            "余杭区", "富阳区", "临安区", "桐庐县", "淳安县", "建德市"
    };
    private String splashJump;
    private int dialogAction;
    private int downloadProgress;
    private String downloadUrl;
    private Dialog updateDialog;
    private ScheduledExecutorService scheduler;
    private AMapLocationClient locationClient;
    private UserApi appApi;
    private void initTabs() {
        // The titles, both icon arrays and fragments are parallel by index, so they must keep the
        // same length and order in each branch.
        tabTitles = new String[]{
                "首页",
                "本地生活",
                "全国福利",
                "周边商户",
                "我的"};
        fragments.clear();
        // With the flag on there are five tabs (four fragments here plus MineFragment); with it
        // off there are two. Later checks of fragments.size() > 4 rely on this count.
        if (SPUtils.getBoolean("SwitchCheck", false)) {
            tabIconsNormal = new int[]{
                    R.mipmap.shouye1,
                    R.mipmap.iv_bendishenghuo1,
                    R.mipmap.quanguofuli1,
                    R.mipmap.douhuo2,
                    R.mipmap.wode1};
            tabIconsSelected = new int[]{
                    R.mipmap.shouye2,
                    R.mipmap.iv_bendishenghuo2,
                    R.mipmap.quanguofuli2,
                    R.mipmap.douhuo1,
                    R.mipmap.wo2};
            fragments.add(MainFragment.newInstance());
            fragments.add(FeaturedLifeFragment.newInstance());
            fragments.add(NationalWelfareFragment.newInstance());
            fragments.add(MerchantCircleFragment.newInstance());
        } else {
            tabTitles = new String[]{
                    "首页",
                    "我的"};
            tabIconsNormal = new int[]{
                    R.mipmap.shouye1,
                    R.mipmap.wode1};
            tabIconsSelected = new int[]{
                    R.mipmap.shouye2,
                    R.mipmap.wo2};
            fragments.add(MainFragment.newInstance());
        }
        // MineFragment is always the last tab, index 4 in the five-tab layout and index 1 in the
        // two-tab one.
        fragments.add(MineFragment.newInstance());
        binding.navigationBar
                .a(tabTitles)
                .a(tabIconsSelected)
                .b(tabIconsNormal)
                .a(fragments)
                .c(9)
                .a(Color.parseColor("#333333"))
                .b(Color.parseColor("#FF5C4F"))
                .a(getSupportFragmentManager())
                .b(false)
                .a();
        // The first callback updates the status bar for the tapped index; both return false.
        binding.navigationBar.a(new EasyNavigationBar.b_2() {
            @Override
            public boolean a(View view, int i) {
                updateStatusBar(i);
                return false;
            }

            @Override
            public boolean b(View view, int i) {
                return false;
            }
        });
    }
    @Override
    public void onStart() {
        super.onStart();
    }
    @Override
    protected void initData(Bundle savedInstanceState) {
        // Registration here is what lets the @Subscribe methods below receive events; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        checkVersion();
    }
    /**
     * Returns 0 when the package lookup fails, so any positive server version code then counts as
     * newer.
     */
    public static int getVersionCode(Context context) {
        int versionCode = 0;
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }
    private void checkVersion() {
        appApi.getVersion(new ProgressSubscriber<ResultObBean<VersionEntity>>(new ApiCallback() {
            @Override
            public void onNext(Object result) {
                handleResult((ResultObBean) result);
            }

            // A failed status shows the server message. A successful one is compared against the
            // installed code: for example enabledVersionCode "120" against installed 118 opens a
            // dialog, and forceUpdate 0 chooses the normal one over the forced one.
            public void handleResult(ResultObBean<VersionEntity> bean) {
                if (bean.getStatus()) {
                    try {
                        // Integer.valueOf throws on a non-numeric code; the catch below swallows
                        // it, so no dialog appears and nothing is reported.
                        if (Integer.valueOf(bean.getData().getEnabledVersionCode()) > getVersionCode(MainActivity.this)) {
                            MainActivity.this.newVersion = bean.getData().getVersion();
                            // downloadUrl is saved here because onDialogAction reads it when the
                            // user starts the download.
                            downloadUrl = bean.getData().getDownloadUrl();
                            if (bean.getData().getForceUpdate()==0){
                                // The server text carries literal backslash-n pairs, which are
                                // turned into real line breaks before display.
                                updateDialog = UpdateDialogs.showUpdateDialog(bean.getData().getEnabledContent().replace("\\n", "\n"), MainActivity.this, false, MainActivity.this);
                            } else {
                                updateDialog = UpdateDialogs.showForcedUpdateDialog(bean.getData().getEnabledContent().replace("\\n", "\n"), MainActivity.this, false, MainActivity.this);
                            }
                        }
                    } catch (Exception e) {
                    }
                } else {
                    ToastUtils.showShort(bean.getStatusMessage());
                }
            }
            @Override
            public void onError(int code, String errorMessage) {
            }
        }, this, false, false),"FYNFK");
    }
    public  void loadTikTokContent(String adCode) {
        homeApi.updateVideoStatus(adCode,new ProgressSubscriber<>(new ApiCallback() {
            @Override
            public void onNext(Object result) {
                handleResult((ResultObBean) result);
            }
            // On success the returned data, as a string, is saved under "tik_tok_content" and
            // placed on the system clipboard after a 600 ms delay; an empty string is skipped.
            public void handleResult(ResultObBean result) {
                if (result.getStatus()) {
                    // new Handler() binds to the looper of the thread running this callback, and
                    // the delayed Runnable runs there.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!TextUtils.isEmpty(result.getData().toString())) {
                                SPUtils.putString("tik_tok_content",result.getData().toString());
                                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                ClipData mClipData = ClipData.newPlainText("t", result.getData().toString());
                                cm.setPrimaryClip(mClipData);
                            }
                        }
                    },600);
                }
            };
            @Override
            public void onError(int code, String errorMessage) {
            }
        }, this,false,false));
    }
    private void updateStatusBar(int index) {
        // Only the five-tab layout varies the bar: index 1 is translucent, 2 and 3 are white, and
        // any other index, such as 0 or 4, reloads the clipboard content and goes translucent. The
        // two-tab layout is always translucent.
        if (fragments.size() > 4) {
            if (index == 1) {
                h.a(this).b(false).c(false).a(R.color.translucent).a();
            } else if (index == 2) {
                h.a(this).b(true).c(true).a(R.color.white).a();
            } else if (index == 3) {
                h.a(this).b(true).c(true).a(R.color.white).a();
            } else {
                loadTikTokContent(SPUtils.getString("AdCode"));
                h.a(this).b(false).c(false).a(R.color.translucent).a();
            }
        } else {
            h.a(this).b(false).c(false).a(R.color.translucent).a();
        }
    }
    @Override
    public void switchTab(int position) {
        // The status bar is set before the tab is selected, matching the order used in
        // HomeEventBus.
        updateStatusBar(position);
        binding.navigationBar.a(position,true);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each request code is paired with one result code; a mismatched pair, such as request 100
        // with result 10000, does nothing here.
        if (requestCode == 10000 && resultCode == 10000) {
            mainViewModel.openSearchPage();
        } else if (requestCode == 100 && resultCode == 100) {
            mainViewModel.checkPddAuthorization();
        }
        // A separate if, so it is checked even after the branches above. The result intent is read
        // for "cityId" and "cityName", and the content is refetched with the stored AdCode.
        if (requestCode == 1001 && resultCode == 10000) {
            loadTikTokContent(SPUtils.getString("AdCode"));
            EventBus.getDefault().post(new CityChangeEvent(data.getStringExtra("cityId"), data.getStringExtra("cityName")));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    private long lastBackPressTime = 0;
    @Override
    public void handleBackPress() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastBackPressTime > 2000) {
            // 第一次按下返回键
            ToastUtils.showShort("再按一次退出程序");
            lastBackPressTime = currentTime;
        } else {
            // 连续两次按下返回键，退出应用程序
            ActivityManager.getAppManager().AppExit(this);
        }
    }
    @Override
    public void n() {
        handleBackPress();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void HomeEventBus(HomeEvent event) {
        // Event positions index the five-tab layout, so the event is ignored when only two tabs
        // exist.
        if (fragments.size() > 4) {
            updateStatusBar(event.position);
            binding.navigationBar.a(event.position, true);
        }
    }
    @Override
    public void t_() {
        mainViewModel.scheduleClipboardCheck();
    }
    @Override
    public void u_() {
        ToastUtils.showShort("网络丢失");
    }
    @Override
    public void a(NetworkUtils.a_2 networkType) {
        switch (networkType) {
            case NETWORK_WIFI:
                ToastUtils.showShort("无线网已连接，请放心使用");
                break;
            default:
                ToastUtils.showShort("网络已连接，请注意流量");
                break;
        }
    }
    @Override
    public void onDialogAction(Dialog dialog, int code, Object params, int options) {
        // options is kept in dialogAction, but only code 0 starts anything.
        this.dialogAction = options;
        if (code == 0) {
            // The views are looked up from the dialog here; showDownloadPercent, a(int, int) and
            // a(Exception) dereference them, so a download must start from this method first.
            newVersionText = dialog.findViewById(R.id.tv_new_version);
            progressBar = dialog.findViewById(R.id.notificationProgress);
            updateVersionText = dialog.findViewById(R.id.tv_update_version);
            progressText = dialog.findViewById(R.id.tv_progress);
            cancelText = dialog.findViewById(R.id.tv_update_cancel);
            appUpdateManager = com.azhon.appupdate.c.a_2.a(this);
            // Uses downloadUrl from checkVersion and saves the file as "fssh_flk.apk".
            appUpdateManager.b("fssh_flk.apk")
                    .a(downloadUrl)
                    .a(R.mipmap.icon_logo)
                    .l();
            appUpdateManager.f().a(this);
        }
    }
    @Override
    public void onDialogConfirm(Dialog dialog, Object params) {
        dialog.dismiss();
    }
    @Override
    public void showDownloadPercent(int percent) {
        newVersionText.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        progressText.setVisibility(View.VISIBLE);
        progressText.setText(percent + "%");
        updateVersionText.setText("升级中");
        cancelText.setText("关闭");
        updateVersionText.setClickable(false);
        progressBar.setProgress(percent);

        if (percent == 100) {
            updateDialog.dismiss();
        }
    }
    private void startLocation() {
        // A new client and option are created on each call, and the client reports to this
        // activity's onLocationChanged.
        this.locationClient = new AMapLocationClient(this);
        this.locationOption = new AMapLocationClientOption();
        this.locationOption.setNeedAddress(true);
        this.locationClient.setLocationListener(this);
        this.locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // One-shot mode asks for a single high-accuracy fix with address data, which supplies the
        // adcode.
        this.locationOption.setOnceLocation(true);
        this.locationOption.setInterval(2000);
        this.locationClient.setLocationOption(this.locationOption);
        this.locationClient.startLocation();
    }
    public AMapLocationClientOption locationOption = null;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This undoes the registrations made in initData and bindViewModel.
        EventBus.getDefault().unregister(this);
        NetworkUtils.b(this);
        // The receiver belongs to the view model and was registered by registerOutReceiver in
        // bindViewModel.
        unregisterReceiver(mainViewModel.reciver);
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        // shutdown stops future heartbeat runs; setting the field to null lets startPeriodicTask
        // build a new executor if it is called again.
        if (scheduler != null) {
            scheduler.shutdown();
            scheduler = null;
        }
    }
    @Override
    protected void onStop() {
        super.onStop();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void StartUpEventBus(StartUpBean eventBean) {
        finish();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UserInfoRefreshEventBus(UserInfoRefreshEvent eventBean) {
        getUserInfo();
    }
    private void getUserInfo() {
        // Invoked through UserInfoRefreshEvent. On success the user data and image URL are saved
        // locally; on failure the server message is shown.
        appApi.getUserInfo(new ProgressSubscriber<ResultNewObBean<UserInfo>>(new ApiCallback() {
            @Override
            public void onNext(Object result) {
                handleResult((ResultNewObBean) result);
            }
            public void handleResult(ResultNewObBean<UserInfo> bean) {
                if (bean.getStatus()) {
                    ToolUtils.saveInfo(bean.getData());
                    SPUtils.putString("user_image",bean.getData().userImage);
                } else {
                    ToastUtils.showShort(bean.getStatusMessage());
                }
            }
            @Override
            public void onError(int code, String errorMessage) {
            }
        }, activity,false,false));
    }
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0 && !TextUtils.isEmpty(aMapLocation.getAdCode())) {
            // Only a successful fix with a non-empty adcode is stored and later sent by
            // loadTikTokContent.
            SPUtils.putString("AdCode",aMapLocation.getAdCode()+"");
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    public void a(int total, int current) {
        newVersionText.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        progressText.setVisibility(View.VISIBLE);
        // For example current 512 of total 1024 gives 50. With total 0, a current of 0 gives NaN,
        // which rounds to 0, while a positive current gives Infinity, which rounds to
        // Long.MAX_VALUE and casts to -1.
        downloadProgress = (int) Math.round(Double.valueOf(current) / Double.valueOf(total) * 100);
        progressText.setText(downloadProgress + "%");
        updateVersionText.setText("升级中");
        cancelText.setText("关闭");
        updateVersionText.setClickable(false);
        progressBar.setProgress(downloadProgress);
        if (downloadProgress == 100) {
            updateDialog.dismiss();
        }
    }
    @Override
    public void a(Exception e) {
        updateVersionText.setText("重新下载");
        updateVersionText.setClickable(true);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void crashLogEventBus(ErrorEvent errorEvent) {
        if (errorEvent.getFlag()) {
            LogSaveUtils.saveCrashInfoAli(errorEvent.getThrowable(), this,false);
        } else {
            AliyunLogger.getInstance(this);
            AliyunLogger.uploadLog(errorEvent.getMessage(),false);
        }
    }
    @Override
    public void a(File file) {
    }
    @Override
    public void cancel() {
    }
    @Override
    public void d() {
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }
    @Override
    public void v_() {
    }
}
