/*
 * Shows the wallet balance, with a hide toggle kept in the "purse_eye" preference, and links to
 * withdrawal, details and record screens. initData draws the balance from whatever is cached, then
 * fetchPurseEntity loads a PurseEntity through FanGatewayApi and redraws; onRestart repeats the
 * load on return to the screen. The shown amount is balance minus frozen balance.
 */
package com.ixbeto.ynfl.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.h;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.api.FanGatewayApi;
import com.ixbeto.ynfl.base.activity.BaseVMActivity;
import com.ixbeto.ynfl.base.manager.AppActivityManager;
import com.ixbeto.ynfl.databinding.ActivityMyPurseBinding;
import com.ixbeto.ynfl.entity.PurseEntity;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.mvvm.viewmodel.WalletViewModel;
import com.ixbeto.ynfl.utils.DoubleUtils;
import com.ixbeto.ynfl.utils.SPUtils;

public class MyPurseActivity extends BaseVMActivity<WalletViewModel, ActivityMyPurseBinding> {
    private FanGatewayApi purseRepo;
    private PurseEntity purseInfo;


    @Override
    protected WalletViewModel createViewModel() {
        return null;
    }

    @Override
    protected void onBindingReady(ActivityMyPurseBinding binding) {
        // fetchPurseEntity dereferences this, so it must be created before any fetch.
        this.purseRepo = new FanGatewayApi();

    }

    /**
     * 获取钱包信息
     */
    private void fetchPurseEntity() {
        purseRepo.fetchPurseEntity(new ProgressSubscriber<>(new ApiCallback<ResultObBean<PurseEntity>>() {
            @Override
            public void onNext(ResultObBean<PurseEntity> data) {
                // A response with no data leaves purseInfo and the display as they were.
                if (data.getData() != null) {
                    purseInfo = data.getData();
                   if (purseInfo != null) {
                        refreshBalance();
                    }else {
                        ToastUtils.showShort(data.getStatusMessage());
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        }, this, false, true));
    }



    @Override
    protected void initData() {
        h.a(this).a(R.color.white).b(true).a();
        binding.titleBar.titleText.setText("我的钱包");
        // Drawn before the fetch, so the screen shows "0.00", or "*.**" when hidden, until data
        // arrives.
        refreshBalance();
        fetchPurseEntity();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        fetchPurseEntity();
    }

    private void refreshBalance() {
        // When purse_eye is true the amount is masked and the eye toggle selected; otherwise, for
        // example, a balance of 100.5 with 20 frozen shows ¥ followed by DoubleUtils.getMoney of
        // 80.5.
        if (SPUtils.getBoolean("purse_eye")) {
            binding.balanceText.setText("*.**");
            binding.eyeToggle.setSelected(true);
        } else {
            binding.eyeToggle.setSelected(false);
            if (purseInfo != null) {
                binding.balanceText.setText("¥" + DoubleUtils.getMoney(DoubleUtils.subDouble(purseInfo.getBalance(), purseInfo.getFrozenBalance())));
            } else {
                // The fallback has no ¥ prefix, unlike a loaded amount.
                binding.balanceText.setText("0.00");
            }
        }
    }

    @Override
    protected void initListeners() {
        binding.titleBar.toolbar.setNavigationOnClickListener(v ->
                MyPurseActivity.this.finish());
        binding.withdrawButton.setOnClickListener(v -> {
            // Does nothing until a fetch succeeds, because the withdrawal screen is handed the
            // PurseEntity under "myPurseBeen".
            if (purseInfo != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("myPurseBeen", purseInfo);
                MyPurseActivity.this.openActivity(AccountWithdrawalAc.class, bundle);
            }
        });
        binding.eyeToggle.setOnClickListener(v -> {
            // The toggle's selected state mirrors purse_eye as set by refreshBalance, so flipping
            // the flag and redrawing inverts the mask.
            if (binding.eyeToggle.isSelected()) {
                SPUtils.putBoolean("purse_eye", false);
            } else {
                SPUtils.putBoolean("purse_eye", true);
            }
            refreshBalance();
        });
        binding.detailsButton.setOnClickListener(v -> {
            MyPurseActivity.this.openActivity(MoneyDetailsActivity.class);
        });

        binding.recordButton.setOnClickListener(v -> MyPurseActivity.this.openActivity(TxRecordActivity.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppActivityManager.getInstance().remove(viewModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_purse;
    }

    @Override
    protected View getLoadTargetView() {
        return null;
    }
}
