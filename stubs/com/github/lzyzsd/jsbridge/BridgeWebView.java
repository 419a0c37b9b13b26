/*
 * Small working replacement of JsBridge's BridgeWebView under the names the code uses: a WebView
 * whose pages call Java handlers registered with a(name, handler) through
 * window.WebViewJavascriptBridge.callHandler(name, data, callback). The bridge object is put into
 * the page by c_2 (BridgeWebViewClient) when the page has loaded; calls reach Java through a
 * JavaScript interface and answers go back by evaluateJavascript.
 */
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {
    private static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var cbs={},n=0;window.WebViewJavascriptBridge={"
            + "callHandler:function(name,data,cb){var id='cb_'+(n++);if(cb)cbs[id]=cb;"
            + "_jsBridge.call(name,typeof data==='string'?data:JSON.stringify(data),id);},"
            + "_answer:function(id,r){var cb=cbs[id];delete cbs[id];if(cb)cb(r);},"
            + "registerHandler:function(){},init:function(){}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "document.dispatchEvent(e);})();";

    private final Map<String, a_2> handlers = new HashMap<>();

    public BridgeWebView(Context context) {
        this(context, null);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void call(final String name, final String data, final String callbackId) {
                post(() -> dispatch(name, data, callbackId));
            }
        }, "_jsBridge");
    }

    /** registerHandler */
    public void a(String name, a_2 handler) {
        if (handler != null) handlers.put(name, handler);
    }

    void injectBridge() {
        evaluateJavascript(BRIDGE_JS, null);
    }

    private void dispatch(String name, String data, final String callbackId) {
        a_2 handler = handlers.get(name);
        if (handler == null) return;
        handler.a(data, response -> evaluateJavascript("WebViewJavascriptBridge._answer("
                + JSONObject.quote(callbackId) + "," + JSONObject.quote(response == null ? "" : response) + ");", null));
    }
}
