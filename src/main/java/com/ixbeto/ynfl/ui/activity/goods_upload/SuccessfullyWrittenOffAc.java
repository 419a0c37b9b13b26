/*
 * Shows the write-off success screen with two buttons: one opens OrderSearchAc and the other opens
 * MainActivity, both through startTargetActivity.
 */
package com.ixbeto.ynfl.ui.activity.goods_upload;

import android.view.View;

import androidx.lifecycle.ViewModel;

import com.ixbeto.ynfl.MainActivity;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.base.activity.BaseActivityWithHeader;
import com.ixbeto.ynfl.databinding.SuccessfullyWrittenOffBinding;

/**
 * 核销成功页面
 */
public class SuccessfullyWrittenOffAc extends BaseActivityWithHeader<ViewModel, SuccessfullyWrittenOffBinding> {
    @Override
    protected void bindViewModel(SuccessfullyWrittenOffBinding ddInstance, ViewModel viewModel) {

    }

    @Override
    protected void initView() {
        setTitle("核销成功");
        binding.tvViewOrders.setOnClickListener(this::onViewOrdersClick);
        // tvBackHome is wired to onNavigationClick, which starts MainActivity rather than just
        // closing this screen.
        binding.tvBackHome.setOnClickListener(this::onNavigationClick);
    }

    private void onViewOrdersClick(View view) {
        startTargetActivity(OrderSearchAc.class);
    }

    private void onNavigationClick(View view) {
        startTargetActivity(MainActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_successfully_written_off;
    }

    @Override
    protected ViewModel createViewModel() {
        return null;
    }
}
