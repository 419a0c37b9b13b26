/*
 * Small working replacement of AgentWeb under the names the code uses, over Android's WebView:
 * with(activity)...createAgentWeb().ready().go(url) puts a web view (given, from the web layout, or
 * new) into the parent with a thin progress bar, applies the settings, chains the clients
 * (middleware -> the given client -> DefaultWebClient) and loads the url.
 */
package com.just.agentweb;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class AgentWeb {
    public enum SecurityType {
        STRICT_CHECK
    }

    public interface IUrlLoader {
        void loadUrl(String url);
    }

    public interface WebCreator {
        WebView getWebView();
    }

    public interface WebLifeCycle {
        void onPause();

        void onResume();

        void onDestroy();
    }

    private final WebView webView;
    private final IAgentWebSettings settings;

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    private AgentWeb(Builder b) {
        Activity activity = b.activity;
        WebView layoutWebView = b.webLayout != null ? b.webLayout.getWebView() : null;
        webView = b.webView != null ? b.webView : layoutWebView != null ? layoutWebView : new WebView(activity);
        View content = b.webLayout != null && b.webLayout.getLayout() != null ? b.webLayout.getLayout() : webView;
        if (content != webView && webView.getParent() == null) {
            if (layoutWebView != null && layoutWebView.getParent() instanceof ViewGroup) {
                // the given web view takes the place of the layout's own
                ViewGroup holder = (ViewGroup) layoutWebView.getParent();
                int index = holder.indexOfChild(layoutWebView);
                holder.removeView(layoutWebView);
                holder.addView(webView, index, layoutWebView.getLayoutParams());
            } else {
                ((ViewGroup) content).addView(webView);
            }
        }
        if (content.getParent() instanceof ViewGroup) ((ViewGroup) content.getParent()).removeView(content);

        FrameLayout frame = new FrameLayout(activity);
        frame.addView(content, new FrameLayout.LayoutParams(-1, -1));
        final ProgressBar indicator = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        indicator.setMax(100);
        if (b.indicatorColor != 0) indicator.setProgressTintList(ColorStateList.valueOf(b.indicatorColor));
        int height = b.indicatorHeightDp > 0 ? b.indicatorHeightDp : 2;
        frame.addView(indicator, new FrameLayout.LayoutParams(-1,
                (int) (height * activity.getResources().getDisplayMetrics().density + 0.5f)));
        if (b.parent != null) {
            if (b.layoutParams != null) b.parent.addView(frame, b.layoutParams);
            else b.parent.addView(frame);
        }

        settings = b.settings != null ? b.settings : AgentWebSettingsImpl.getInstance();
        settings.toSetting(webView);

        android.webkit.WebViewClient client = new DefaultWebClient(activity, b.openWays, b.interceptUnknownUrl);
        if (b.webViewClient != null) {
            b.webViewClient.setDelegate(client);
            client = b.webViewClient;
        }
        if (b.middlewareClient != null) {
            b.middlewareClient.setDelegate(client);
            client = b.middlewareClient;
        }
        webView.setWebViewClient(client);

        WebChromeClient progress = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                indicator.setProgress(newProgress);
                indicator.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                super.onProgressChanged(view, newProgress);
            }
        };
        android.webkit.WebChromeClient chrome = progress;
        if (b.webChromeClient != null) {
            b.webChromeClient.setDelegate(chrome);
            chrome = b.webChromeClient;
        }
        if (b.middlewareChrome != null) {
            b.middlewareChrome.setDelegate(chrome);
            chrome = b.middlewareChrome;
        }
        webView.setWebChromeClient(chrome);
    }

    public AgentWeb ready() {
        return this;
    }

    public AgentWeb go(String url) {
        if (!TextUtils.isEmpty(url)) webView.loadUrl(url);
        return this;
    }

    public IUrlLoader getUrlLoader() {
        return webView::loadUrl;
    }

    public WebCreator getWebCreator() {
        return () -> webView;
    }

    public IAgentWebSettings getAgentWebSettings() {
        return settings;
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle() {
            @Override
            public void onPause() {
                webView.onPause();
            }

            @Override
            public void onResume() {
                webView.onResume();
            }

            @Override
            public void onDestroy() {
                webView.stopLoading();
                if (webView.getParent() instanceof ViewGroup) ((ViewGroup) webView.getParent()).removeView(webView);
                webView.destroy();
            }
        };
    }

    /** Goes back in the page history; false when there is none. */
    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK && back();
    }

    public static class Builder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private int indicatorColor;
        private int indicatorHeightDp;
        private WebChromeClient webChromeClient;
        private WebViewClient webViewClient;
        private WebView webView;
        private IWebLayout webLayout;
        private boolean interceptUnknownUrl;
        private DefaultWebClient.OpenOtherPageWays openWays;
        private MiddlewareWebChromeBase middlewareChrome;
        private MiddlewareWebClientBase middlewareClient;
        private IAgentWebSettings settings;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        /** the progress bar's colour and height in dp (-1 or 0: 2 dp) */
        public Builder useDefaultIndicator(int color, int heightDp) {
            this.indicatorColor = color;
            this.indicatorHeightDp = heightDp;
            return this;
        }

        public Builder setWebChromeClient(WebChromeClient client) {
            this.webChromeClient = client;
            return this;
        }

        public Builder setWebViewClient(WebViewClient client) {
            this.webViewClient = client;
            return this;
        }

        public Builder setWebView(WebView webView) {
            this.webView = webView;
            return this;
        }

        /**
         * The interceptor is ignored in this stub, unlike AgentWeb, which consults it before
         * letting a page's permission requests through; here nothing is added to the web view for
         * permissions.
         */
        public Builder setPermissionInterceptor(PermissionInterceptor interceptor) {
            return this;
        }

        public Builder setWebLayout(IWebLayout webLayout) {
            this.webLayout = webLayout;
            return this;
        }

        /**
         * The controller is dropped here, unlike AgentWeb, which shows its dialogs and prompts
         * through it; with this stub no such UI is wired to the page.
         */
        public Builder setAgentWebUIController(AgentWebUIControllerImplBase controller) {
            return this;
        }

        public Builder interceptUnkownUrl() {
            this.interceptUnknownUrl = true;
            return this;
        }

        public Builder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            this.openWays = ways;
            return this;
        }

        public Builder useMiddlewareWebChrome(MiddlewareWebChromeBase middleware) {
            this.middlewareChrome = middleware;
            return this;
        }

        public Builder useMiddlewareWebClient(MiddlewareWebClientBase middleware) {
            this.middlewareClient = middleware;
            return this;
        }

        public Builder setAgentWebWebSettings(IAgentWebSettings settings) {
            this.settings = settings;
            return this;
        }

        /**
         * The security type is ignored in this stub, whereas AgentWeb uses it to decide how
         * strictly JavaScript interfaces are checked before they are added.
         */
        public Builder setSecurityType(SecurityType type) {
            return this;
        }

        public AgentWeb createAgentWeb() {
            return new AgentWeb(this);
        }
    }
}
