package com.ixbeto.ynfl.mvvm.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.core.BasePopupView;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.ixbeto.ynfl.base.activity.BaseFragmentActivityWithSupport;
import com.ixbeto.ynfl.core.AppUrls;
import com.ixbeto.ynfl.core.api.MainApi;
import com.ixbeto.ynfl.databinding.ActivityMainBinding;
import com.ixbeto.ynfl.dialog.AppPopupDialog;
import com.ixbeto.ynfl.dialog.SelectCityDialog;
import com.ixbeto.ynfl.dialog.SystemNoticeDialog;
import com.ixbeto.ynfl.entity.BannerBean;
import com.ixbeto.ynfl.entity.FuSwitchBean;
import com.ixbeto.ynfl.entity.HighComissionBean;
import com.ixbeto.ynfl.entity.ResultBean;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.entity.SearchNameBean;
import com.ixbeto.ynfl.entity.UserInfo;
import com.ixbeto.ynfl.mvvm.BaseViewModel;
import com.ixbeto.ynfl.ui.activity.HighGoodsAc;
import com.ixbeto.ynfl.ui.activity.PDDWebViewActivity;
import com.ixbeto.ynfl.ui.activity.SearchWelfareActivity;
import com.ixbeto.ynfl.ui.activity.StoreWelfareActivity;
import com.ixbeto.ynfl.ui.activity.TaoBaoWebViewActivity;
import com.ixbeto.ynfl.ui.inforedpacket.InfoListActivity;
import com.ixbeto.ynfl.ui.reciver.OutReciver;
import com.ixbeto.ynfl.utils.ActivityManager;
import com.ixbeto.ynfl.utils.ClipboardUtils;
import com.ixbeto.ynfl.utils.DialogUtils;
import com.ixbeto.ynfl.utils.SPUtils;
import com.ixbeto.ynfl.utils.ToolUtils;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 负责粘贴板链接/口令检测、淘宝授权、拼多多授权、通知引导、城市选择和福利弹窗等业务逻辑
 */
public class MainViewModel extends BaseViewModel {

    /**
     * Host activity. It is the context for the tutorial and welfare popups, for receiver
     * registration and for most network subscribers, and it is the fallback when the top activity
     * cannot be read.
     */
    private BaseFragmentActivityWithSupport<MainViewModel, ActivityMainBinding> activity;

    /**
     * Created with the no-argument constructor, so it binds to the looper of the thread that
     * builds this ViewModel, and the posted clipboard check runs on that thread.
     */
    public Handler handler = new Handler();
    /**
     * Holds the most recently posted check. A new scheduleClipboardCheck call replaces this
     * reference but does not cancel a check that was posted earlier.
     */
    public Runnable pendingClipboardCheck; // 待执行的粘贴板检查任务

    // 网络请求服务
    private MainApi apiService;

    // 城市选择弹窗
    private BasePopupView cityPopup;

    // 授权相关
    private int authStatus = 0;
    private String sourceId;

    // 当前 Activity 和链接信息
    private Activity currentActivity;
    /**
     * clipText, tipText, itemFrom and linkMode are written before or inside the link dialog and
     * read later by network callbacks, so a newer clipboard hit overwrites what a pending callback
     * will use.
     */
    private String clipText;
    private String tipText;
    /**
     * Platform code chosen in the dialog. 0 leads to the Taobao path, -1 to the welfare popup, 2
     * to the PDD authorization check, and other values go straight to the high-commission lookup.
     */
    private int itemFrom;
    private int linkMode; // 0=搜索口令，1=链接
    /**
     * Set only by registerOutReceiver and null until that runs.
     */
    public OutReciver reciver;

    /**
     * Built from the first successful welfare response and then reused, so later responses do not
     * change the data the popup was created with.
     */
    private BasePopupView firstPopup;

    /**
     * Only stores the host. apiService is created lazily by the methods that need it.
     */
    public MainViewModel(BaseFragmentActivityWithSupport<MainViewModel, ActivityMainBinding> activity) {
        this.activity = activity;
    }

    // ==================== 新手引导相关方法 ====================

