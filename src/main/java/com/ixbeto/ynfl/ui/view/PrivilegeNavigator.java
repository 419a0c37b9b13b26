package com.ixbeto.ynfl.ui.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.AlibcTradeCallback;
import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.log.util.LogUtils;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.ixbeto.ynfl.BaseApp;
import com.ixbeto.ynfl.core.AppUrls;
import com.ixbeto.ynfl.api.FanGatewayApi;
import com.ixbeto.ynfl.entity.BannerBean;
import com.ixbeto.ynfl.entity.FanPrivilegeBean;
import com.ixbeto.ynfl.entity.FanPrivilegeEntity;
import com.ixbeto.ynfl.entity.HighComissionBean;
import com.ixbeto.ynfl.entity.RechargeBrandBeen;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.entity.UserInfo;
import com.ixbeto.ynfl.ui.activity.ExpressActivity;
import com.ixbeto.ynfl.ui.activity.GeneralServiceAc;
import com.ixbeto.ynfl.ui.activity.MineConcernAc;
import com.ixbeto.ynfl.ui.activity.OilBlackAc;
import com.ixbeto.ynfl.ui.activity.PrivilegeActivity;
import com.ixbeto.ynfl.ui.activity.PrivilegeRechargeAc;
import com.ixbeto.ynfl.ui.activity.StoreWelfareActivity;
import com.ixbeto.ynfl.ui.activity.SynthesisActivity;
import com.ixbeto.ynfl.ui.activity.SystemWebActivity;
import com.ixbeto.ynfl.ui.activity.TakeoutActivity;
import com.ixbeto.ynfl.ui.activity.TaoBaoWebViewActivity;
import com.ixbeto.ynfl.ui.activity.TelephoneActivity;
import com.ixbeto.ynfl.ui.activity.ZJPhotoActivit;
import com.ixbeto.ynfl.ui.activity.activity_list.ActivityListAc;
import com.ixbeto.ynfl.ui.charge.FriendsHelpAc;
import com.ixbeto.ynfl.ui.charge.MainChargeAc;
import com.ixbeto.ynfl.ui.charge.VipCouponAc;
import com.ixbeto.ynfl.ui.inforedpacket.InfoListActivity;
import com.ixbeto.ynfl.utils.DialogUtils;
import com.ixbeto.ynfl.utils.PackageUtils;
import com.ixbeto.ynfl.utils.ToolUtils;

import java.net.HttpURLConnection;
import java.net.URL;

public class PrivilegeNavigator {
    /**
     * Shared by every static method and callback below and overwritten on each handlePrivilege or
     * handleSchemeUrl call, so a callback that fires later uses whichever activity called last.
     */
    private static FragmentActivity activity;
    /**
     * Starts at 0 and changes only in handlePrivilegeWithType; a bare handlePrivilege call keeps
     * the value from the last such call. A value of -1 stops the "more" code from opening
     * MineConcernAc.
     */
    private static int fromType;

    /**
     * Records the caller's from value before delegating, so the "more" checks in handlePrivilege
     * see it.
     */
    public static void handlePrivilegeWithType(FragmentActivity activity, FanPrivilegeEntity privilegeEntity, int from) {
        PrivilegeNavigator.activity = activity;
        fromType = from;
        handlePrivilege(activity, privilegeEntity);
    }

