/*
 * Lists withdrawal records in four tabs: all, pending review, approved and rejected. Each page is
 * a fragment from TxRecordFragmentFactory shown in a ViewPager2, with tab texts taken from
 * tabTitles. start() launches the screen from any Context, and the toolbar's back button finishes
 * it through activityManager.
 */
package com.ixbeto.ynfl.ui.activity.goods_upload;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.h;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.base.activity.BaseFragmentActivityWithSupport;
import com.ixbeto.ynfl.databinding.TxRecordBinding;
import com.ixbeto.ynfl.mvvm.BaseViewModel;
import com.ixbeto.ynfl.ui.activity.goods_upload.fragment.TxRecordFragmentFactory;

import java.util.ArrayList;
import java.util.List;

public class TxRecordAc extends BaseFragmentActivityWithSupport<BaseViewModel, TxRecordBinding> {
    private final List<String> tabTitles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    public static void start(Context context) {
        // The intent carries no extras, so every launch opens the same four-tab view.
        Intent intent = new Intent(context, TxRecordAc.class);
        context.startActivity(intent);
    }

    @Override
    protected void bindViewModel(TxRecordBinding binding, BaseViewModel viewModel) {
        binding.a(this);
        h.a(this).a(R.color.white).c(true).b(true).a();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        binding.titleBar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activityManager.finishActivity();
            }
        });
        binding.titleBar.tvTitle.setText("提现记录");
        tabTitles.add("全部");
        tabTitles.add("待审核");
        tabTitles.add("审核通过");
        tabTitles.add("审核失败");


        for (int i = 0; i < tabTitles.size(); i++) {
            // Each fragment gets its tab index minus one: 全部 gets -1, 待审核 0, 审核通过 1 and 审核失败 2.
            fragments.add(TxRecordFragmentFactory.newInstance(i-1));
        }

        binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public int getItemCount() {
                // The page count, the tab texts and the fragment lookup are all driven by
                // tabTitles, which holds four entries.
                return tabTitles.size();
            }
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }
        });
        // A limit of four, equal to the tab count, keeps every page alive once it has been shown.
        binding.viewPager.setOffscreenPageLimit(tabTitles.size());
        new com.google.android.material.tabs.a_2(binding.tabLayout, binding.viewPager, new com.google.android.material.tabs.a_2.b_2() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                tab.setText(tabTitles.get(position));
            }
        }).a();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_tx_record;
    }

    @Override
    protected BaseViewModel createViewModel() {
        // No view model is supplied; the pages handle their own data.
        return null;
    }
}
