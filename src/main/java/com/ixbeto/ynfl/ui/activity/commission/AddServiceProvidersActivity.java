/*
 * Form that checks a provider name and an 11-character mobile number, then calls
 * CenterViewModel.addServiceProvider with mobile, name and remark in that order. The reply arrives
 * through the addServiceProviderResult LiveData observed in bindViewModel. The submit button is
 * disabled while a request is out, and onAddResult re-enables it whatever the outcome.
 */
package com.ixbeto.ynfl.ui.activity.commission;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.ToastUtils;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.base.activity.BaseActivityWithHeader;
import com.ixbeto.ynfl.databinding.AcAddServiceProvidersBinding;
import com.ixbeto.ynfl.entity.ResultNewObBean;
import com.ixbeto.ynfl.mvvm.viewmodel.CenterViewModel;

/**
 * 添加服务商: name, mobile and remark sent through CenterViewModel.addServiceProvider; closes on
 * success. Opened by FocaStatisticsAc and ServiceProviderManagementAc without extras.
 */
public class AddServiceProvidersActivity extends BaseActivityWithHeader<ViewModel, AcAddServiceProvidersBinding> {
    private CenterViewModel centerViewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_add_service_providers;
    }

    @Override
    protected ViewModel createViewModel() {
        return null;
    }

    @Override
    protected void bindViewModel(AcAddServiceProvidersBinding binding, ViewModel viewModel) {
        // Created directly, because createViewModel returns null. Observing with this ties the
        // observer to the activity's lifecycle.
        centerViewModel = new CenterViewModel();
        centerViewModel.addServiceProviderResult.observe(this, this::onAddResult);
    }

    @Override
    protected void initView() {
        setTitle("添加服务商");
        binding.btnSubmit.setOnClickListener(this::onSubmitClick);
    }

    private void onSubmitClick(View view) {
        String name = binding.etName.getText().toString().trim();
        String mobile = binding.etMobile.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("请输入服务商名称");
        } else if (mobile.length() != 11) {
            ToastUtils.showShort("请输入正确手机号码");
        } else {
            // Disabled so a second tap cannot send a duplicate request before onAddResult runs.
            binding.btnSubmit.setEnabled(false);
            centerViewModel.addServiceProvider(mobile, name, binding.etRemark.getText().toString().trim());
        }
    }

    private void onAddResult(ResultNewObBean it) {
        binding.btnSubmit.setEnabled(true);
        // A null result is treated as a network failure; the form stays open so the user can
        // retry.
        if (it == null) {
            ToastUtils.showShort("网络异常");
        } else if (it.getStatus()) {
            ToastUtils.showShort("提交成功");
            finishCurrentActivity();
        } else {
            ToastUtils.showShort(it.getStatusMessage());
        }
    }
}
