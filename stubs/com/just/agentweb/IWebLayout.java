/*
 * Small working replacement of AgentWeb's IWebLayout under the name the code uses: a layout holding
 * the web view, placed in the AgentWeb parent instead of the bare web view.
 */
package com.just.agentweb;

import android.view.ViewGroup;
import android.webkit.WebView;

public interface IWebLayout {
    ViewGroup getLayout();

    WebView getWebView();
}