    /**
     * 首次登录时展示新手教程弹窗，关闭后开始粘贴板检测
     */
    public void checkFirstLoginBanner() {
        // Nothing happens unless FirstLogin is 1, so returning users skip the tutorial request
        // entirely.
        if (UserInfo.get().FirstLogin == 1) {
            new MainApi().fetchBannerHome(new ProgressSubscriber<ResultBean<BannerBean>>(new ApiCallback() {
                @Override
                public void onNext(Object o) {
                    handleBanner((ResultBean) o);
                }

                public void handleBanner(ResultBean<BannerBean> o) {
                    // With a false status or an empty list, no dialog is shown and FirstLogin
                    // stays 1, so scheduleClipboardCheck and checkFuSwitchPopup keep returning
                    // early.
                    if (o.getStatus() && CollectionUtils.isNotEmpty(o.getData())) {
                        UserInfo.get().save();
                        // Scans for the first entry whose Key is "course" and shows only that
                        // entry's first item. The return ends the scan, so later "course" entries
                        // are ignored.
                        for (int k = 0; k < o.getData().size(); k++) {
                            if (o.getData().get(k).Key.equals("course")) {
                                // Cleared before the dialog opens, so the scheduleClipboardCheck
                                // called on dismissal gets past its FirstLogin guard.
                                UserInfo.get().FirstLogin = 0;
                                DialogUtils.getInstance().showFristDialog(activity, o.getData().get(k).Items.get(0), () -> onDialogDismissed());
                                return;
                            }
                        }
                    }
                }

                private void onDialogDismissed() {
                    scheduleClipboardCheck();
                }

                // Errors are swallowed, so a failed request shows no tutorial and never chains
                // into the clipboard check.
                @Override
                public void onError(int code, String msg) {
                }
            }, activity, false, false));
        }
    }

    /**
     * 注册外部广播接收器
     */
    public void registerOutReceiver() {
        // Each call creates and registers a fresh receiver and replaces the field, so calling it
        // twice leaves the first receiver registered.
        reciver = new OutReciver();
        IntentFilter f = new IntentFilter();
        f.addAction("com.ixbeto.ynfl");
        activity.registerReceiver(reciver, f);
    }

    /**
     * 安排粘贴板检测任务
     */
    public void scheduleClipboardCheck() {
        if (UserInfo.get().FirstLogin == 1) {
            return;
        }
        // The stored value is read now, not when the check runs. Clipboard text equal to it is
        // ignored later.
        String strK = SPUtils.getString("tik_tok_content");
        pendingClipboardCheck = () -> handleClipboard(strK);
        // Runs handleClipboard 500 ms later on handler's thread.
        handler.postDelayed(pendingClipboardCheck, 500);
    }

    /**
     * 处理粘贴板内容
     */
    private void handleClipboard(String strK) {
        // Null or empty clipboard content ends the check with no action.
        CharSequence text = ClipboardUtils.getText();
        if (!TextUtils.isEmpty(text)) {
            // Shop deep link: the id query parameter, or null if it is absent, opens the store
            // page. Clearing the clipboard stops the next check from opening it again.
            if (text.toString().startsWith("app://shopdiscountdetail")) {
                Uri uri = Uri.parse(text.toString());
                String id = uri.getQueryParameter("id");
                StoreWelfareActivity.startWithShopId(activity, id, 1, 1);
                ClipboardUtils.clearClipboard();
            } else if (text.toString().startsWith("app://redpackage")) {
                InfoListActivity.start(activity);
                ClipboardUtils.clearClipboard();
            } else {
                // Text identical to the stored value is skipped. Otherwise three rules are tried
                // in order, and the first match wins.
                if (!text.toString().equals(strK)) {
                    // Example: any text containing "http" takes this branch with an empty tip,
                    // unless it contains the excluded welfare address.
                    if (text.toString().contains("http") && !text.toString().contains("https://welfare.example/")) {
                        clipText = text.toString();
                        tipText = "";
                        showLinkDialog();
                    } else if (ToolUtils.checkLink(text.toString()) && !text.toString().contains("https://welfare.example/")) {
                        clipText = text.toString();
                        tipText = "";
                        showLinkDialog();
                    } else if (text.length() > 20 && text.length() < 65 && !text.toString().startsWith("激活码：")) {
                        clipText = text.toString();
                        tipText = "识别到以下标题";
                        showLinkDialog();
                    }
                }
            }
        }
    }

    // ==================== 链接处理相关方法 ====================

