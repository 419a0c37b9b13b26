/*
 * Shows one item passed in the launching intent for sharing. initData reads the item, fills the
 * commission and share text, loads a fixed web page and sets that page's visibility from the item
 * source. The copy button puts the shown share text on the clipboard.
 */
package com.ixbeto.ynfl.ui.activity;

import android.view.View;

import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.h;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.base.activity.BaseVMActivity;
import com.ixbeto.ynfl.databinding.ActivityShareFanBinding;
import com.ixbeto.ynfl.entity.HighComissionBean;
import com.ixbeto.ynfl.utils.ToolUtils;

public class ShareFanActivity extends BaseVMActivity<ViewModel, ActivityShareFanBinding> {


    /**
     * Set once in initData. It must be present, because initData reads it with no null check.
     */
    private HighComissionBean commissionBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_fan;
    }


    @Override
    protected View getLoadTargetView() {
        return null;
    }

    @Override
    protected void initView(ActivityShareFanBinding binding) {
        h.a(this).b(true).a(R.color.white).a();
    }

    @Override
    protected ViewModel createViewModel() {
        return null;
    }

    @Override
    protected void initData() {
        // Expects a HighComissionBean extra under the key "HighComissionBean".
        commissionBean = (HighComissionBean) getIntent().getSerializableExtra("HighComissionBean");
        binding.titleBar.toolbar.setNavigationOnClickListener(view -> onNavigationClick(view));
        binding.titleBar.tvTitle.setText("分享商品");

        binding.shareLayout.llShareInfo.setVisibility(View.VISIBLE);


        // getItemFrom must also return non-null, since a Java switch on a null String throws.
        binding.tvCommission.setText("你的预估佣金为¥ "+commissionBean.getCommission());
        binding.shareLayout.tvContent.setText(commissionBean.getContent());
        // Loaded whatever the item source is. Only the visibility below depends on it.
        binding.webView.loadUrl("https://protocol.example/PddPriceComparesr.html");
        // Values other than "0", "1" and "2" leave the web view at its layout visibility.
        switch (commissionBean.getItemFrom()){
            case "1":case "0":
            binding.webView.setVisibility(View.GONE);
                break;
            case "2":
                binding.webView.setVisibility(View.VISIBLE);
                break;
        }

    }

    private void onNavigationClick(View view) {
        // The toolbar's navigation icon closes the screen through exitActivity.
        exitActivity();
    }

    @Override
    protected void initListeners() {
        // The copy button is wired to onLoadRetry, which does the copy.
        binding.shareLayout.tvCopy.setOnClickListener(view -> onLoadRetry(view));
    }

    private void onLoadRetry(View view) {

        // Copies the text currently displayed, not the bean field directly.
        ToolUtils.copy(self,binding.shareLayout.tvContent.getText().toString());
        // The toast shows whether or not the copy took effect.
        ToastUtils.showShort("复制成功！");

    }

}
