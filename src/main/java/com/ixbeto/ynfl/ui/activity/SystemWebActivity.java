package com.ixbeto.ynfl.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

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
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.IWebLayout;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.log.utils.LogUtils;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.ixbeto.ynfl.BaseApp;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.api.FanGatewayApi;
import com.ixbeto.ynfl.base.activity.BaseAgentWebActivity;
import com.ixbeto.ynfl.core.AppUrls;
import com.ixbeto.ynfl.databinding.ActivitySystemWebBinding;
import com.ixbeto.ynfl.entity.HighComissionBean;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.entity.UserInfo;
import com.ixbeto.ynfl.event.HomeEvent;
import com.ixbeto.ynfl.ui.view.AgentWebLayout;
import com.ixbeto.ynfl.utils.DialogUtils;
import com.ixbeto.ynfl.utils.PackageUtils;
import com.ixbeto.ynfl.utils.PayUtils;
import com.ixbeto.ynfl.utils.SPUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 系统Web加载页面
 */
public class SystemWebActivity extends BaseAgentWebActivity {
    /**
     * 传入进来的url
     */
    private String url;
    /**
     * Authorization flag for ItemFrom "2" purchases: handleUrl calls requestAuthorization while it
     * is 0. requestAuthorization sets it from the server value, and requestCommissionAndOpen
     * overwrites it with UserInfo's pddPromStatus.
     */
    private int authStatus;
    /**
     * Used both as the request code when starting PDDWebViewActivity and as the result code
     * onActivityResult expects, so only a result with both codes equal to 100 triggers a new
     * authorization check.
     */
    private int requestCode = 100;
    /**
     * Read from the "type" extra with a default of 0; a value of 1 makes handleUrl reload every
     * https navigation with an extra Referer header.
     */
    private int type;

    /**
     * Kept as strings because startWebPageWithLocation turns the doubles into text with + "", so
     * 116.5 arrives as "116.5".
     */
    private String latitude,longitude;//经度纬度
    /**
     * Fallback number for the contact dialog; handleUrl replaces it with the number parsed from a
     * tel: link.
     */
    private String phoneNumber = "400-000-0000";
    /**
     * imageUrl is set when the user confirms a save; saveBitmapToFile returns early while it is
     * empty and derives fileName from it.
     */
    private String imageUrl,fileName;//保存图片
    private String discountDescription;

    private String itemId,itemFrom;

    /**
     * Created in initView and used by requestAuthorization and openPddAuthPage;
     * requestCommissionAndOpen builds its own instance instead.
     */
    private FanGatewayApi apiService;

    /**
     * Passes only the "url" extra, so getUrl falls back to a type of 0 and null location and
     * discount extras.
     */
    public static void startWebPage(Context context, String url) {
        context.startActivity(new Intent(context, SystemWebActivity.class).putExtra("url", url));
    }

    /**
     * The coordinates travel as strings under "Longitude" and "Latitude", matching the
     * getStringExtra calls in getUrl.
     */
    public static void startWebPageWithLocation(Context context, String url, double Longitude, double Latitude) {
        context.startActivity(new Intent(context, SystemWebActivity.class)
                .putExtra("url", url).putExtra("Longitude", Longitude+"").putExtra("Latitude", Latitude+""));
    }

    /**
     * The int extra "type" is read by getUrl; passing 1 turns on the Referer reload branch in
     * handleUrl.
     */
    public static void startWebPageWithType(Context context, String url, int type) {
        context.startActivity(new Intent(context, SystemWebActivity.class)
                .putExtra("url", url).putExtra("type", type ));
    }

    /**
     * A non-empty "DiscountDescription" makes getWebLayout wrap the page in an AgentWebLayout
     * showing that text.
     */
    public static void startWebPageWithDiscount(Context context, String url, String DiscountDescription) {
        context.startActivity(new Intent(context, SystemWebActivity.class)
                .putExtra("url", url).putExtra("DiscountDescription", DiscountDescription ));
    }

