/*
 * Stand-in for Alibaba Baichuan (the Taobao trade SDK; it and the Taobao app can't run here): openByUrl
 * loads the url into the web view the caller gives, with its clients (the H5 page the SDK falls back to,
 * still without a Taobao sign-in); given no web view, it reports through the callback, on the main thread,
 * that the Taobao app isn't there (code -1; the callers toast its message).
 */
package com.alibaba.baichuan.android.trade;

import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.trade.biz.AlibcTradeCallback;

import java.util.Map;

import standin.StandIn;

public class AlibcTrade {

    public static final int NO_TAOBAO_APP = -1;

    /** taokeParams (AlibcTaokeParams in the SDK): the callers pass null. */
    public static int openByUrl(Activity activity, String identity, String url, WebView webView,
                                WebViewClient webViewClient, WebChromeClient webChromeClient, AlibcShowParams showParams,
                                Object taokeParams, Map<String, String> trackParams, final AlibcTradeCallback callback) {
        if (webView != null) {
            webView.setWebViewClient(webViewClient);
            webView.setWebChromeClient(webChromeClient);
            webView.loadUrl(url);
            return 0;
        }
        StandIn.onMain(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(NO_TAOBAO_APP, "未安装淘宝客户端");
            }
        });
        return NO_TAOBAO_APP;
    }
}
