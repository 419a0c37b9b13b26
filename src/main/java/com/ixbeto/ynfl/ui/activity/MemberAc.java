/*
 * Shows the member-recruitment screen with the ac_member layout and a header title, and creates no
 * view model and binds nothing.
 */
package com.ixbeto.ynfl.ui.activity;

import androidx.lifecycle.ViewModel;

import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.base.activity.BaseActivityWithHeader;
import com.ixbeto.ynfl.databinding.AcMemberBinding;

public class MemberAc extends BaseActivityWithHeader<ViewModel, AcMemberBinding> {


    @Override
    protected int getLayoutId() {
        return R.layout.ac_member;
    }

    @Override
    protected ViewModel createViewModel() {
        return null;
    }

    @Override
    protected void initView() {
        setTitle("会员招募");
    }

    @Override
    protected void bindViewModel(AcMemberBinding binding, ViewModel viewModel) {

    }
}
