/*
 * Password-change screen that reuses the forget-password layout and hands its logic to
 * ChangePasswordPresenter, which serves as its view model. createViewModel builds the presenter
 * from this activity and the current binding, and bindViewModel then sets it as the layout's
 * presenter variable so the layout's expressions can reach it.
 */
package com.ixbeto.ynfl.ui.activity;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.base.activity.BaseActivityWithHeader;
import com.ixbeto.ynfl.databinding.ActivityForgetPassBinding;
import com.ixbeto.ynfl.mvvm.home.ChangePasswordPresenter;

public class ChangePasswordAc extends BaseActivityWithHeader {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pass;
    }

    protected ChangePasswordPresenter newViewModel() {

        // Passes the binding field as it stands, so the binding must already be inflated when
        // createViewModel runs.
        return new ChangePasswordPresenter(ChangePasswordAc.this, (ActivityForgetPassBinding) binding);

    }

    @Override
    protected ViewModel createViewModel() {
        return newViewModel();
    }

    @Override
    protected void bindViewModel(ViewDataBinding viewBinding, ViewModel viewModel) {
        bindViewModel((ActivityForgetPassBinding) viewBinding, (ChangePasswordPresenter) viewModel);
    }

    protected void bindViewModel(ActivityForgetPassBinding binding, ChangePasswordPresenter changePasswordPresenter) {
        binding.setPresenter(changePasswordPresenter);
    }

    @Override
    protected void initView() {
        setTitle("密码修改");
    }
}
