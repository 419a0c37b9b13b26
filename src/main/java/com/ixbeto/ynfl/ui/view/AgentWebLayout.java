/*
 * Gives AgentWeb a custom layout. The constructor inflates one view tree and pulls out the
 * WebView, the refresh container and a text label, and both IWebLayout getters return those same
 * views. The label shows the coupon text when one is given and is removed from layout otherwise.
 */
package com.ixbeto.ynfl.ui.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.just.agentweb.IWebLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixbeto.ynfl.R;

public class AgentWebLayout implements IWebLayout {

    private final View rootView;
    private WebView webView = null;
    private final SmartRefreshLayout refreshLayout;
    private final TextView tvFanli;
    private Activity activity;

    public AgentWebLayout(Activity activity, String coupone) {
        this.activity = activity;
        this.rootView = LayoutInflater.from(activity).inflate(R.layout.activity_web, null);
        webView = (WebView) rootView.findViewById(R.id.webView);
        tvFanli = (TextView) rootView.findViewById(R.id.tv_fanli);
        if (!TextUtils.isEmpty(coupone)) {
            tvFanli.setText(coupone);
            tvFanli.setVisibility(View.VISIBLE);
        } else {
            tvFanli.setVisibility(View.GONE);
        }
        refreshLayout=(SmartRefreshLayout)rootView.findViewById(R.id.smartRefreshLayout);
    }

    @Override
    public ViewGroup getLayout() {
        // Returns the SmartRefreshLayout, not the inflated root, so AgentWeb receives only that
        // container and whatever it holds.
        return refreshLayout;
    }

    @Override
    public WebView getWebView() {
        return webView;
    }
}
