/*
 * Small working replacement of AgentWeb's IAgentWebSettings under the name the code uses: applies
 * settings to the web view and gives its WebSettings.
 */
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

public interface IAgentWebSettings {
    IAgentWebSettings toSetting(WebView webView);

    WebSettings getWebSettings();
}