    /**
     * 显示链接/口令对话框
     */
    private void showLinkDialog() {
        // The finally block runs even after the return inside the exclusion branch, so this flag
        // is what tells it not to show the dialog.
        boolean excluded = false;
        try {
            // If this throws, including when a null activity makes getLocalClassName fail, the
            // catch falls back to the host activity.
            currentActivity = ActivityManager.getAppManager().currentActivity();
            // Matching is by substring of the local class name, so any activity whose name
            // contains one of these words also suppresses the dialog.
            if (currentActivity.getLocalClassName().contains("SendWelfareActivity") ||
                    currentActivity.getLocalClassName().contains("ShopInfoActivity") ||
                    currentActivity.getLocalClassName().contains("StoreWelfareActivity") ||
                    currentActivity.getLocalClassName().contains("SubmitForReviewActivity") ||
                    currentActivity.getLocalClassName().contains("WelfareDetailsActivity") ||
                    currentActivity.getLocalClassName().contains("InfoEditActivity") ||
                    currentActivity.getLocalClassName().contains("ShopDetailsActivity") ||
                    currentActivity.getLocalClassName().contains("OrderFromStateActivity") ||
                    currentActivity.getLocalClassName().contains("MyOrderActivity") ||
                    currentActivity.getLocalClassName().contains("NotarizeOrderActivity") ||
                    currentActivity.getLocalClassName().contains("ShopPaySucceedActivity")) {
                excluded = true;
                return;
            }
        } catch (Exception e) {
            currentActivity = activity;
        } finally {
            // A finishing activity gets no dialog either. Otherwise the dialog is shown on
            // currentActivity, which may not be the host.
            if (excluded || currentActivity.isFinishing()) {
                return;
            }
            DialogUtils.getInstance().OrderCopyShowDialog(currentActivity, clipText, tipText, new DialogUtils.ShowLinkInterface() {
                @Override
                public void Link(int from) {
                    // Clearing first means a later clipboard check will not offer the same text
                    // again, whichever branch follows.
                    ClipboardUtils.clearClipboard();
                    linkMode = 1;
                    itemFrom = from;
                    // For example, choosing code 2 while pddPromStatus is 0 runs the authorization
                    // request first. With any other pddPromStatus, or any code other than 0, -1
                    // and 2, the lookup runs at once with the stored clipText.
                    if (itemFrom == 0) {
                        ensureTaobaoRelation();
                    } else if (from == -1) {
                        showFuSwitchPopup();
                    } else if (from == 2) {
                        if (UserInfo.get().pddPromStatus == 0) {
                            checkPddAuthorization();
                        } else {
                            loadHighComissionGoods(clipText, itemFrom);
                        }
                    } else {
                        loadHighComissionGoods(clipText, itemFrom);
                    }
                }

                @Override
                public void title(int pos) {
                    ClipboardUtils.clearClipboard();
                    itemFrom = pos;
                    linkMode = 0;
                    if (itemFrom == 0) {
                        ensureTaobaoRelation();
                    } else if (pos == -1) {
                        showFuSwitchPopup();
                    }
                }
            });
        }
    }

    // ==================== 授权相关方法 ====================

