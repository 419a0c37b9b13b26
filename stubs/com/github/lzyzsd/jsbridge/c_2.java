/*
 * Small working replacement of JsBridge's BridgeWebViewClient (obfuscated `c`) under the names the
 * code uses: onPageFinished puts the bridge into the page loaded in its BridgeWebView; shouldOverrideUrlLoading takes the
 * bridge's own yy:// urls and leaves every other url to the web view.
 */
package com.github.lzyzsd.jsbridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class c_2 extends WebViewClient {
    private final BridgeWebView webView;

    public c_2(BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return url != null && url.startsWith("yy://");
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (view == webView) webView.injectBridge();
    }
}
