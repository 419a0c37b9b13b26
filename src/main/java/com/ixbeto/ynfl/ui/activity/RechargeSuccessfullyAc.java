/*
 * Confirms a finished recharge, with no view model and no load-state view. The back arrow and the
 * back-home button both just finish this activity, and the contact-service button opens the phone
 * dialog.
 */
package com.ixbeto.ynfl.ui.activity;

import android.view.View;

import androidx.lifecycle.ViewModel;

import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.base.activity.BaseVMActivity;
import com.ixbeto.ynfl.databinding.ActivityBlackCardExchangePayOverBinding;
import com.ixbeto.ynfl.utils.DialogUtils;

public class RechargeSuccessfullyAc extends BaseVMActivity<ViewModel, ActivityBlackCardExchangePayOverBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_black_card_exchange_pay_over;
    }

    @Override
    protected void initData() {
        binding.includeTitle.tvTitle.setText("");
    }

    private void onBackClick(View view){
        finish();
    }

    @Override
    protected void initListeners() {
        binding.includeTitle.toolbar.setNavigationOnClickListener(v ->onBackClick(v));
        binding.tvBackHome.setOnClickListener(v ->onHomeClick(v));
        binding.tvContactService.setOnClickListener(v ->onLoadRetry(v));
    }

    private void onHomeClick(View view){
        finish();
    }

    /**
     * Bound to tvContactService despite its name; it opens the telephone dialog.
     */
    private void onLoadRetry(View view){
        DialogUtils.telDialog(this,"","");
    }

    /**
     * Null here and in createViewModel: this screen has no load-state target and nothing for
     * bindBinding to observe.
     */
    @Override
    protected View getLoadTargetView() {
        return null;
    }

    @Override
    protected ViewModel createViewModel() {
        return null;
    }

    @Override
    protected void bindBinding(ActivityBlackCardExchangePayOverBinding binding) {

    }


}
