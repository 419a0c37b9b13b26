/*
 * Shows the Alipay account passed in the launching intent under "AliPayInfo" and offers a button
 * to change it. The view model comes from ViewModelProviders scoped to this activity. initData
 * fills the title, name and account labels only when that extra is present, and wires the update
 * button to pass the same object on to BindAliPayActivity. The toolbar back arrow closes the
 * screen.
 */
package com.ixbeto.ynfl.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.base.activity.BaseVMActivity;
import com.ixbeto.ynfl.databinding.ActivityBindAliPayUpdateBinding;
import com.ixbeto.ynfl.entity.AliPayInfo;
import com.ixbeto.ynfl.mvvm.viewmodel.WalletViewModel;

/**
 * 类描述：修改绑定的支付宝账号
 */
public class UpdateBindAliPayActivity extends BaseVMActivity<WalletViewModel, ActivityBindAliPayUpdateBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_ali_pay_update;
    }

    @Override
    protected void initBinding(ActivityBindAliPayUpdateBinding binding) {
    }

    @Override
    protected WalletViewModel createViewModel() {
        // Delegates to getViewModel, which asks ViewModelProviders for the instance scoped to this
        // activity, so repeated calls return the same view model.
        return getViewModel();
    }

    protected WalletViewModel getViewModel() {
        return ViewModelProviders.of(this).get(WalletViewModel.class);
    }

    @Override
    protected void initData() {
        // Without extras, or without the "AliPayInfo" key, the labels keep their layout defaults
        // and the update button gets no listener.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("AliPayInfo")) {
                AliPayInfo aliPayInfo = (AliPayInfo) bundle.getSerializable("AliPayInfo");
                binding.titleBar.tvTitle.setText("我的支付宝");
                binding.tvAliPayName.setText(aliPayInfo.getAlipayName());
                binding.tvAliPayAccount.setText(aliPayInfo.getAlipayAccount());
                binding.tvUpdate.setText("更新支付宝");
                binding.tvUpdate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //去修改绑定的支付宝账号
                        Bundle bundle=new Bundle();
                        bundle.putSerializable("AliPayInfo",aliPayInfo);
                        startActivity(new Intent(UpdateBindAliPayActivity.this, BindAliPayActivity.class).putExtras(bundle));
                        // Closing this screen after starting the bind screen means going back from
                        // that screen does not return here.
                        finish();
                    }
                });
            }
        }
    }


    @Override
    protected View getLoadTargetView() {
        return null;
    }


    @Override
    protected void initListeners() {
        // The toolbar navigation goes to onLoadRetry, which only calls finish.
        binding.titleBar.toolbar.setNavigationOnClickListener(this::onLoadRetry);
    }

    private void onLoadRetry(View view) {
        finish();
    }
}