    /**
     * Checks run in a fixed order: null Code, the "more" shortcut, store-welfare entry types, the
     * Enabled gate, then the Code switch, whose default branch dispatches on FunctionType.
     */
    public static void handlePrivilege(FragmentActivity activity, FanPrivilegeEntity privilegeEntity) {
        LogUtils.log("info", "----------------------------" + new Gson().toJson(privilegeEntity));
        PrivilegeNavigator.activity = activity;
        // A null Code ends the call silently; a switch on a null String would throw a
        // NullPointerException.
        if (privilegeEntity.Code == null) {
            return;
        }
        // Runs before the Enabled check, so "more" opens MineConcernAc even for an entry with
        // Enabled 0, as long as fromType is not -1.
        if (fromType != -1 && privilegeEntity.Code.equals("more")) {
            //查看全部
            ActivityUtils.startActivity(MineConcernAc.class);
            return;
        }

        if (fromType != -1 && privilegeEntity.Code.equals("more")) {
            //查看全部
            ActivityUtils.startActivity(MineConcernAc.class);
            return;
        }

        // Entry types 1 to 3 go to StoreWelfareActivity with Code as the shop id before Enabled is
        // read; for example, EntryType 2 with Enabled 0 still opens the store page.
        if (privilegeEntity.EntryType == 1 || privilegeEntity.EntryType == 2 || privilegeEntity.EntryType == 3) {//跳转--商家福利
            StoreWelfareActivity.startWithShopId(PrivilegeNavigator.activity, privilegeEntity.Code, privilegeEntity.EntryType, 1);
            return;
        }

        // Enabled 0 blocks every case of the switch below, so the later Enabled checks only ever
        // see nonzero values.
        if (privilegeEntity.Enabled == 0) {
            ToastUtils.showShort("即将开放");
            return;
        }
        // One bundle serves whichever case runs; each case puts in only its own keys.
        Bundle bundle = new Bundle();
        switch (privilegeEntity.Code) {
            //查看全部
            case "more":
                if (fromType != -1) {
                    ActivityUtils.startActivity(MineConcernAc.class);
                }
                break;

            //转赚钱
            case "zzz":
                startActivityByClass(ZJPhotoActivit.class);
                break;
            //加油免单
            case "jiayou":
                ActivityUtils.startActivity(OilBlackAc.class);
                break;
            //话费充值
            case "hfcz":
            // Both codes share this branch and pass the whole entity under "been".
            case "zsh":
                bundle.putSerializable("been", privilegeEntity);
                ActivityUtils.startActivity(bundle, TelephoneActivity.class);
                break;
            //通用--品牌专属特权
            case "Merge_YK":
                bundle.putSerializable("been", privilegeEntity);
                // The page opens only when checkDescri accepts Description. Otherwise the "即将开放"
                // message is passed to ToastUtils.showShort.
                if (ToolUtils.checkDescri(privilegeEntity.Description)) {
                    ActivityUtils.startActivity(bundle, GeneralServiceAc.class);
                } else {
                    ToastUtils.showShort("即将开放");
                }
                break;
            //通用--话费特权
            case "Merge_HF":
                // Uses the same gate as Merge_YK but through checkDesHF; on success, Code and
                // Description go straight to MainChargeAc.start rather than into a bundle.
                if (ToolUtils.checkDesHF(privilegeEntity.Description)) {
                    MainChargeAc.start(PrivilegeNavigator.activity, privilegeEntity.Code, privilegeEntity.Description);
                } else {
                    ToastUtils.showShort("即将开放");
                }
                break;
            //专属话费油卡
            case "ZSHYK":
                // ZSHYK and ZSYYK open the same SynthesisActivity and differ only in the Code
                // stored under "code".
                bundle.putString("code", privilegeEntity.Code);
                ActivityUtils.startActivity(bundle, SynthesisActivity.class);
                break;
            case "ZSYYK":
                bundle.putString("code", privilegeEntity.Code);
                ActivityUtils.startActivity(bundle, SynthesisActivity.class);
                break;
            //中国移动话费充值
            case "CMHF":
                // Opens the charge screen with no arguments, unlike the Merge_HF case.
                MainChargeAc.start(PrivilegeNavigator.activity);
                break;
            //免费领取的快递订单
            case "kuaidi":
                // Enabled values 1 and 2 both open the express screen; any other nonzero value
                // shows the 即将开发 toast.
                if (privilegeEntity.Enabled == 1) {
                    startActivityByClass(ExpressActivity.class);
                } else if (privilegeEntity.Enabled == 2) {
                    startActivityByClass(ExpressActivity.class);
                } else {
                    ToastUtils.showShort("即将开发");
                }
                break;
            //美团点餐
            case "fuka_meituan":
                // TypeFrom is 1 here and 2 for fuka_elem; apart from the entity's own Url and
                // Code, it is the only value that differs between the two cases.
                bundle.putInt("TypeFrom", 1);
                bundle.putString("TypeUrl", privilegeEntity.Url);
                bundle.putString("code", privilegeEntity.Code);
                ActivityUtils.startActivity(bundle, TakeoutActivity.class);
                break;
            //饿了吗点餐
            case "fuka_elem":
                bundle.putInt("TypeFrom", 2);
                bundle.putString("TypeUrl", privilegeEntity.Url);
                bundle.putString("code", privilegeEntity.Code);
                ActivityUtils.startActivity(bundle, TakeoutActivity.class);
                break;
            default:
                // 这一块是否只会跳转到list页面
                if (privilegeEntity.FunctionType == 0) {
                    if (privilegeEntity.Enabled == 1) {
                        if (privilegeEntity.PageTemplate == 0) {
                            // PageTemplate 0 copies four fields (Image, Code, Name, AccountType)
                            // into a new RechargeBrandBeen for PrivilegeRechargeAc; any other
                            // template sends the whole entity to TelephoneActivity.
                            RechargeBrandBeen rechargeBrandBeen = new RechargeBrandBeen();
                            rechargeBrandBeen.Image = privilegeEntity.Image;
                            rechargeBrandBeen.Code = privilegeEntity.Code;
                            rechargeBrandBeen.Name = privilegeEntity.Name;
                            rechargeBrandBeen.AccountType = privilegeEntity.AccountType;
                            bundle.putSerializable("been", rechargeBrandBeen);
                            ActivityUtils.startActivity(bundle, PrivilegeRechargeAc.class);
                        } else {
                            bundle.putSerializable("been", privilegeEntity);
                            ActivityUtils.startActivity(bundle, TelephoneActivity.class);
                        }
                    } else {
                        ToastUtils.showShort("即将开放");
                    }
                } else if (privilegeEntity.FunctionType == 1) {
                    // FunctionType 1, and any unlisted type such as 3, opens Url in
                    // SystemWebActivity.
                    SystemWebActivity.startWebPage(PrivilegeNavigator.activity, privilegeEntity.Url);
                } else if (privilegeEntity.FunctionType == 6) {
                    // Type 6 opens no page; only Command and CommandDescription are copied into a
                    // bean for the dialog.
                    RechargeBrandBeen rechargeBrandBeen = new RechargeBrandBeen();
                    rechargeBrandBeen.Command = privilegeEntity.Command;
                    rechargeBrandBeen.CommandDescription = privilegeEntity.CommandDescription;
                    DialogUtils.messageTaoBaoBlackDialog(PrivilegeNavigator.activity, rechargeBrandBeen);
                } else if (privilegeEntity.FunctionType == 7) {
                    // Type 7 opens the web page too, but also passes DiscountDescription.
                    SystemWebActivity.startWebPageWithDiscount(PrivilegeNavigator.activity, privilegeEntity.Url, privilegeEntity.DiscountDescription);
                } else {
                    SystemWebActivity.startWebPage(PrivilegeNavigator.activity, privilegeEntity.Url);
                }
                break;
        }
    }

