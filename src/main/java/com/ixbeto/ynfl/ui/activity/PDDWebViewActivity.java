/*
 * Hosts a web page in an AgentWeb-based activity and closes it with result code 100 once
 * navigation reaches a fixed mall page address. The address to open comes from the "url" intent
 * extra read in initUi and reaches the base class through getUrl. RedirectWebViewClient checks
 * each URL at three points, both shouldOverrideUrlLoading forms and onPageStarted, so the exit
 * fires whichever hook the WebView uses. The toolbar's back arrow steps back through page history
 * before it closes the screen.
 */
package com.ixbeto.ynfl.ui.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.IWebLayout;
import com.just.agentweb.WebViewClient;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.base.activity.BaseAgentWebActivity;
import com.ixbeto.ynfl.databinding.ActivityPddWebViewBinding;

public class PDDWebViewActivity extends BaseAgentWebActivity {

    private String url;

    @Override
    protected void bindViewModel(ViewDataBinding viewDataBinding) {
        initUi((ActivityPddWebViewBinding) viewDataBinding);
    }

    protected void initUi(ActivityPddWebViewBinding viewDataBinding) {
        // getStringExtra returns null when the caller sent no "url" extra, and getUrl then hands
        // that null to the base class.
        url = getIntent().getStringExtra("url");

        ImmersionBar.with(this).a(R.color.white).b(true).a();
    }

    @Override
    public DefaultWebClient.OpenOtherPageWays getOpenOtherPageWays() {
        return DefaultWebClient.OpenOtherPageWays.DISALLOW;//禁止其他页面打开
    }

    @Override
    public String getUrl() {
        return url;
    }


    @Override
    public IWebLayout getWebLayout() {
        return null;
    }


  private class RedirectWebViewClient extends com.just.agentweb.WebViewClient {

      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {

        // Returning true keeps the mall page from loading; setResult(100) is the code the calling
        // screen receives.
        if (url.contains("https://mobile.yangkeduo.com/duo_cms_mall.html")){
          setResult(100);
          finish();
            return true;
        }
          return false;
        }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
      if (request.getUrl().toString().contains("https://mobile.yangkeduo.com/duo_cms_mall.html")){
        setResult(100);
        finish();
          return true;
      }
        // Non-matching requests get the superclass's handling, whereas the String form above
        // returns false itself.
        return super.shouldOverrideUrlLoading(view, request);
      }
      @Override
      public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // A further check when a load starts, for loads that passed neither override; super still
        // runs because finish() only schedules the close.
        if (url.contains("https://mobile.yangkeduo.com/duo_cms_mall.html")){
          setResult(100);
          finish();
        }
        super.onPageStarted(view, url, favicon);
      }

    @Override
      public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

      }
    }

    @Override
    protected WebViewClient getWebViewClient() {
        return new RedirectWebViewClient();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pdd_web_view;
    }

    @Override
    protected ViewModel createViewModel() {
        return null;
    }


    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
      ((ActivityPddWebViewBinding) binding).toolbar.setNavigationOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // back() reports whether the page history could step back; only when it cannot does the
          // screen close.
          if (!agentWeb.back()){
            finish();
          }
        }
      });
    }

    @Override
    protected ViewGroup getAgentWebParent() {
        return ((ActivityPddWebViewBinding) binding).container;
    }


    @Override
    protected void onDestroy() {
      super.onDestroy();
    }
}
