/*
 * Hosts an AgentWeb page inside webContainer and lets JavaScript in that page request a location
 * through a bridge handler registered under "fsGetLocation". The coordinates come from the
 * "Longitude" and "Latitude" extras, and when either is empty the handler answers with a fixed
 * fallback pair. URL loads and page-finished events go through jsBridge first, so bridge calls
 * carried in URLs are intercepted before normal navigation. An optional "DiscountDescription"
 * extra switches the page to a custom AgentWebLayout.
 */
package com.ixbeto.ynfl.ui.activity;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import com.github.lzyzsd.jsbridge.d_2;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.IWebLayout;
import com.just.agentweb.WebViewClient;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.base.activity.BaseAgentWebActivity;
import com.ixbeto.ynfl.databinding.ActivityXiaoJuWebBinding;
import com.ixbeto.ynfl.ui.view.AgentWebLayout;

public class XiaoJuWebActivity extends BaseAgentWebActivity {

    /**
     * The location handler reads longitude and latitude each time the page asks, not when the
     * handler is registered.
     */
    private String longitude, latitude,description;

     /**
      * Set from the "url" extra in getDefaultOpenPageWays and also assigned in getUrl; initData
      * loads whichever value the field holds at that point.
      */
     private String url;

    @Override
    protected void bindViewModel(ViewDataBinding binding) {
        bindLayout((ActivityXiaoJuWebBinding) binding);
    }

    protected void bindLayout(ActivityXiaoJuWebBinding binding) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xiao_ju_web;
    }

    @Override
    protected ViewModel createViewModel() {
        return null;
    }

    @Override
    protected void initViews() {
        getAgentWeb().getAgentWebSettings().getWebSettings().setUseWideViewPort(true);
        getAgentWeb().getAgentWebSettings().getWebSettings().setLoadWithOverviewMode(true);
    }

    @Override
    protected DefaultWebClient.OpenOtherPageWays getDefaultOpenPageWays() {
        url = getIntent().getStringExtra("url");
        // A url containing the given substring disables opening other pages, and a null or empty
        // url falls back to the base behaviour.
        return !TextUtils.isEmpty(url)&& url.contains("suning")?DefaultWebClient.OpenOtherPageWays.DISALLOW:super.getDefaultOpenPageWays();
    }



    @Override
    protected void initData() {
        getAgentWeb().getUrlLoader().loadUrl(url);
    }

    @Override
    public WebViewClient getWebViewClient() {
        return new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                int version = Build.VERSION.SDK_INT;
                // If jsBridge claims the URL the load is consumed; otherwise the normal
                // WebViewClient handling decides.
                if (jsBridge.shouldOverrideUrlLoading(view,request.getUrl().toString())){
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String uri) {
                // The older String overload relies on jsBridge alone and never falls back to the
                // superclass.
                return jsBridge.shouldOverrideUrlLoading(view,uri);
            }
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                com.e.a.a_2.b("info","-----------------onReceivedError:"+error.getDescription()+" code:"+error.getErrorCode()+", url: "+request.getUrl().toString());
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.e("info","------------------------onPageFinished--"+ jsBridge);
                // Forwarded after the superclass call, so jsBridge runs its own page-finished
                // handling once the page has loaded.
                jsBridge.onPageFinished(view, url);
            }
        };
    }

    @Override
    protected WebView getWebView2() {
        longitude = getIntent().getStringExtra("Longitude");
        latitude = getIntent().getStringExtra("Latitude");
        Log.e("info","------------------------getWebView--"+latitude+"---"+longitude);
        webView.a("fsGetLocation", new com.github.lzyzsd.jsbridge.a_2() {
            @Override
            public void a(String data, d_2 function) {
                // Replies with "longitude,latitude"; for example, extras "1.5" and "2.5" give
                // "1.5,2.5". If either extra is empty, the fixed fallback string is sent instead
                // of a partial pair.
                function.a(TextUtils.isEmpty(longitude) || TextUtils.isEmpty(latitude)
                        ? "120.107734680176,30.299373626709" : longitude + "," + latitude);
            }
        });
        return webView;
    }
    /**
     * 获取默认的URL
     */
    @Override
    protected String getUrl() {
        url = "http://static.am.xiaojukeji.com/epower/open-bridge-test/pages/home/index.html?openKey=YOUR_OPEN_KEY" +
                "&jssdk=https%3A%2F%2Fh5.example%2Fjssdk.js";
        return url;
    }
    @Override
    protected IWebLayout getWebLayout() {
        description = getIntent().getStringExtra("DiscountDescription");
        if (!TextUtils.isEmpty(description)) {
            return new AgentWebLayout(this, description);
        }

        // Without a description, no custom layout is supplied.
        return null;
    }
    @Override
    protected ViewGroup getAgentWebParent() {
        return ((ActivityXiaoJuWebBinding) binding).webContainer;
    }
}
