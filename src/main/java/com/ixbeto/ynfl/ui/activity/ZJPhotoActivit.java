/*
 * Shows a ViewPager of IdentityPhotoFragment and OrderFragment under a custom bottom tab bar and
 * keeps the two in step in both directions. The "position" extra picks the start page; any
 * non-zero value drops the photo page, leaves only OrderFragment and hides the tab bar. Page
 * swipes and tab clicks both go through selectTab, which sets the selected state of each tab's
 * icon and text and the toolbar title.
 */
package com.ixbeto.ynfl.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.viewpager.widget.ViewPager;

import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.base.activity.BaseVMActivity;
import com.ixbeto.ynfl.databinding.ActivityZJPhotoBinding;
import com.ixbeto.ynfl.ui.fragment.IdentityPhotoFragment;
import com.ixbeto.ynfl.ui.fragment.OrderFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 证件照
 */
public class ZJPhotoActivit extends BaseVMActivity<ViewModel, ActivityZJPhotoBinding> {

    /**
     * Start page taken from the "position" extra; stays 0 when the intent has no extras.
     */
    private int position = 0;
    private com.next.easynavigation.a.a_2 pagerAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_z_j_photo;
    }

    @Override
    protected ViewModel createViewModel() {
        return null;
    }

    @Override
    protected void initBinding(ActivityZJPhotoBinding binding) {

    }

    @Override
    protected View getLoadTargetView() {
        return null;
    }

    @Override
    protected void initData() {
        binding.titleBar.titleText.setText("智能证件照");

        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            position = bundle.getInt("position", 0);
        }
        binding.homeIcon.setSelected(true);
        binding.homeText.setSelected(true);

        List<Fragment> mFragments = new ArrayList<Fragment>();
        if (position == 0) {
            mFragments.add(new IdentityPhotoFragment());
            mFragments.add(new OrderFragment());
        } else {
            mFragments.add(new OrderFragment());
            // Only one page exists in this branch, so the hidden tab bar would have nothing to
            // switch between.
            binding.tabBar.setVisibility(View.GONE);
        }
        pagerAdapter = new com.next.easynavigation.a.a_2(getSupportFragmentManager(), mFragments);
        binding.viewPager.setAdapter(pagerAdapter);
        // A limit of 2 is at least the page count, so every page stays alive once it has been
        // created.
        binding.viewPager.setOffscreenPageLimit(2);

        // Example: position 1 leaves only OrderFragment at pager index 0, yet selectTab(1) still
        // marks the order tab and sets the title "订单".
        selectTab(position);
    }

    private void onBackClick(View view) {
        exitActivity();
    }


    @Override
    protected void initListeners() {

        binding.titleBar.toolbar.setNavigationOnClickListener(this::onBackClick);

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                //根据ViewPager的item切换图标和文字的状态
                selectTab(position);
            }
        });
        binding.homeTab.setOnClickListener(this::onFirstTabClick);
        // A tab click calls selectTab before setCurrentItem. The onPageSelected that follows calls
        // selectTab again with the same index, which only re-applies the same state.
        binding.orderTab.setOnClickListener(this::onLoadRetry);
    }

    private void onFirstTabClick(View view) {
        selectTab(0);
        binding.viewPager.setCurrentItem(0);
    }

    private void onLoadRetry(View view) {
        selectTab(1);
        binding.viewPager.setCurrentItem(1);
    }

    private void selectTab(int type) {
        binding.homeIcon.setSelected(type == 0);
        binding.homeText.setSelected(type == 0);
        //订单
        binding.orderIcon.setSelected(type == 1);
        binding.orderText.setSelected(type == 1);

        // Indexes other than 0 and 1 clear all four selections and leave the title unchanged.
        if (type == 0) {
            binding.titleBar.titleText.setText("智能证件照");
        } else if (type == 1) {
            binding.titleBar.titleText.setText("订单");
        }
    }
}
