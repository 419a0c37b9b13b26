package com.ixbeto.ynfl.utils;

import android.webkit.WebView;

import com.just.agentweb.AgentWebSettingsImpl;
import com.just.agentweb.IAgentWebSettings;

/** AgentWeb settings of the in-app pages: the defaults plus file access and a readable text size */
public class CustomSettings extends AgentWebSettingsImpl {
    public static CustomSettings getInstance() {
        return new CustomSettings();
    }

    @Override
    public IAgentWebSettings toSetting(WebView webView) {
        super.toSetting(webView);
        getWebSettings().setAllowFileAccess(true);
        getWebSettings().setTextZoom(100);
        return this;
    }
}