    /**
     * Uses the static activity, so it may only be called after handlePrivilege or handleSchemeUrl
     * has stored one.
     */
    protected static void startActivityByClass(Class<?> cls) {
        Intent intent = new Intent(activity, cls);
        activity.startActivity(intent);
    }

    /**
     * 页面的跳转
     */
    public static void handleBanner(Context activity, BannerBean bannerBeen) {

        Uri uri = Uri.parse(bannerBeen.Url);
        String code = uri.getQueryParameter("Code");
        if (!TextUtils.isEmpty(code)) {
            // Code is first mapped to a small number so the second switch can group codes. An
            // unknown Code leaves -1, matches no case, and the banner does nothing. For example, a
            // Url ending in ?Code=ZSYYK gives 3 and opens SynthesisActivity with "code" set to
            // ZSYYK.
            int c = -1;
            switch (code) {
                case "Merge_YK"://通用--品牌专属
                    c = 0;
                    break;
                case "ZSHYK"://专属话费油卡
                    c = 1;
                    break;
                case "CMHF"://中国移动话费充值
                    c = 2;
                    break;
                case "ZSYYK"://专属加油卡
                    c = 3;
                    break;
            }

            switch (c) {
                case 1:
                case 2:
                case 3:
                    Bundle bundle = new Bundle();
                    bundle.putString("code", code);
                    ActivityUtils.startActivity(bundle, SynthesisActivity.class);
                    return;
                case 0:
                    // Description is read from the same Url; on success it is the only field set
                    // on a new FanPrivilegeBean, which GeneralServiceAc receives under "been".
                    if (ToolUtils.checkDescri(uri.getQueryParameter("Description"))) {
                        FanPrivilegeBean bean = new FanPrivilegeBean();
                        bean.Description = uri.getQueryParameter("Description");
                        Bundle bundle1 = new Bundle();
                        bundle1.putSerializable("been", bean);
                        ActivityUtils.startActivity(bundle1, GeneralServiceAc.class);
                    } else {
                        ToastUtils.showShort("即将开放");
                    }
                    break;
            }
        } else {
            if (bannerBeen.Url.contains("app://redpackage")) {
                InfoListActivity.start(activity);
            } else if (bannerBeen.Url.equals("app://mobileRecharge")) {
                MainChargeAc.start(activity);
            } else if (bannerBeen.Url.equals("app://mobileRechargeCouponList")) {
                VipCouponAc.start(activity, 0);
            } else if (bannerBeen.Url.equals("app://mobileRechargeActivityShared")) {
                FriendsHelpAc.start(activity);
            } else if (bannerBeen.Url.equals("app://welfareUpgrade")) {
                PrivilegeActivity.start(activity);
            } else if (bannerBeen.Url.startsWith("http")) {
                SystemWebActivity.startWebPage(activity, bannerBeen.Url);
            }
        }
    }