    /**
     * Besides returning the address, this copies the launch extras into fields that handleUrl,
     * getOpenOtherPageWays and the toolbar rely on later.
     */
    @Override
    protected String getUrl() {
        url = getIntent().getStringExtra("url");
        Log.e("info", "------------------------------------url>" + url);
        type = getIntent().getIntExtra("type", 0);
        longitude= getIntent().getStringExtra("Longitude");
        latitude = getIntent().getStringExtra("Latitude");
        discountDescription = getIntent().getStringExtra("DiscountDescription");
        if (!TextUtils.isEmpty(url)) {
            // The cookies are set only when the address contains one of these substrings; the
            // ftoken value comes from the stored "Id" preference, so it is "ftoken=" followed by
            // whatever is saved there.
            if (url.contains("examplelife") || url.contains("exlife") || url.contains("examplecorp")) {
                AgentWebConfig.syncCookie(url, "systemCode=FYNFK");
                AgentWebConfig.syncCookie(url, "ftoken=" + SPUtils.getString("Id"));
                AgentWebConfig.syncCookie(url, "source=APP");
            }

            ((ActivitySystemWebBinding) binding).includeToolbar.toolbar.setNavigationOnClickListener(this::onBackClick);
            ((ActivitySystemWebBinding) binding).includeToolbar.tvTitle.setText("");
            ((ActivitySystemWebBinding) binding).includeToolbar.tvTitle.setMaxEms(10);
            ((ActivitySystemWebBinding) binding).includeToolbar.tvTitle.setEllipsize(TextUtils.TruncateAt.END);
            // The toolbar is wired up only on this path, so with an empty url the navigation
            // button and title keep their layout defaults.
            return url;
        }
        // With no usable url extra, the page address comes from the base class.
        return super.getUrl();
    }

    /**
     * Walks back through the page history first and closes the activity only when agentWeb reports
     * there is nothing to go back to.
     */
    private void onBackClick(View v) {
        if (!agentWeb.back()) finish();
    }

    @Override
    protected void bindViewModel(ViewDataBinding binding) {
        initView((ActivitySystemWebBinding) binding);
    }

    @Override
    protected void initViews() {
        // Together with overview mode below, this lays the page out at its declared viewport width
        // and zooms it out to fit the screen.
        getAgentWeb().getAgentWebSettings().getWebSettings().setUseWideViewPort(true); // 设置此属性，
        // 可任意比例缩放
        getAgentWeb().getAgentWebSettings().getWebSettings().setLoadWithOverviewMode(true); // 和setUseWideViewPort配合使用，
        // Returning false for hits that are not images lets the default long-press handling run;
        // returning true after showing the dialog consumes the press.
        getAgentWeb().getWebCreator().getWebView().setOnLongClickListener(arg0 -> {
            WebView.HitTestResult result = getAgentWeb().getWebCreator().getWebView().getHitTestResult();
            if (result.getType() != WebView.HitTestResult.IMAGE_TYPE
                    && result.getType() != WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE)
                return false;
            // 先创建弹出对话框 再判断图片是否正常
            AlertDialog.Builder myBuilder = new AlertDialog.Builder(activity);
            myBuilder.setTitle("提示");
            myBuilder.setMessage("保存图片到本地");
            myBuilder.setPositiveButton("确认", (dialogInter, which) -> {
                // For an image hit, getExtra holds the image source, which is either an inline
                // data URL or a network address.
                imageUrl = result.getExtra() ;
                // Inline data is decoded right here on the UI thread. A network address is
                // downloaded on a new thread, because network access on the main thread throws.
                if (imageUrl.contains(";base64,")){
                    try {
                        Bitmap bitmap = decodeBase64Image(imageUrl);
                        saveBitmapToFile(bitmap);
                    } catch (Exception e) {
                        runOnUiThread(() -> ToastUtils.showShort("保存失败"));
                        e.printStackTrace();
                    }
                }else {
                    new Thread(()->saveImage(result.getExtra())).start();
                }

            });
            myBuilder.setNegativeButton("取消", (dialogInter, which) -> {
            });
            myBuilder.create().show();
            return true;
        });
    }

