/*
 * Shows an order list as three MeFragment tabs, each built with its tab index and the "type"
 * extra. Type 3 shows a mall title and a phone button instead of the order-type selector. initData
 * reads the type, then runs initView to build the popup and tabs, then initListener to wire
 * clicks. Choosing an entry in the selector retitles the screen and calls switchOrderTab on every
 * tab fragment.
 */
package com.ixbeto.ynfl.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.gyf.immersionbar.h;
import com.lxj.xpopup.b.c_2;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.base.adapter.TabPagerAdapter;
import com.ixbeto.ynfl.base.activity.BaseFragmentActivityWithSupport;
import com.ixbeto.ynfl.databinding.IncomeBinding;
import com.ixbeto.ynfl.dialog.OrderSelectShowDialog;
import com.ixbeto.ynfl.dialog.PhoneDialog;
import com.ixbeto.ynfl.mvvm.BaseViewModel;
import com.ixbeto.ynfl.ui.fragment.MeFragment;
import com.ixbeto.ynfl.weight.CategoryPopup;

import java.util.ArrayList;
import java.util.List;

public class MallOrderAc extends BaseFragmentActivityWithSupport<BaseViewModel, IncomeBinding> {
    private List<String> mTab = new ArrayList<>();
    private TabPagerAdapter tabPagerAdapter;
    private OrderSelectShowDialog orderSelectShowDialog;
    private int itemDataFrom;

    @Override
    protected void bindViewModel(IncomeBinding binding, BaseViewModel viewModel) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_income;
    }

    @Override
    protected BaseViewModel createViewModel() {
        return null;
    }

    @Override
    protected void initData(Bundle bundle) {
        // The "type" extra defaults to 0 and is shared by the title, the fragments and the
        // starting tab.
        itemDataFrom = getIntent().getIntExtra("type", 0);
        initView();
        initListener();
    }

    protected void initView() {
        h.a(this).a(R.color.white).b(true).a();
        if (itemDataFrom == 3) {
            binding.tvTitle.setText("特色商城订单");
            binding.orderSelectView.setVisibility(View.GONE);
            binding.phoneView.setVisibility(View.VISIBLE);
        } else {
            binding.tvTitle.setText("全部订单");
            binding.orderSelectView.setVisibility(View.VISIBLE);
        }
        binding.topBar.actionView.setVisibility(View.GONE);
        binding.toolbar.setNavigationOnClickListener(this::onBackClick);
        // The selector popup is built here, even when its view is hidden, so it exists before
        // initListener wires the click.
        showOrderSelectDialog(binding.orderSelectView);
        tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        // This order fixes the tab indices 0, 1 and 2 passed to newInstance.
        mTab.add("全部");
        mTab.add("未结算");
        mTab.add("已结算");
        for (int i = 0; i < mTab.size(); i++) {
            MeFragment incomeDetailFragment = MeFragment.newInstance(i, itemDataFrom);
            tabPagerAdapter.addFragment(incomeDetailFragment, mTab.get(i));
        }
        CategoryPopup categoryPopup = new CategoryPopup(this, tabPagerAdapter, mTab, binding.tabLayout, binding.viewPager);
        categoryPopup.show();
        // Type 3 opens the first tab; any other type is used directly as the tab index, e.g. 2
        // opens "已结算".
        binding.viewPager.setCurrentItem(itemDataFrom == 3 ? 0 : itemDataFrom);
    }

    private void onBackClick(View view) {
        finishCurrentActivity();
    }

    private void onSelectOrderClick(View view) {
        // initView fills this field before initListener runs, so it is set by the first click.
        orderSelectShowDialog.h();
    }

    protected void initListener() {
        binding.orderSelectView.setOnClickListener(this::onSelectOrderClick);
        binding.phoneView.setOnClickListener(this::onPhoneClick);
    }

    private void onPhoneClick(View view) {
        // A new PhoneDialog is built on every click.
        new com.lxj.xpopup.a_2.a_3(activity).a(c_2.TranslateFromBottom)
                .a(new PhoneDialog(activity)).h();
    }

    private void showOrderSelectDialog(View view) {
        orderSelectShowDialog = (OrderSelectShowDialog) new com.lxj.xpopup.a_2.a_3(this).a(view).d(true)
                .a(new OrderSelectShowDialog(this, this::onOrderSelected));
    }

    private void onOrderSelected(int type, String title) {
        binding.tvTitle.setText(title);
        for (int i = 0; i < tabPagerAdapter.getCount(); i++) {
            // The cast holds because initView adds only MeFragment instances to the adapter.
            MeFragment meFragment = (MeFragment) tabPagerAdapter.getItem(i);
            meFragment.switchOrderTab(title);
        }
    }
}
