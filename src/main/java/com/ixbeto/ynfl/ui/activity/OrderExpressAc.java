/*
 * Express order screen with five status tabs, each backed by its own ExpressOrderFragment.
 * initTabs builds the list of titles and, for every title, a fragment whose index matches its
 * position, so fragment i sits under tabTitles.get(i). CategoryPopup then receives the adapter,
 * titles, tab layout and view pager, and init ties them together.
 */
package com.ixbeto.ynfl.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.gyf.immersionbar.h;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.base.adapter.TabPagerAdapter;
import com.ixbeto.ynfl.base.activity.BaseFragmentActivityWithSupport;
import com.ixbeto.ynfl.databinding.OrderExpressBinding;
import com.ixbeto.ynfl.mvvm.BaseViewModel;
import com.ixbeto.ynfl.ui.fragment.ExpressOrderFragment;
import com.ixbeto.ynfl.weight.CategoryPopup;

import java.util.ArrayList;
import java.util.List;

public class OrderExpressAc extends BaseFragmentActivityWithSupport<BaseViewModel, OrderExpressBinding> {
    /**
     * The order here fixes the index each fragment receives; reordering titles changes the index
     * passed to the fragment under each title.
     */
    private List<String> tabTitles = new ArrayList<>();
    private TabPagerAdapter tabAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_express_order;
    }

    @Override
    protected BaseViewModel createViewModel() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        h.a(this).a(R.color.white)
                .b(true).a();
        // initTabs also sets the back handler and the title; setListeners adds nothing.
        initTabs();
        setListeners();
    }

    @Override
    protected void bindViewModel(OrderExpressBinding binding, BaseViewModel viewModel) {
    }

    protected void setListeners() {
    }

    private void onNavigationClick(View view) {
        finishCurrentActivity();
    }

    protected void initTabs() {
        binding.header.toolbar.setNavigationOnClickListener(v -> onNavigationClick(v));
        binding.header.tvTitle.setText("快递订单");
        tabAdapter = new TabPagerAdapter(getSupportFragmentManager());
        tabTitles.add("全部");
        tabTitles.add("待支付");
        tabTitles.add("待结单");
        tabTitles.add("已接单");
        tabTitles.add("已完成");
        // Indices 0 to 4 pair each fragment with its title in the adapter.
        for (int i = 0; i < tabTitles.size(); i++) {
            tabAdapter.addFragment(ExpressOrderFragment.newInstance(i), tabTitles.get(i));
        }
        CategoryPopup categoryPopup = new CategoryPopup(activity, tabAdapter, tabTitles, binding.tabLayout, binding.viewPager);
        categoryPopup.init();
    }
}
