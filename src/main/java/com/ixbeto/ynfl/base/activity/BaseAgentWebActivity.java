/*
 * Base activity for pages that host web content through AgentWeb. onCreate styles the status bar,
 * binds the subclass layout, creates and binds the view model, then builds and starts AgentWeb
 * before calling initViews and initData. Subclasses therefore see a web view that is already
 * loading. Most settings come from overridable getters that default to null or -1, so subclasses
 * can supply the layout, parent, URL, clients, permission interceptor and middleware. A chrome
 * middleware forwards page titles to onTitleReceived. Key presses go to AgentWeb first, and
 * MobclickAgent is notified on pause and resume.
 */
package com.ixbeto.ynfl.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.g;
import androidx.lifecycle.ViewModel;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.c_2;
import com.gyf.immersionbar.h;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebSettingsImpl;
import com.just.agentweb.AgentWebUIControllerImplBase;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.IWebLayout;
import com.just.agentweb.MiddlewareWebChromeBase;
import com.just.agentweb.MiddlewareWebClientBase;
import com.just.agentweb.PermissionInterceptor;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.umeng.analytics.MobclickAgent;
import com.ixbeto.ynfl.R;

/**
 * 基于AgentWeb的基础WebActivity
 */
public abstract class BaseAgentWebActivity<VM extends ViewModel, B extends ViewDataBinding> extends AppCompatActivity {


    protected VM viewModel;
    protected B binding;
    /**
     * Set when initAgentWeb finishes, so subclasses can read it in initViews and initData, which
     * run afterwards.
     */
    protected AgentWeb agentWeb;

    protected BaseAgentWebActivity<VM, B> activity;
    /**
     * Created in every initAgentWeb call, but handed to AgentWeb only when getWebView2 returns
     * null.
     */
    protected BridgeWebView webView;
    /**
     * Constructed from webView in initAgentWeb, before the custom web view check.
     */
    protected c_2 jsBridge;
    /**
     * Assigned by the default createWebChromeMiddleware; an override that does not call super
     * leaves it null.
     */
    private MiddlewareWebChromeBase chromeClientMiddleware;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        h.a(this)
                .a(R.color.white)
                .b(true)
                .c(true)
                .a();
        // Unlike the other base activities, there is no layout id check here, so getLayoutId must
        // return a real layout.
        setBinding((B) g.a(this, getLayoutId()));
        viewModel = createViewModel();
        bindViewModel(binding);
        initAgentWeb();
        initViews();
        initData();
    }


    public void setBinding(B binding) {
        this.binding = binding;
    }

    protected abstract void bindViewModel(B binding);

    protected abstract int getLayoutId();

    protected abstract VM createViewModel();

    protected abstract void initViews();

    protected abstract void initData();

    /**
     * AgentWeb使用的布局
     */
    protected abstract IWebLayout getWebLayout();

    /**
     * 要加载的URL
     *
     * @return
     */
    protected String getUrl() {
        return null;
    }

    /**
     * 返回WebViewClient
     *
     * @return
     */
    protected WebViewClient getWebViewClient() {
        return null;
    }

    /**
     * 返回打开其他页面的方式
     *
     * @return
     */
    protected DefaultWebClient.OpenOtherPageWays getDefaultOpenPageWays() {
        return null;
    }

    /**
     * 添加内容的parent
     */
    protected abstract ViewGroup getAgentWebParent();

    protected WebChromeClient getWebChromeClient() {
        return null;
    }

    /**
     * 默认指示器的第二个参数，默认返回 -1
     *
     * @return -1
     */
    protected int getIndicatorColor() {
        return -1;
    }

    /**
     * 自定义WebView，默认返回null
     *
     * @return
     */
    protected WebView getWebView2() {
        return null;
    }

    /**
     * 设置 WebSettings
     *
     * @return
     */
    public IAgentWebSettings getWebSettings2() {
        return AgentWebSettingsImpl.getInstance();
    }

    protected AgentWeb getAgentWeb() {
        return agentWeb;
    }

    protected void initAgentWeb() {

        // A new BridgeWebView is created even when getWebView2 supplies a view, so webView and
        // jsBridge are set after this runs.
        webView = new BridgeWebView(this);
        jsBridge = new c_2(webView);
        WebView customWebView = getWebView2();
        // The chain ends with createAgentWeb().ready().go(getUrl()), so loading starts inside
        // onCreate. Every getter above is called exactly once, in this order. The indicator's
        // first argument is the colorAccent resource passed through ColorUtils.getColor.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(getAgentWebParent(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(com.blankj.utilcode.util.ColorUtils.getColor(R.color.colorAccent), getIndicatorColor())
                .setWebChromeClient(getWebChromeClient())
                .setWebViewClient(getWebViewClient())
                .setWebView(customWebView != null ? customWebView : webView)
                .setPermissionInterceptor(getPermissionInterceptor())//权限拦截
                .setWebLayout(getWebLayout())
                .setAgentWebUIController(getWebUIController())
                .interceptUnkownUrl()//拦截找不到相关页面的Scheme
                .setOpenOtherPageWays(getOpenOtherPageWays())
                .useMiddlewareWebChrome(createWebChromeMiddleware())//设置WebChromeClient中间件
                .useMiddlewareWebClient(createWebClientMiddleware())
                .setAgentWebWebSettings(getWebSettings2())//设置 IAgentWebSettings。
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK) //严格模式
                .createAgentWeb()
                .ready()
                .go(getUrl());
    }

    /**
     * 权限拦截器，默认返回null
     *
     * @return
     */
    protected PermissionInterceptor getPermissionInterceptor() {
        return null;
    }

    public AgentWebUIControllerImplBase getWebUIController() {
        return null;
    }

    public DefaultWebClient.OpenOtherPageWays getOpenOtherPageWays() {
        return null;
    }

    /**
     * 创建WebChromeClient中间件，回调标题变化
     */
    protected MiddlewareWebChromeBase createWebChromeMiddleware() {
        // The assignment inside return stores the middleware in the field while also handing it to
        // the AgentWeb builder.
        return chromeClientMiddleware = new MiddlewareWebChromeBase() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                //监听标题变化
                super.onReceivedTitle(view, title);
                // The subclass hook runs after super.onReceivedTitle, once for each title the page
                // reports.
                onTitleReceived(view, title);

            }
        };
    }

    protected MiddlewareWebClientBase createWebClientMiddleware() {
        return null;
    }

    protected void onTitleReceived(WebView view, String title) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When handleKeyEvent returns true the key is consumed. Otherwise the activity's default
        // handling, such as finishing on back, applies.
        if (agentWeb != null && agentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        if (agentWeb != null) {
            // Lets AgentWeb run its own destroy step for the web view before the activity's
            // onDestroy.
            agentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Extras are copied only for a non-null bundle, so a null bundle starts the target with no
     * extras.
     */
    protected void startTargetActivityWithBundle(Class<?> target, Bundle bundle) {
        Intent intent = new Intent(this, target);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
