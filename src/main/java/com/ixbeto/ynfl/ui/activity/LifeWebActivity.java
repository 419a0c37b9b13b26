package com.ixbeto.ynfl.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.ToastUtils;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.IWebLayout;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.base.activity.BaseAgentWebActivity;
import com.ixbeto.ynfl.databinding.FanWebBinding;
import com.ixbeto.ynfl.utils.DialogUtils;
import com.ixbeto.ynfl.utils.PayUtils;
import com.ixbeto.ynfl.utils.SPUtils;

public class LifeWebActivity extends BaseAgentWebActivity {

    private String url;
    private boolean isFirstIn;
    /**
     * Phone number for the contact dialog; each parsed "tel:" link overwrites it, and the same
     * number is the fallback when parsing throws.
     */
    private String servicePhone = "400-000-0000";
    @Override
    protected void bindViewModel(ViewDataBinding binding) {
        // The generic binding is cast to FanWebBinding before being passed on; initView does
        // nothing with it.
        initView((FanWebBinding) binding);
    }

    protected void initView(FanWebBinding binding) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fan_web;
    }

    @Override
    protected ViewModel createViewModel() {
        return null;
    }

    @Override
    protected void initViews() {
        // initData calls contains on this value, so the extra must be present.
        this.url = getIntent().getStringExtra("url");
        Log.e("info", "------------------------------------url>" + url);
        ((FanWebBinding) binding).titleBar.toolbar.setNavigationOnClickListener(this::onBackClick);
        ((FanWebBinding) binding).titleBar.tvTitle.setText("粉丝");
        ((FanWebBinding) binding).titleBar.tvTitle.setMaxEms(10);
        ((FanWebBinding) binding).titleBar.tvTitle.setEllipsize(TextUtils.TruncateAt.END);
    }

    private void onBackClick(View view) {
        // The back button walks the web history first and finishes the activity only when there is
        // no page to go back to.
        if (!agentWeb.back()) {
            finish();
        }
    }

    @Override
    protected void initData() {
        // Cookies are added only when the URL contains one of the three fragments; ftoken takes
        // the value stored under "Id" in SPUtils.
        if (url.contains("fensishenghuo") || url.contains("fanssh") || url.contains("yunniushuke")) {
            AgentWebConfig.syncCookie(url, "systemCode=FYNFK");
            AgentWebConfig.syncCookie(url, "ftoken=" + SPUtils.getString("Id"));
            AgentWebConfig.syncCookie(url, "source=APP");
        }
        getAgentWeb().getUrlLoader().loadUrl(url);
        // Both clients are set on the AgentWeb WebView right after the load call, replacing any
        // clients set on it before.
        getAgentWeb().getWebCreator().getWebView().setWebViewClient(new LifeWebViewClient());
        getAgentWeb().getWebCreator().getWebView().setWebChromeClient(new LifeWebChromeClient());

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected ViewGroup getAgentWebParent() {
        return ((FanWebBinding) binding).webContainer;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected IWebLayout getWebLayout() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.isFirstIn = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The AgentWeb disk cache is cleared each time this activity is destroyed.
        AgentWebConfig.clearDiskCache(this);
    }
    private class LifeWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Links are matched with contains in this order, and the first match wins. Returning
            // true stops the WebView from loading the link itself.
            if (url.contains("app://pay?")) {
                Uri integrationUri = Uri.parse(url);
                // orderId is null when the query lacks it, and it is passed to the payment dialog
                // as is; both callbacks only show a toast.
                String orderId = integrationUri.getQueryParameter("orderId");
                PayUtils.getInstance().payDialog(LifeWebActivity.this,orderId, 0, new PayUtils.POrderCallBack() {
                    @Override
                    public void onSuccess(String payType) {
                        ToastUtils.showShort("支付成功");
                    }

                    @Override
                    public void onError(int errorCode) {
                        ToastUtils.showShort("支付失败");
                    }

                });

                return true;
            } else if (url.contains("app://goodssearch?")) {
                Uri integrationUri = Uri.parse(url);
                // The link's "type" parameter is forwarded under the "ItemFrom" key.
                String from = integrationUri.getQueryParameter("type");
                Intent spIntent = new Intent(LifeWebActivity.this, SearchWelfareActivity.class);
                spIntent.putExtra("ItemFrom", from);
                LifeWebActivity.this.startActivity(spIntent);

                return true;
            } else if (url.contains("app://goodsdetail?")) {
                Uri integrationUri = Uri.parse(url);
                // The query keys are read with exact case, "ItemId" and "ItemFrom".
                String itemId = integrationUri.getQueryParameter("ItemId");
                String from = integrationUri.getQueryParameter("ItemFrom");
                Intent spIntent = new Intent(LifeWebActivity.this, CommodityDetailsAc.class);
                spIntent.putExtra("ItemId", itemId);
                spIntent.putExtra("ItemFrom", from);
                LifeWebActivity.this.startActivity(spIntent);

                return true;

            } else if (url.contains("tel:")) {
                try {
                    String[] intentPhone = url.split(":");
                    if (intentPhone[1].contains("/")) {
                        servicePhone = intentPhone[1].replaceAll("/", "");
                    } else {
                        servicePhone = intentPhone[1];
                    }
                    DialogUtils.getInstance().PhoneShowDialog(LifeWebActivity.this, servicePhone, "联系我们");
                } catch (Exception e) {
                    DialogUtils.getInstance().PhoneShowDialog(LifeWebActivity.this, "400-000-0000", "联系我们");
                }
                return true;
            }
            // Any other URL is left for the WebView to load normally.
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }

    private class LifeWebChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Empty titles keep the current text, initially the title set in initViews.
            if (!TextUtils.isEmpty(title))
                ((FanWebBinding) binding).titleBar.tvTitle.setText(title);
        }

    }
}
