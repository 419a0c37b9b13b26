/*
 * Shows one of three fixed pages in a WebView, chosen by the int extra "html" that launch packs.
 * Type 1 loads the registration agreement, and type 3 loads a poster image whose click opens an
 * app-market page. Any other value loads the privacy policy, including 2 and a missing extra. The
 * page title is set to match the chosen page.
 */
package com.ixbeto.ynfl.ui.login;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;

import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.ToastUtils;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.base.activity.BaseActivityWithHeader;
import com.ixbeto.ynfl.databinding.ProtocolBinding;

public class ProtocolRegisterAc extends BaseActivityWithHeader<ViewModel, ProtocolBinding> {
    /**
     * Stays 0 when the intent carries no extras, which selects the privacy page.
     */
    private int protocolType;

    /**
     * Callers in this package pass 1 for the agreement and 2 for privacy. The value travels under
     * the key "html".
     */
    public static void launch(Context context, int protocolType) {
        Intent intent = new Intent(context, ProtocolRegisterAc.class);
        Bundle bundle = new Bundle();
        bundle.putInt("html", protocolType);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_protocol;
    }

    @Override
    protected ViewModel createViewModel() {
        return null;
    }

    /**
     * Nothing to bind, because this screen uses no view model.
     */
    @Override
    protected void bindViewModel(ProtocolBinding binding, ViewModel viewModel) {

    }

    @Override
    protected void initView() {
        // Wide viewport together with overview mode makes pages scale to the screen width instead
        // of opening zoomed in.
        binding.webView.getSettings().setUseWideViewPort(true);
        // 设置默认为屏幕宽度
        binding.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        binding.webView.getSettings().setLoadWithOverviewMode(true);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // getInt returns 0 when the key is absent, so an extras bundle without "html" also
            // falls to the privacy branch.
            protocolType = extras.getInt("html");
        }

        if (protocolType == 1) {
            setTitle("示例应用注册服务协议");
            binding.webView.loadUrl("https://protocol.example/requireAgreement.html");
        } else if (protocolType == 3) {
            setTitle("示例应用注册");
            binding.webView.loadUrl("https://images.example/promo/poster.jpg");
            // Only the poster page reacts to clicks on the WebView.
            binding.webView.setOnClickListener(this::onNavigationClick);
        } else {
            setTitle("示例应用隐私政策");
            binding.webView.loadUrl("https://protocol.example/privacy.html");
        }
    }

    private void onNavigationClick(View v) {
        ToastUtils.showShort("弹窗");
        ProtocolRegisterAc.openAppMarket(this, "com.fssh.assistant");
    }

    public static void openAppMarket(Context context, String packageName) {
        try {
            Uri uri = Uri.parse("market://details?id=" + packageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            ToastUtils.showShort("您的手机没有安装Android应用市场");
        }
    }
}
