/*
 * Opens the URL from the "url" extra in an AgentWeb WebView through the Baichuan
 * AlibcTrade.openByUrl call and attaches AuthWebViewClient to that WebView. The client watches
 * each navigation for the authorization callback path. On status success it posts a
 * UserInfoRefreshEvent, sets result code 10000 for TakeoutActivity and finishes; otherwise it
 * shows the content parameter as a toast. The toolbar back button finishes without setting a
 * result.
 */
package com.ixbeto.ynfl.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.AlibcTradeCallback;
import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.common.utils.AlibcLogger;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.IWebLayout;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.base.activity.BaseAgentWebActivity;
import com.ixbeto.ynfl.databinding.ActivityTaoBaoWebViewBinding;
import com.ixbeto.ynfl.event.UserInfoRefreshEvent;

import org.greenrobot.eventbus.EventBus;

public class TaoBaoWebViewActivity extends BaseAgentWebActivity {

    private String url;

    @Override
    protected void bindViewModel(ViewDataBinding binding) {
        bindLayoutBinding((ActivityTaoBaoWebViewBinding) binding);
    }

    protected void bindLayoutBinding(ActivityTaoBaoWebViewBinding binding) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tao_bao_web_view;
    }

    @Override
    protected ViewModel createViewModel() {
        return null;
    }

    @Override
    protected IWebLayout getWebLayout() {
        return null;
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        // Null when the extra is missing; openTaobaoUrl then shows a toast and returns.
        url = intent.getStringExtra("url");

        ImmersionBar.with(this).a(R.color.white).b(true).a();

        openTaobaoUrl(url);

    }

    public void openTaobaoUrl(String openUrl) {
        if (TextUtils.isEmpty(openUrl)) {
            ToastUtils.showShort("抱歉，数据异常！");
            return;
        }
        AlibcShowParams showParams = new AlibcShowParams();
        // 设置页面打开方式
        showParams.setOpenType(OpenType.Auto);
        // 使用taobao客户端打开
        showParams.setClientType("taobao");
        showParams.setBackUrl("");
        // As the failure-mode constant names, the H5 page is used when opening the client app
        // fails.
        showParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpH5);
        // Loads into the WebView created by the AgentWeb base, so AuthWebViewClient sees its
        // navigations. The trade callback only logs, and it shows a toast only when code is -1.
        AlibcTrade.openByUrl(this, "trade", openUrl, agentWeb.getWebCreator().getWebView(),
                new AuthWebViewClient(), new WebChromeClient(), showParams, null, null,
                new AlibcTradeCallback() {
                    @Override
                    public void onTradeSuccess(AlibcTradeResult tradeResult) {
                        AlibcLogger.i("MainActivity", "request success");
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        AlibcLogger.e("MainActivity", "code=" + code + ", msg=" + msg);
                        if (code == -1) {
                            ToastUtils.showShort(msg);
                        }
                    }
                });
    }

    @Override
    protected void initData() {
        ((ActivityTaoBaoWebViewBinding) binding).toolbar.setNavigationOnClickListener(this::onNavigationBack);
    }

    private void onNavigationBack(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected ViewGroup getAgentWebParent() {
        // The AgentWeb base places its WebView into this container.
        return ((ActivityTaoBaoWebViewBinding) binding).webContainer;
    }

    // Intercepts the authorization callback URL and reports the result back to the caller
    private class AuthWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            if (url.contains("api/Callback/TaobaoAuthorizeResult")) {
                Uri uri = Uri.parse(url);
                // Example: a callback URL with status=success posts the event, returns 10000 and
                // closes. Any other status shows its content parameter and leaves the page open.
                if (uri.getQueryParameter("status").equals("success")) {
                    EventBus.getDefault().post(new UserInfoRefreshEvent());
                    Intent data = new Intent();
                    setResult(10000, data);
                    finish();
                } else {
                    ToastUtils.showShort(uri.getQueryParameter("content"));
                }
                // Returning true stops the WebView from loading the callback URL itself; returning
                // false lets every other URL load normally.
                return true;
            }
            return false;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            if (url.contains("api/Callback/TaobaoAuthorizeResult")) {
                Uri uri = Uri.parse(url);
                if (uri.getQueryParameter("status").equals("success")) {
                    EventBus.getDefault().post(new UserInfoRefreshEvent());
                    Intent data = new Intent();
                    setResult(10000, data);
                    finish();
                } else {
                    ToastUtils.showShort(uri.getQueryParameter("content"));
                }
                return true;
            }
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Any finished page with a non-empty content parameter shows it as a toast, not only
            // the callback URL.
            Uri uri = Uri.parse(url);
            if (!TextUtils.isEmpty(uri.getQueryParameter("content"))) {
                ToastUtils.showShort(uri.getQueryParameter("content"));
            }
            super.onPageFinished(view, url);
        }
    }
}
