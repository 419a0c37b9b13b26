/*
 * Shows two tabs of DiscountListFragment, one created with type 0 for coupons and one with type 2
 * for expired coupons, and puts counts into their titles. Acting as the fragments'
 * DiscountCallback, onResult receives a message and, when it holds a comma, writes the first part
 * into tab 0's title and the second into tab 1's.
 */
package com.ixbeto.ynfl.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.base.adapter.TabPagerAdapter;
import com.ixbeto.ynfl.base.activity.BaseFragmentActivityWithSupport;
import com.ixbeto.ynfl.databinding.ActivityMyWelfareBinding;
import com.ixbeto.ynfl.mvvm.BaseViewModel;
import com.ixbeto.ynfl.ui.fragment.DiscountListFragment;

public class MyWelfareActivity extends BaseFragmentActivityWithSupport<BaseViewModel, ActivityMyWelfareBinding> implements DiscountListFragment.DiscountCallback {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_welfare;
    }

    @Override
    protected BaseViewModel createViewModel() {
        return null;
    }

    @Override
    protected void bindViewModel(ActivityMyWelfareBinding binding, BaseViewModel viewModel) {

    }

    private TabPagerAdapter pagerAdapter;
    private DiscountListFragment couponFragment, expiredFragment;

    @Override
    protected void initData(Bundle savedInstanceState) {
        binding.titleBar.toolbar.setNavigationOnClickListener(v -> MyWelfareActivity.this.finishCurrentActivity());
        couponFragment = DiscountListFragment.newInstance(0);
        expiredFragment = DiscountListFragment.newInstance(2);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        // Tab order fixes the indexes onResult updates: 0 is coupons, 1 is expired coupons.
        pagerAdapter.addFragment(couponFragment, "优惠券");
        pagerAdapter.addFragment(expiredFragment, "失效券");
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    public void onResult(int type, String msg) {
        if (!TextUtils.isEmpty(msg)) {
            if (msg.contains(",")) {
                String[] msgs = msg.split(",");
                pagerAdapter.updateTitle(0, "优惠券(" + msgs[0] + ")");
                pagerAdapter.updateTitle(1, "失效券(" + msgs[1] + ")");
            }
        }
    }
}
