/*
 * Binds one oil card number through CenterViewModel and reports success to the caller with
 * RESULT_OK. The "type" extra decides at start which of bindOilCard's two arguments carries the
 * number; the other is passed as null. The bind button is disabled from the moment a request
 * starts until oilCardExtraInfo emits, and onBindResult re-enables it for every outcome.
 */
package com.ixbeto.ynfl.ui.activity.lubricate;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.ToastUtils;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.base.activity.BaseActivityWithHeader;
import com.ixbeto.ynfl.databinding.ActivityLubricateCardBindBinding;
import com.ixbeto.ynfl.entity.ExtraInfoEntity;
import com.ixbeto.ynfl.entity.ResultNewObBean;
import com.ixbeto.ynfl.mvvm.viewmodel.CenterViewModel;

/**
 * 绑定油卡: binds a Sinopec (extra "type" "0") or PetroChina (any other type) card number through
 * CenterViewModel.bindOilCard, then returns RESULT_OK and closes. Opened by RechargeFragment for
 * request 100.
 */
public class LubricateCardBindActivity extends BaseActivityWithHeader<ViewModel, ActivityLubricateCardBindBinding> {
    /**
     * Created in bindViewModel, where its oilCardExtraInfo is observed with this activity as
     * owner; every emission goes to onBindResult.
     */
    private CenterViewModel centerViewModel;
    /**
     * True only when the extra equals "0"; a missing extra gives false and the PetroChina label.
     */
    private boolean sinopec;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lubricate_card_bind;
    }

    @Override
    protected ViewModel createViewModel() {
        return null;
    }

    @Override
    protected void bindViewModel(ActivityLubricateCardBindBinding binding, ViewModel viewModel) {
        centerViewModel = new CenterViewModel();
        centerViewModel.oilCardExtraInfo.observe(this, this::onBindResult);
    }

    @Override
    protected void initView() {
        sinopec = "0".equals(getIntent().getStringExtra("type"));
        setTitle("绑定油卡");
        binding.tvCardType.setText(sinopec ? "中石化油卡" : "中石油油卡");
        binding.btnBind.setOnClickListener(this::onBindClick);
    }

    private void onBindClick(View view) {
        String cardNo = binding.etCardNo.getText().toString().trim();
        if (TextUtils.isEmpty(cardNo)) {
            ToastUtils.showShort("请输入油卡卡号");
            return;
        }
        // Prevents starting a second bind while one is pending; onBindResult turns it back on.
        binding.btnBind.setEnabled(false);
        // A Sinopec number goes in the first argument, any other card in the second.
        centerViewModel.bindOilCard(sinopec ? cardNo : null, sinopec ? null : cardNo);
    }

    private void onBindResult(ResultNewObBean<ExtraInfoEntity> it) {
        binding.btnBind.setEnabled(true);
        // A null emission is reported as a network error.
        if (it == null) {
            ToastUtils.showShort("网络异常");
        } else if (it.getStatus()) {
            ToastUtils.showShort("绑定成功");
            // RESULT_OK is set before finishing so the caller sees success; on failure the screen
            // stays open for another attempt.
            setResult(Activity.RESULT_OK);
            finishCurrentActivity();
        } else {
            ToastUtils.showShort(it.getStatusMessage());
        }
    }
}