    /**
     * 检查拼多多授权状态
     */
    public void checkPddAuthorization() {
        // Lazily created and shared with openPddWebView and showFuSwitchPopup. openPddWebView is
        // reached only through this method's callback, so the field is set by then.
        if (apiService == null) {
            apiService = new MainApi();
        }
        apiService.fetchOrderBadges(new ProgressSubscriber<ResultObBean>(new ApiCallback() {
            @Override
            public void onNext(Object o) {
                handleAuthResult((ResultObBean) o);
            }

            public void handleAuthResult(ResultObBean o) {
                if (o.getStatus()) {
                    // The result value must be a numeric string. Integer.valueOf throws
                    // NumberFormatException otherwise.
                    authStatus = Integer.valueOf(o.getResultValue());
                    // 1 means already authorized, so the lookup runs with the stored clipText and
                    // itemFrom. Any other value fetches the authorization page instead.
                    if (authStatus == 1) {
                        ToastUtils.showShort("授权成功");
                        loadHighComissionGoods(clipText, itemFrom);
                    } else {
                        openPddWebView();
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        }, activity, false, false));
    }

    /**
     * 打开拼多多授权页面
     */
    private void openPddWebView() {
        apiService.fetchOrderSummary(new ProgressSubscriber<ResultObBean>(new ApiCallback() {
            @Override
            public void onNext(Object o) {
                handleUrlResult((ResultObBean) o);
            }

            public void handleUrlResult(ResultObBean o) {
                if (o.getStatus()) {
                    // Started for result with request code 100 on currentActivity, so that
                    // activity receives the result, not necessarily the host.
                    Intent i = new Intent(currentActivity, PDDWebViewActivity.class);
                    i.putExtra("url", o.getResultValue());
                    currentActivity.startActivityForResult(i, 100);
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        }, activity, false, false));
    }

    /**
     * 确保淘宝会员关系已绑定
     */
    private void ensureTaobaoRelation() {
        // An empty relation id means the account is not yet bound. A logged-in user goes straight
        // to the authorization page, others log in first. A bound account skips authorization and
        // goes to openSearchPage.
        if (TextUtils.isEmpty(UserInfo.get().taobaoRelationId)) {
            if (!AlibcLogin.getInstance().isLogin()) {
                showAlibcLogin();
            } else {
                // A background thread is needed because resolveRedirectLocation does blocking
                // network I/O, which Android rejects on the main thread.
                new Thread(() -> {
                    openTaobaoWebView();
                }).start();
            }
        } else {
            openSearchPage();
        }
    }

    /**
     * 打开淘宝授权页面
     */
    private void openTaobaoWebView() {
        Intent i = new Intent(currentActivity, TaoBaoWebViewActivity.class);
        // Passes the Location header of the authorize URL. This is null when the request fails or
        // the response carries no redirect.
        i.putExtra("url", resolveRedirectLocation(AppUrls.taobaoAuthorizeUrl));
        // Request code 10000 marks the Taobao authorization result for the receiving activity.
        currentActivity.startActivityForResult(i, 10000);
    }

    /**
     * 打开搜索页面，链接模式下加载高佣商品
     */
    public void openSearchPage() {
        // In title mode (linkMode 0), the search screen gets the platform code and title as string
        // extras. The same pair is posted on EventBus with the value 1, and the clipboard is
        // cleared. In link mode the high-commission lookup runs instead.
        if (linkMode == 0) {
            Intent t = new Intent(currentActivity, SearchWelfareActivity.class);
            t.putExtra("ItemFrom", String.valueOf(itemFrom));
            t.putExtra("SearchTitle", clipText);
            currentActivity.startActivity(t);
            org.greenrobot.eventbus.EventBus.getDefault().post(new SearchNameBean(clipText, String.valueOf(itemFrom), 1));
            ClipboardUtils.clearClipboard();
        } else {
            loadHighComissionGoods(clipText, itemFrom);
        }
    }

    /**
     * 显示阿里巴巴登录页面
     */
    private void showAlibcLogin() {
        AlibcLogin alibcLogin = AlibcLogin.getInstance();
        alibcLogin.showLogin(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int loginResult, String openId, String userNick) {
                new Thread(() -> {
                    Intent i = new Intent(currentActivity, TaoBaoWebViewActivity.class);
                    i.putExtra("url", resolveRedirectLocation(AppUrls.taobaoAuthorizeUrl));
                    currentActivity.startActivityForResult(i, 10000);
                }).start();
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    // ==================== 高佣商品相关方法 ====================

    /**
     * 加载高佣商品
     */
    private void loadHighComissionGoods(String link, int from) {
        // Sends the link, the platform code as a string and sourceId. Its progress subscriber and
        // both outcome dialogs use currentActivity.
        new MainApi().fetchHighCommission(new ProgressSubscriber<ResultObBean<HighComissionBean>>(new ApiCallback() {
            @Override
            public void onNext(Object o) {
                handleCommissionResult((ResultObBean) o);
            }

            public void handleCommissionResult(ResultObBean<HighComissionBean> o) {
                // Cleared on every response, whatever its status, so the same text is not offered
                // again.
                ClipboardUtils.clearClipboard();
                if (o.getStatus()) {
                    Bundle bundle = new Bundle();
                    // A successful result is passed to HighGoodsAc as a Serializable under
                    // "HighComissionBean". A false status shows the server's message in the error
                    // dialog.
                    bundle.putSerializable("HighComissionBean", o.getData());
                    startActivityWithBundle(HighGoodsAc.class, bundle);
                } else {
                    DialogUtils.getInstance().OrderCopyErroShowDialog(currentActivity, o.getStatusMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                DialogUtils.getInstance().OrderCopyErroShowDialog(currentActivity, msg);
            }
        }, currentActivity), link, String.valueOf(from), sourceId);
    }

    /**
     * 解析重定向地址
     */
    private static String resolveRedirectLocation(String originalUrl) {
        // Returns null if anything throws or the response has no Location header.
        String locationUrl = null;
        try {
            URL url = new URL(originalUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            // Redirects are not followed, so a 302 whose Location is X yields X itself instead of
            // the target page's response. Only the 5-second connect timeout is set.
            connection.setInstanceFollowRedirects(false);
            connection.setConnectTimeout(5000);
            // Reading a header field sends the request implicitly, so no explicit connect call is
            // needed.
            locationUrl = connection.getHeaderField("Location");
            connection.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return locationUrl;
    }

    /**
     * 从当前 Activity 启动页面并携带参数
     */
    protected void startActivityWithBundle(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(currentActivity, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        currentActivity.startActivity(intent);
    }

    // ==================== 通知相关方法 ====================

    /**
     * 启动通知权限检查
     */
    public void scheduleNotificationCheck() {
        // A new Handler on the calling thread's looper checks after 5 seconds. The KitKat guard
        // limits the check to API 19 and above.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                    showPushGuideIfDisabled();
                }
            }
        }, 5000);
    }

    /**
     * 如果通知被禁用则显示引导
     */
    private void showPushGuideIfDisabled() {
        if (!isNotificationEnabled(activity)) {
            showSystemNotice();
        }
    }

    /**
     * 显示系统通知设置提示，只显示一次
     */
    private void showSystemNotice() {
        // The flag is set before the dialog is built, so the prompt appears at most once per
        // stored preferences, even if the dialog is never seen.
        if (!SPUtils.getBoolean("is_push_open")) {
            SPUtils.putBoolean("is_push_open", true);
            SystemNoticeDialog mSystemNoticeDialog = new SystemNoticeDialog(activity);
            new com.lxj.xpopup.a_2.a_3(activity).a(com.lxj.xpopup.b.c_2.ScaleAlphaFromCenter).a(mSystemNoticeDialog).h();
        }
    }

    /**
     * 检查通知权限是否开启
     */
    public boolean isNotificationEnabled(Context context) {
        androidx.core.app.NotificationManagerCompat notificationManagerCompat = androidx.core.app.NotificationManagerCompat.from(context);
        // NotificationManagerCompat reports whether the app may post notifications, covering older
        // API levels as well.
        return notificationManagerCompat.areNotificationsEnabled();
    }

    // ==================== 城市选择相关方法 ====================

    /**
     * 显示城市选择弹窗
     */
    public void showCitySelectDialog() {
        // Only for users with no province, past their first login, whose isBlackCard is 1.
        if (TextUtils.isEmpty(UserInfo.get().provinceId) &&
                UserInfo.get().FirstLogin == 0 &&
                UserInfo.get().isBlackCard == 1) {
            // Built once and reused across calls, so repeated calls do not stack new city dialogs.
            if (cityPopup == null) {
                cityPopup = new com.lxj.xpopup.a_2.a_3(activity).a(com.lxj.xpopup.b.c_2.ScaleAlphaFromCenter).b(false)
                        .a(false)
                        .a(new SelectCityDialog(activity));
            }
            if (!cityPopup.s()) {
                cityPopup.h();
            }
        }
    }

    // ==================== 福利开关相关方法 ====================

    /**
     * 检查并显示福利开关弹窗
     */
    public void checkFuSwitchPopup() {
        // With FirstLogin 0, the second guard matches exactly the case where showCitySelectDialog
        // shows its dialog, so the city dialog and this popup are never both requested.
        if (UserInfo.get().FirstLogin == 1) {
            return;
        }
        if (UserInfo.get().isBlackCard == 1 && TextUtils.isEmpty(UserInfo.get().provinceId)) {
            return;
        }
        showFuSwitchPopup();
    }

    /**
     * 请求并显示福利开关弹窗
     */
    private void showFuSwitchPopup() {
        if (apiService == null) {
            apiService = new MainApi();
        }
        // The popup appears only for a true status, non-null data and a non-empty Image. Errors
        // are ignored.
        apiService.fetchFuSwitchByParam("1", new ProgressSubscriber<ResultObBean<FuSwitchBean>>(new ApiCallback() {
            @Override
            public void onNext(Object o) {
                handleFuSwitchResult((ResultObBean) o);
            }

            public void handleFuSwitchResult(ResultObBean<FuSwitchBean> o) {
                if (o.getStatus()) {
                    if (o.getData() != null) {
                        if (!TextUtils.isEmpty(o.getData().Image)) {
                            if (firstPopup == null) {
                                firstPopup = new com.lxj.xpopup.a_2.a_3(activity).a(com.lxj.xpopup.b.c_2.ScaleAlphaFromCenter).a(new AppPopupDialog(activity, o.getData()));
                            }
                            if (!firstPopup.s()) {
                                firstPopup.h();
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
            }
        }, activity, false, false));
    }
}
