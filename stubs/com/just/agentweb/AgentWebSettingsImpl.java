/*
 * Small working replacement of AgentWeb's AgentWebSettingsImpl under the name the code uses: turns
 * on JavaScript, DOM storage and the usual page settings. App settings classes may extend it.
 */
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

public class AgentWebSettingsImpl implements IAgentWebSettings {
    private WebSettings settings;

    public static AgentWebSettingsImpl getInstance() {
        return new AgentWebSettingsImpl();
    }

    protected AgentWebSettingsImpl() {
    }

    @Override
    public IAgentWebSettings toSetting(WebView webView) {
        settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setSupportZoom(false);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        return this;
    }

    @Override
    public WebSettings getWebSettings() {
        return settings;
    }
}