    /**
     * Recreated on each handleSchemeUrl call and read only by fetchAndOpenItemLink.
     */
    private static FanGatewayApi apiClient;
    /**
     * Kept from the latest goodsbuy link; the response callback in fetchAndOpenItemLink reads
     * these fields when it runs, not copies taken when the request was made.
     */
    private static String itemId;
    private static String itemFrom;

    public static void handleSchemeUrl(FragmentActivity activity, String act) {
        PrivilegeNavigator.activity = activity;
        apiClient = new FanGatewayApi();
        //商品跳转
        if (act.startsWith("app://goodsbuy")) {
            Uri uri = Uri.parse(act);
            itemId = uri.getQueryParameter("ItemId");
            itemFrom = uri.getQueryParameter("ItemFrom");
            // Both ItemId and ItemFrom must be present; otherwise the link does nothing.
            if (!TextUtils.isEmpty(itemId) && !TextUtils.isEmpty(itemFrom)) {
                // ItemFrom "0" needs a taobaoRelationId first. Without one, this call only logs in
                // or opens the authorization page and does not open the item; with one, or for any
                // other ItemFrom, the item link is fetched.
                if (itemFrom.equals("0")) {
                    if (TextUtils.isEmpty(UserInfo.get().taobaoRelationId)) {
                        if (!AlibcLogin.getInstance().isLogin()) {
                            showTaobaoLogin();
                        } else {
                            // Started on a new thread because resolveRedirectUrl does blocking
                            // network I/O, which Android does not allow on the main thread.
                            new Thread(() -> openTaobaoPageFromActivity(activity)).start();
                        }
                    } else {
                        if (!TextUtils.isEmpty(itemId) && !TextUtils.isEmpty(itemFrom)) {
                            fetchAndOpenItemLink();
                        }
                    }
                } else {
                    fetchAndOpenItemLink();
                }
            }
        } else if (act.startsWith("app://gas")) {
            //油卡专属
            ActivityUtils.startActivity(OilBlackAc.class);
        } else if (act.startsWith("app://smActivity")) {
            ActivityUtils.startActivity(ActivityListAc.class);
            //淘宝
        } else if (act.startsWith("app://openTB")) {
            //是否已绑定渠道ID，如无则先授权
            if (TextUtils.isEmpty(UserInfo.get().taobaoRelationId)) {
                //是否已淘宝授权登录
                if (!AlibcLogin.getInstance().isLogin()) {
                    showTaobaoLogin();
                } else {
                    new Thread(() -> openTaobaoPage(activity)).start();
                }
            } else {
                // With a relation id stored but no com.taobao.taobao package installed, the url
                // query parameter is opened with a plain ACTION_VIEW intent instead of through the
                // SDK.
                if (!PackageUtils.isInstallAvilible(PrivilegeNavigator.activity, "com.taobao.taobao")) {
                    Uri uri = Uri.parse(Uri.parse(act).getQueryParameter("url"));
                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                    PrivilegeNavigator.activity.startActivity(it);
                    return;
                }
                AlibcShowParams alibcShowParams = new AlibcShowParams();
                alibcShowParams.setOpenType(OpenType.Auto);
                alibcShowParams.setClientType("taobao");
                alibcShowParams.setBackUrl("alisdk://");
                alibcShowParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpH5);
                AlibcTrade.openByUrl(PrivilegeNavigator.activity, "trade", Uri.parse(act).getQueryParameter("url"), null,
                        new WebViewClient(),
                        new WebChromeClient(), alibcShowParams, null, null, new AlibcTradeCallback() {
                            @Override
                            public void onFailure(int code, String msg) {
                                // Only failure code -1 is shown to the user; other codes are
                                // dropped without a message.
                                if (code == -1) {
                                    ToastUtils.showShort(msg);
                                }
                            }

                            @Override
                            public void onTradeSuccess(AlibcTradeResult tradeResult) {
                            }
                        });
            }
            //京东
        } else if (act.startsWith("app://openJD")) {
            BaseApp app = BaseApp.getInstance();
            // Without com.jingdong.app.mall installed, the url parameter opens through
            // ACTION_VIEW; otherwise BaseApp.openJdPage handles it.
            if (!PackageUtils.isInstallAvilible(PrivilegeNavigator.activity, "com.jingdong.app.mall")) {
                Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(Uri.parse(act).getQueryParameter("url")));
                PrivilegeNavigator.activity.startActivity(it);
                return;
            }
            app.openJdPage(Uri.parse(act).getQueryParameter("url"));
            //拼多多
        } else if (act.startsWith("app://openPDD")) {
            // This branch never checks for an installed app and always uses ACTION_VIEW on the url
            // parameter.
            Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(Uri.parse(act).getQueryParameter("url")));
            PrivilegeNavigator.activity.startActivity(it);
        } else if (act.contains("app://redpackage")) {
            InfoListActivity.start(activity);
        } else if (act.startsWith("http")) {
            SystemWebActivity.startWebPage(activity, act);
        } else if (act.equals("app://mobileRecharge")) {
            MainChargeAc.start(activity);
        } else if (act.equals("app://mobileRechargeCouponList")) {
            VipCouponAc.start(activity, 0);
        } else if (act.equals("app://mobileRechargeActivityShared")) {
            FriendsHelpAc.start(activity);
        } else if (act.equals("app://welfareUpgrade")) {
            PrivilegeActivity.start(activity);
        } else {
            // Any string not matched above is treated as a web address.
            SystemWebActivity.startWebPage(activity, act);
        }
    }

    //通过页面
    private static void openTaobaoPageFromActivity(FragmentActivity activity) {
        // Must run off the main thread because resolveRedirectUrl blocks. Request code 20000 lets
        // the activity identify this result, and a null from resolveRedirectUrl goes into the
        // "url" extra unchanged.
        Intent it = new Intent(activity, TaoBaoWebViewActivity.class);
        it.putExtra("url", resolveRedirectUrl(AppUrls.taobaoAuthorizeUrl));
        PrivilegeNavigator.activity.startActivityForResult(it, 20000);
    }

    //直接跳转
    private static void openTaobaoPage(FragmentActivity activity) {
        Intent it = new Intent(activity, TaoBaoWebViewActivity.class);
        it.putExtra("url", resolveRedirectUrl(AppUrls.taobaoAuthorizeUrl));
        PrivilegeNavigator.activity.startActivityForResult(it, 20000);
    }

    /**
     * Requires itemId and itemFrom to be set by handleSchemeUrl first; both go with an empty last
     * argument to fetchHighCommission, whose ProgressSubscriber is built on the static activity.
     */
    private static void fetchAndOpenItemLink() {
        apiClient.fetchHighCommission(new ProgressSubscriber<ResultObBean<HighComissionBean>>(new ApiCallback() {
            @Override
            public void onNext(Object data) {
                // ApiCallback hands back an Object, so it is cast to the expected result type
                // here.
                ResultObBean<HighComissionBean> resultObBean = (ResultObBean<HighComissionBean>) data;
                handleItemResult(resultObBean);
            }

            public void handleItemResult(ResultObBean<HighComissionBean> result) {
                // A false status shows the server's status message. A true status picks the target
                // by itemFrom: "0", "1", or anything else for com.xunmeng.pinduoduo.
                if (result.getStatus()) {
                    if (itemFrom.equals("0")) {
                        // When the target app is missing, each branch falls back to ShortUrl in an
                        // ACTION_VIEW intent. When it is installed, "0" and the final branch use
                        // SchemaUrl, while "1" passes ShortUrl to openJdPage.
                        if (!PackageUtils.isInstallAvilible(PrivilegeNavigator.activity, "com.taobao.taobao")) {
                            Uri uri = Uri.parse(result.getData().getShortUrl());
                            Intent it = new Intent(Intent.ACTION_VIEW, uri);
                            PrivilegeNavigator.activity.startActivity(it);
                            return;
                        }
                        AlibcShowParams alibcShowParams = new AlibcShowParams();
                        alibcShowParams.setOpenType(OpenType.Auto);
                        alibcShowParams.setClientType("taobao");
                        alibcShowParams.setBackUrl("alisdk://");
                        alibcShowParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpH5);

                        AlibcTrade.openByUrl(PrivilegeNavigator.activity, "trade", result.getData().getSchemaUrl(), null,
                                new WebViewClient(),
                                new WebChromeClient(), alibcShowParams, null, null, new AlibcTradeCallback() {
                                    @Override
                                    public void onFailure(int code, String msg) {
                                        if (code == -1) {
                                            ToastUtils.showShort(msg);
                                        }
                                    }

                                    @Override
                                    public void onTradeSuccess(AlibcTradeResult tradeResult) {
                                    }
                                });
                    } else if (itemFrom.equals("1")) {
                        BaseApp app = BaseApp.getInstance();
                        if (!PackageUtils.isInstallAvilible(PrivilegeNavigator.activity, "com.jingdong.app.mall")) {
                            String fUrl = result.getData().getShortUrl();
                            Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(fUrl));
                            PrivilegeNavigator.activity.startActivity(it);
                            return;
                        }
                        app.openJdPage(result.getData().getShortUrl());
                    } else {
                        if (!PackageUtils.isInstallAvilible(PrivilegeNavigator.activity, "com.xunmeng.pinduoduo")) {
                            String fUrl = result.getData().getShortUrl();
                            Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(fUrl));
                            PrivilegeNavigator.activity.startActivity(it);
                            return;
                        }
                        Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(result.getData().getSchemaUrl()));
                        PrivilegeNavigator.activity.startActivity(it);
                    }
                } else {
                    ToastUtils.showShort(result.getStatusMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        }, activity), itemId, itemFrom, "");
    }

    /**
     * 不跟随重定向，读取 Location 头中的地址
     */
    private static String resolveRedirectUrl(String originUrl) {
        HttpURLConnection connection = null;
        String result = null;
        try {
            URL url = new URL(originUrl);
            connection = (HttpURLConnection) url.openConnection();
            // Redirects are not followed so the Location header of the first response can be read;
            // following them would leave only the final page's headers.
            connection.setInstanceFollowRedirects(false);
            connection.setConnectTimeout(5 * 1000);
            // getHeaderField opens the connection implicitly and returns null when the header is
            // absent.
            result = connection.getHeaderField("Location");
            connection.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    private static void showTaobaoLogin() {
        AlibcLogin.getInstance().showLogin(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int loginResult, String openId, String userNick) {
                // The authorization page is opened on a new thread because it first resolves the
                // redirect over the network.
                new Thread(() -> openTaobaoPageAfterLogin()).start();
            }

            private void openTaobaoPageAfterLogin() {
                // Uses the static activity, so the page opens on whichever activity last called a
                // navigator entry point.
                Intent it = new Intent(activity, TaoBaoWebViewActivity.class);
                it.putExtra("url", resolveRedirectUrl(AppUrls.taobaoAuthorizeUrl));
                PrivilegeNavigator.activity.startActivityForResult(it, 20000);
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }
}