    protected void initView(ActivitySystemWebBinding binding) {
        // Registration here pairs with the unregister in onDestroy and is what lets HomeEventBus
        // receive events.
        EventBus.getDefault().register(this);
        apiService = new FanGatewayApi();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected ViewModel createViewModel() {
        // No ViewModel is used; the binding is handled directly through initView.
        return null;
    }

    @Override
    public DefaultWebClient.OpenOtherPageWays getOpenOtherPageWays() {
        // For pages whose url contains "suning", links that would open other apps are blocked;
        // every other page uses the base class default.
        if (!TextUtils.isEmpty(url) && url.contains("suning")) {
            //拦截苏宁页面
            return DefaultWebClient.OpenOtherPageWays.DISALLOW;
        } else {
            return super.getDefaultOpenPageWays();
        }
    }

    @Override
    protected WebChromeClient getWebChromeClient() {
        // The title changes only for a non-empty page title, so the empty text set in getUrl stays
        // until the page reports one.
        return new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (!TextUtils.isEmpty(title)) {
                    // 设置标题
                    ((ActivitySystemWebBinding) binding).includeToolbar.tvTitle.setText(title);
                }
            }
        };
    }

    // 处理web页面跳转以及h5与原生通信
    @Override
    public WebViewClient getWebViewClient() {
        return new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Native handling comes first, then the JS bridge, then the default client;
                // returning true stops the WebView from loading the address itself.
                if (Build.VERSION.SDK_INT >= 21 && handleUrl(request.getUrl().toString())) {
                    return true;
                }
                if (jsBridge.shouldOverrideUrlLoading(view, request.getUrl().toString())) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Older overload: after handleUrl, it returns the bridge's answer directly and
                // never reaches the default client.
                if (handleUrl(url)) return true;
                return jsBridge.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The bridge is told after the default processing so it can act on the fully
                // loaded page.
                jsBridge.onPageFinished(view, url);
            }

        };
    }

    // 处理支付、app://协议及电话链接，已处理时返回true
    private boolean handleUrl(String url) {
        LogUtils.info("info","-----------------"+url);
        // For payment schemes, the matching app is looked up by package name; the second scheme
        // tries two package names in turn before treating the app as missing.
        if (url.startsWith("weixin://wap/pay?")||url.startsWith("alipay")) {
            try {
                boolean installed;
                if(url.startsWith("weixin://wap/pay?")){
                    installed = PackageUtils.isInstallAvilible(activity, "com.tencent.mm");
                }else{
                    installed = PackageUtils.isInstallAvilible(activity, "com.alipay.android.app");
                    if(!installed)
                    installed = PackageUtils.isInstallAvilible(activity, "com.eg.android.AlipayGphone");
                }
                if (installed) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    activity.startActivity(intent);
                } else {
                    ToastUtils.showShort("客官，请先安装支付App哦~");
                }
                // Returns true whether or not the app is installed, so the WebView never tries to
                // load the payment scheme as a page.
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showShort("客官，请先安装支付App哦~");
                return true;
            }
        } else if (url.startsWith("app://gas") && !url.startsWith("app://gasorder")) {
            ActivityUtils.startActivity(OilBlackAc.class);
        } else if (type == 1 && url.startsWith("https")) {
            HashMap<String, String> header = new HashMap<>();
            header.put("Referer", "http://www.shandw.com");
            getAgentWeb().getWebCreator().getWebView().loadUrl(url, header);
        } else if (url.contains("app://pay?")) {
            String orderId = Uri.parse(url).getQueryParameter("orderId");
            PayUtils.getInstance().payDialog(activity, orderId, 0, new PayUtils.POrderCallBack() {
                        @Override
                        public void onSuccess(String data) {
                            ToastUtils.showShort("支付成功");
                        }

                        @Override
                        public void onError(int code) {
                            ToastUtils.showShort("支付失败");
                        }
                    }
            );
            return true;
        }  else if (url.contains("app://goodssearch?")) {
            // This local type hides the type field and holds the query value that is forwarded as
            // "ItemFrom" to the search screen.
            String type = Uri.parse(url).getQueryParameter("type");
            Intent intent = new Intent(activity, SearchWelfareActivity.class);
            intent.putExtra("ItemFrom",type);
            startActivity(intent);
            return true;
        } else if (url.contains("app://goodsdetail?")) {
            Uri uri = Uri.parse(url);
            String ItemId = uri.getQueryParameter("ItemId");
            String ItemFrom = uri.getQueryParameter("ItemFrom");
            Intent intent = new Intent(activity, CommodityDetailsAc.class);
            intent.putExtra("ItemId",ItemId);
            intent.putExtra("ItemFrom",ItemFrom);
            startActivity(intent);
            return true;
        } else if (url.startsWith("app://goodsbuy")) {
            Uri uri = Uri.parse(url);
            itemId = uri.getQueryParameter("ItemId");
            itemFrom = uri.getQueryParameter("ItemFrom");
            if ("0".equals(itemFrom)) {
                if (TextUtils.isEmpty(UserInfo.get().taobaoRelationId)) {
                    if (!AlibcLogin.getInstance().isLogin()){
                        loginTaobaoAndOpen();
                    } else {
                        // A separate thread is used because openTaobaoWebView resolves a redirect
                        // over the network before it starts the activity.
                        new Thread(this::openTaobaoWebView).start();
                    }
                } else {
                    if (!TextUtils.isEmpty(itemId) && !TextUtils.isEmpty(itemFrom)) {
                        requestCommissionAndOpen();
                    }
                }
            } else {
                if (!TextUtils.isEmpty(itemId) && !TextUtils.isEmpty(itemFrom)) {
                    if (itemFrom.equals("2")) {
                        if (authStatus == 0) {
                            requestAuthorization();
                        } else {
                            requestCommissionAndOpen();
                        }
                    } else {
                        requestCommissionAndOpen();
                    }
                }
            }
            return true;
        } else if (url.startsWith("app://openTB")) {
            if (PackageUtils.isInstallAvilible(activity, "com.taobao.taobao")) {
                AlibcShowParams alibcShowParams = new AlibcShowParams();
                alibcShowParams.setOpenType(OpenType.Auto);
                alibcShowParams.setClientType("taobao");
                alibcShowParams.setBackUrl("alisdk://");
                alibcShowParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpH5);
                Uri uri = Uri.parse(url);
                String url2 = uri.getQueryParameter("url");
                AlibcTrade.openByUrl(activity, "trade", url2, null, new WebViewClient(),
                        new WebChromeClient(), alibcShowParams, null, null, new AlibcTradeCallback() {
                            @Override
                            public void onTradeSuccess(AlibcTradeResult tradeResult) {
                            }

                            @Override
                            public void onFailure(int code, String msg) {
                                if (code == -1) {
                                    ToastUtils.showShort(msg);
                                }
                            }
                        });
            } else {
                Uri uri = Uri.parse(url);
                String url2 = uri.getQueryParameter("url");
                Uri uri2 = Uri.parse(url2);
                Intent intent = new Intent(Intent.ACTION_VIEW,uri2);
                startActivity(intent);
            }
        } else if (url.startsWith("app://openJD")) {
            BaseApp app = BaseApp.getInstance();
            if (PackageUtils.isInstallAvilible(activity, "com.jingdong.app.mall")) {
                Uri uri = Uri.parse(url);
                String url2 = uri.getQueryParameter("url");
                app.openJdPage(url2);
            } else {
                Uri uri = Uri.parse(url);
                String url2 = uri.getQueryParameter("url");
                Uri uri2 = Uri.parse(url2);
                Intent intent = new Intent(Intent.ACTION_VIEW,uri2);
                startActivity(intent);
            }
        } else if (url.startsWith("app://openPDD")) {
            Uri uri = Uri.parse(url);
            String url2 = uri.getQueryParameter("url");
            Uri uri2 = Uri.parse(url2);
            Intent intent = new Intent(Intent.ACTION_VIEW,uri2);
            startActivity(intent);
        } else if (url.startsWith("app://mapnavigation")) {
            Uri uri = Uri.parse(url);
            LogUtils.info("info", "------------------------registerHandler-" + uri.getQueryParameter("Longitude") + "," + uri.getQueryParameter("Address"));
            DialogUtils.getInstance().MapUtils(activity, uri.getQueryParameter("Longitude"), uri.getQueryParameter("Latitude"), uri.getQueryParameter("Address"));
        } else if (url.startsWith("app://gasorder")) {
            Bundle bundle = new Bundle();
            bundle.putInt("position",2);
            startTargetActivityWithBundle(OilBlackAc.class,bundle);
        } else if (url.contains("tel:")) {
            try {
                String[] array = url.split(":");
                if (array[1].contains("/")) {
                    phoneNumber = array[1].replaceAll("/", "");
                } else {
                    phoneNumber = array[1];
                }
                DialogUtils.getInstance().PhoneShowDialog(activity, phoneNumber,"联系我们");
            } catch (Exception e) {
                DialogUtils.getInstance().PhoneShowDialog(activity, "400-000-0000","联系我们");
            }
            return true;
        }
        return false;
    }

    /**
     * Must run off the main thread because resolveRedirectLocation opens a network connection; the
     * redirect target, which may be null, becomes the page address.
     */
    private void openTaobaoWebView() {
        Intent intent = new Intent(activity,TaoBaoWebViewActivity.class);
        intent.putExtra("url",resolveRedirectLocation(AppUrls.taobaoAuthorizeUrl));
        startActivityForResult(intent,10000);
    }

    @Override
    protected IWebLayout getWebLayout() {
        // Reads the extra itself instead of using the field set in getUrl; without a description
        // it returns null.
        discountDescription = getIntent().getStringExtra("DiscountDescription");
        if (!TextUtils.isEmpty(discountDescription)) {
            return new AgentWebLayout(this,discountDescription);
        }
        return null;
    }

    /**
     * The server's result value is parsed as an integer: 1 means authorized and continues to the
     * commission request, and any other number opens the authorization page. A false status does
     * nothing, and a non-numeric value makes Integer.valueOf throw.
     */
    private void requestAuthorization() {
        apiService.fetchOrderBadges(new ProgressSubscriber<ResultObBean>(new ApiCallback() {
            @Override
            public void onNext(Object data) {
                handleResult((ResultObBean) data);
            }

            public void handleResult(ResultObBean resultOb) {
                if (resultOb.getStatus()) {
                    authStatus = Integer.valueOf(resultOb.getResultValue());
                    if (authStatus ==1) {
                        ToastUtils.showShort("授权成功");
                        requestCommissionAndOpen();
                    } else {
                        openPddAuthPage();
                    }

                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        }, activity,false,false));
    }

    @Override
    protected void onActivityResult(int requestCode2, int resultCode, Intent data) {
        // When the authorization page finishes with result code 100, the status is checked again;
        // if it is still not 1, the authorization page opens once more.
        if (requestCode2 == requestCode && resultCode == requestCode) {
            requestAuthorization();
        }
        super.onActivityResult(requestCode2, resultCode, data);
    }

    /**
     * The server's result value is used as the address of the authorization page, which is started
     * with requestCode so that its result comes back through onActivityResult.
     */
    private void openPddAuthPage() {
        apiService.fetchOrderSummary(new ProgressSubscriber<ResultObBean>(new ApiCallback() {
            @Override
            public void onNext(Object data) {
                handleResult((ResultObBean) data);
            }

            public void handleResult(ResultObBean resultOb) {
                if (resultOb.getStatus()) {
                    Intent intent = new Intent(activity, PDDWebViewActivity.class);
                    intent.putExtra("url",resultOb.getResultValue());
                    startActivityForResult(intent,requestCode);
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        }, activity,false,false));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_web;
    }

    @Override
    protected ViewGroup getAgentWebParent() {
        // The web view is attached inside the layout's webContainer.
        return ((ActivitySystemWebBinding) binding).webContainer;
    }

    /**
     * A HomeEvent with position 3 closes this page; MAIN delivery keeps finish on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void HomeEventBus(HomeEvent event) {
        if (event.position == 3) finish();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Keeps only the text after the first comma, so "data:image/png;base64,AAAA" decodes "AAAA".
     * Input without a comma, or bytes that are not an image, give null.
     */
    public static Bitmap decodeBase64Image(String base64String) {
        Bitmap bitmap = null;
        try{
            // 移除前缀（如果有）
            String base64ImageString = base64String.split(",")[1];
            // 解码Base64字符串并创建Bitmap
            byte[] imageBytes =  Base64.decode(base64ImageString,  Base64.DEFAULT);
            bitmap =  BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
        }catch (Exception e){
         e.printStackTrace();
        }
        return bitmap;
    }

    // 下载图片并保存到相册
    public void saveImage(String IMAGE_URL) {
        // Runs on a worker thread. The reported content length sizes the buffer only when it is
        // positive, since an unknown length is -1. A non-HTTP address fails the cast and shows the
        // failure toast, while an undecodable image returns without any message.
        try {
            URL url = new URL(IMAGE_URL);
            URLConnection conn = url.openConnection();
            int fileSize = ((HttpURLConnection) conn).getContentLength();
            conn.connect();
            InputStream is = conn.getInputStream();
            // 长度未知时使用默认缓冲区大小
            BufferedInputStream bis = fileSize > 0 ? new BufferedInputStream(is, fileSize) : new BufferedInputStream(is);
            Bitmap bitmap = BitmapFactory.decodeStream(bis);
            bis.close();
            is.close();
            if (bitmap != null) {
                saveBitmapToFile(bitmap);
            }
        } catch (Exception e) {
            runOnUiThread(() -> ToastUtils.showShort("保存失败"));
            e.printStackTrace();
        }
    }

    private void saveBitmapToFile(Bitmap bitmap) {
        if (TextUtils.isEmpty(imageUrl)){
            return;
        }
        // The album folder sits at the root of external storage, and mkdir creates only that one
        // level.
        File sdCardDir = new File(Environment.getExternalStorageDirectory(), "福卡相册");
        if (!sdCardDir.exists()) {
            sdCardDir.mkdir(); // 创建一个目录
        }
        String[] split1 = imageUrl.split("/");
        fileName = split1[split1.length-1];
        if (imageUrl.contains(";base64,")){
            fileName = System.currentTimeMillis() + ".jpg";
        }

        File bitmapFile = new File(sdCardDir, fileName);
        try {
            FileOutputStream out = new FileOutputStream(bitmapFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            // The file is scanned only after the stream is closed, so the media scanner sees the
            // complete image.
            scanFile(bitmapFile); // 通知系统更新媒体库
        } catch (IOException e) {
            runOnUiThread(() -> ToastUtils.showShort("保存失败"));
            e.printStackTrace();
        }
    }

    // 通知系统媒体库更新
    private void scanFile(File file) {
        // Posted to the UI thread because saveBitmapToFile can run on the download thread, and the
        // success toast must be shown from the UI thread.
        runOnUiThread(() -> broadcastMediaScan(file));
    }

    private void broadcastMediaScan(File file) {
        // The scan broadcast carries a file Uri for the new image so that gallery apps list it.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(file);
        mediaScanIntent.setData(contentUri);
        sendBroadcast(mediaScanIntent);//通知图库更新
        ToastUtils.showShort("保存成功");
    }

    private void requestCommissionAndOpen() {
        // authStatus is refreshed from UserInfo before the request. The callback switches on the
        // itemFrom field as it stands when the response arrives; a value other than "0", "1" or
        // "2" does nothing, and a false status shows the server message.
        authStatus = UserInfo.get().pddPromStatus;
        new FanGatewayApi().fetchHighCommission(new ProgressSubscriber<ResultObBean<HighComissionBean>>(new ApiCallback() {
            @Override
            public void onNext(Object data) {
                handleResult((ResultObBean) data);
            }

            public void handleResult(ResultObBean<HighComissionBean> resultOb) {
                if (resultOb.getStatus()) {
                    switch (itemFrom) {
                        case "0":
                            // If the package is installed, the schema address opens through the
                            // trade SDK; otherwise the short address goes to a VIEW intent.
                            if (PackageUtils.isInstallAvilible(activity, "com.taobao.taobao")) {
                                AlibcShowParams alibcShowParams = new AlibcShowParams();
                                alibcShowParams.setOpenType(OpenType.Auto);
                                alibcShowParams.setClientType("taobao");
                                alibcShowParams.setBackUrl("alisdk://");
                                alibcShowParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpH5);
                                AlibcTrade.openByUrl(activity, "trade", resultOb.getData().getSchemaUrl(), null, new WebViewClient(),
                                        new WebChromeClient(), alibcShowParams, null, null, new AlibcTradeCallback() {
                                            @Override
                                            public void onTradeSuccess(AlibcTradeResult tradeResult) {
                                            }

                                            @Override
                                            public void onFailure(int code, String msg) {
                                                if (code == -1) {
                                                    ToastUtils.showShort(msg);
                                                }
                                            }
                                        });
                            } else {
                                Uri uri = Uri.parse(resultOb.getData().getShortUrl());
                                Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                                startActivity(intent);
                            }
                            break;
                        case "1":
                            openShortUrl(resultOb.getData());
                            break;
                        case "2":
                            openCommissionLink(resultOb.getData());
                            break;
                    }
                } else {
                    ToastUtils.showShort(resultOb.getStatusMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        }, activity), itemId,itemFrom,"");
    }
    /**
     * The order of preference is: the app via openJdPage when its package is installed, then a
     * mini program when wxApi reports the app installed and weAppInfo exists, then the short
     * address in a VIEW intent. An empty short address shows the error toast, and any exception is
     * only printed.
     */
    public void openShortUrl(HighComissionBean mVo) {
        try {
            BaseApp app = BaseApp.getInstance();
            if (PackageUtils.isInstallAvilible(activity, "com.jingdong.app.mall")) {
                app.openJdPage(mVo.getShortUrl());
            } else if (app.wxApi.isWXAppInstalled() && mVo.getWeAppInfo()!=null){
                if (mVo.getWeAppInfo()!=null) {
                    String shortUrl = mVo.getWeAppInfo().getPagePath();
                    app.launchMiniProgram(mVo.getWeAppInfo().getUserName(), shortUrl);
                }
            } else {
                if (TextUtils.isEmpty(mVo.getShortUrl())) {
                    ToastUtils.showShort("抱歉，数据异常！");
                    return;
                } else {
                    String shortUrl = mVo.getShortUrl();
                    Uri uri = Uri.parse(shortUrl);
                    Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                    startActivity(intent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null bean does nothing, and an empty short address stops with the error toast even though
     * the other branches might not need it. The installed app gets the schema address, and the
     * mini program user name is cut before "@", so "abc@app" becomes "abc"; a name without "@"
     * makes substring throw.
     */
    public void openCommissionLink(HighComissionBean mVo) {
        if (mVo == null) return;
        if (TextUtils.isEmpty(mVo.getShortUrl())) {
            ToastUtils.showShort("抱歉，数据异常！");
            return;
        }
        if (PackageUtils.isInstallAvilible(this, "com.xunmeng.pinduoduo")) {
            Uri pddUri = Uri.parse(mVo.getSchemaUrl());
            Intent intent = new Intent(Intent.ACTION_VIEW,pddUri);
            startActivity(intent);
        } else if (PackageUtils.isInstallAvilible(this, "com.tencent.mm")) {
            if (mVo.getWeAppInfo()!=null) {
                String path = mVo.getWeAppInfo().getPagePath();
                String userName = mVo.getWeAppInfo().getUserName().substring(0,mVo.getWeAppInfo().getUserName().indexOf("@"));
                launchMiniProgram(userName, path);
            } else {
                if (TextUtils.isEmpty(mVo.getShortUrl())) {
                    ToastUtils.showShort("抱歉，数据异常！");
                    return;
                } else {
                    Uri uri = Uri.parse(mVo.getShortUrl());
                    Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                    startActivity(intent);
                }
            }
        } else {
            if (TextUtils.isEmpty(mVo.getShortUrl())) {
                ToastUtils.showShort("抱歉，数据异常！");
                return;
            }
            String shortUrl = mVo.getShortUrl();
            Uri uri = Uri.parse(shortUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW,uri);
            startActivity(intent);
        }
    }

    /**
     * 跳转微信小程序
     *
     * @param id   小程序id
     * @param path 小程序路径
     */
    private void launchMiniProgram(String id, String path) {
        // Returns silently when wxApi reports the app is not installed, so callers get no feedback
        // in that case.
        if (!BaseApp.getInstance().wxApi.isWXAppInstalled()) {
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = id;// 填小程序原始id
        req.path = path;////拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = 0;// 正式版
        BaseApp.getInstance().wxApi.sendReq(req);
    }

    /**
     * After a successful login, the authorization page is opened on a worker thread for the same
     * reason as in openTaobaoWebView; a failed login only shows the SDK's message.
     */
    private void loginTaobaoAndOpen() {
        AlibcLogin.getInstance().showLogin(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int loginResult, String openId, String userNick) {// 登录成功
                new Thread(this::startTaobaoWeb).start();
            }

            private void startTaobaoWeb() {
                Intent intent = new Intent(activity,TaoBaoWebViewActivity.class);
                intent.putExtra("url",resolveRedirectLocation(AppUrls.taobaoAuthorizeUrl));
                startActivityForResult(intent,10000);
            }

            @Override
            public void onFailure(int code, String msg) {// 登录失败
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * With redirects disabled, the Location header of the first response is returned; it is null
     * when there is no redirect or when the 5000 ms connect timeout or any other error occurs.
     * getHeaderField sends the request, so callers must stay off the main thread.
     */
    private static String resolveRedirectLocation(String url) {
        String location = null;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setInstanceFollowRedirects(false);
            connection.setConnectTimeout(5000);
            location = connection.getHeaderField("Location"); // 获取重定向链接
            connection.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return location;
    }

}
