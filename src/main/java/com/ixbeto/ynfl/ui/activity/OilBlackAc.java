/*
 * Hosts two fragments, a fuel discount page and an order list, in the contentPanel container and
 * switches between them with showTab. showTab hides the fragment shown so far, then adds the
 * chosen one on its first display or shows it again after that. currentTab starts at -1 so the
 * first call always runs, and a repeat call for the tab already shown does nothing. initData picks
 * the starting tab from the "position" extra, and the two tab buttons call showTab(0) and
 * showTab(1).
 */
package com.ixbeto.ynfl.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModel;

import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.base.activity.BaseVMActivity;
import com.ixbeto.ynfl.databinding.OilBlackBinding;
import com.ixbeto.ynfl.ui.fragment.OilDiscountFragment;
import com.ixbeto.ynfl.ui.fragment.OilOrderFragment;

public class OilBlackAc extends BaseVMActivity<ViewModel, OilBlackBinding> {
    private FragmentManager fragmentManager;
    private OilDiscountFragment oilFragment;//全国加油
    private OilOrderFragment orderFragment;//我的订单
    /**
     * Index of the fragment on screen; -1 means none, so hideFragment skips the hide step on the
     * first switch.
     */
    private int currentTab = -1;
    /**
     * Starting tab from the launch extras; stays 0 when no extras are passed.
     */
    private int position;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_black_oil;
    }

    @Override
    protected ViewModel createViewModel() {
        return null;
    }

    @Override
    protected void initViews(OilBlackBinding vb) {

    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            position = bundle.getInt("position", 0);
        }
        binding.header.tvTitle.setText("全国加油优惠");
        fragmentManager = getSupportFragmentManager();
        showTab(position);
        // With position 1 the order list opens alone and both tab buttons are removed, so the user
        // cannot switch to the discount page.
        if (position == 1) {
            binding.tabOil.setVisibility(View.GONE);
            binding.tabOrder.setVisibility(View.GONE);
        } else if (position == 2) {
            // For position 2, the showTab(2) call above matched no case: it cleared every tab
            // highlight, set currentTab to 2 and showed nothing, so this call brings up the order
            // list with both tabs still visible.
            showTab(1);
        }
    }

    /**
     * 显示传入的index索引对应的Fragment
     *
     * @param index index
     */
    public void showTab(int index) {
        //开启一个Fragment事务
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Skipping the index already shown prevents adding or showing the same fragment twice.
        if (index != currentTab) {
            // Highlights the new tab, then hides the old fragment in its own committed transaction
            // before the new one is added or shown.
            updateTabSelection(index);
            //隐藏当前显示的Fragment
            hideFragment(currentTab);
            switch (index) {
                case 0:
                    binding.header.tvTitle.setText("全国加油优惠");
                    // Each fragment is created once and kept in its field, so switching back
                    // reuses it instead of adding a second copy.
                    if (oilFragment == null) {
                        oilFragment = new OilDiscountFragment();
                        transaction.add(R.id.contentPanel, oilFragment).commit();
                    } else {
                        transaction.show(oilFragment).commit();
                    }
                    break;
                case 1:
                    binding.header.tvTitle.setText("我的订单");
                    if (orderFragment == null) {
                        orderFragment = new OilOrderFragment();
                        transaction.add(R.id.contentPanel, orderFragment).commit();
                    } else {
                        transaction.show(orderFragment).commit();
                    }
                    break;
            }
            currentTab = index;
        }
    }

    /**
     * Exactly one title and indicator pair is selected for index 0 or 1; any other index clears
     * both.
     */
    private void updateTabSelection(int index) {
        binding.oilTabTitle.setSelected(index == 0);
        binding.oilTabIndicator.setSelected(index == 0);
        binding.orderTabTitle.setSelected(index == 1);
        binding.orderTabIndicator.setSelected(index == 1);
    }

    /**
     * 将指定索引的Fragment置为隐藏状态
     */
    private void hideFragment(int currentTab) {
        if (currentTab >= 0) {
            switch (currentTab) {
                case 0:
                    if (oilFragment != null) {
                        fragmentManager.beginTransaction().hide(oilFragment).commit();
                    }
                    break;
                case 1:
                    if (orderFragment != null) {
                        fragmentManager.beginTransaction().hide(orderFragment).commit();
                    }
                    break;
            }
        }
    }

    @Override
    protected View getLoadTargetView() {
        return null;
    }

    @Override
    protected void initListeners() {
        binding.header.toolbar.setNavigationOnClickListener(v -> onBackClick(v));
        //加油优惠
        binding.tabOil.setOnClickListener(v -> onAllTabClick(v));
        //我的订单
        binding.tabOrder.setOnClickListener(v -> onUnpaidTabClick(v));
        // The header's right action is wired to an empty handler, so taps there have no effect.
        binding.header.rightAction.setOnClickListener(v -> onLoadRetry(v));
    }

    /**
     * 点击返回按钮
     */
    private void onBackClick(View view) {
        exitActivity();
    }

    /**
     * 头部控件点击，无操作
     */
    private static void onLoadRetry(View view) {
    }

    /**
     * 切换到加油优惠
     */
    private void onAllTabClick(View view) {
        showTab(0);
    }

    /**
     * 切换到我的订单
     */
    private void onUnpaidTabClick(View view) {
        showTab(1);
    }
}
