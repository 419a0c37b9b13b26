/*
 * Hosts the sent red packet list as two tabs, each one an InfoSendPackageFragment created with its
 * tab index. initData sets up the title bar and fills the pager adapter. It then hands the
 * adapter, titles, tab layout and pager to CategoryPopup to bind together, and finally selects the
 * tab given by the page extra.
 */
package com.ixbeto.ynfl.ui.inforedpacket;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.base.activity.BaseFragmentActivityWithSupport;
import com.ixbeto.ynfl.base.adapter.TabPagerAdapter;
import com.ixbeto.ynfl.databinding.ActivityInfoSendPackageBinding;
import com.ixbeto.ynfl.mvvm.BaseViewModel;
import com.ixbeto.ynfl.ui.fragment.InfoSendPackageFragment;
import com.ixbeto.ynfl.weight.CategoryPopup;

import java.util.ArrayList;
import java.util.List;

public class InfoSendPackageActivity extends BaseFragmentActivityWithSupport<BaseViewModel, ActivityInfoSendPackageBinding> {

    /**
     * Index of the tab to open, 0 for the first and 1 for the second; it defaults to 0 when the
     * screen is opened with start().
     */
    private int page;
    private List<String> titles = new ArrayList<>();
    private TabPagerAdapter pagerAdapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, InfoSendPackageActivity.class));
    }

    public static void startWithPage(Context context, int page) {
        Intent intent = new Intent(context, InfoSendPackageActivity.class);
        intent.putExtra("page", page);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() { return R.layout.activity_info_send_package; }

    @Override
    protected BaseViewModel createViewModel() { return null; }

    @Override
    protected void bindViewModel(ActivityInfoSendPackageBinding viewDataBinding, BaseViewModel baseViewModel) {
        // Sets up the status bar through ImmersionBar, using the white color resource.
        ImmersionBar.with(this)
                .a(R.color.white)
                .c(true)
                .b(true)
                .a();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        page = getIntent().getIntExtra("page", 0);

        binding.titleBar.toolbar.setNavigationOnClickListener(v -> onNavigationClick(v));
        binding.titleBar.rightText.setVisibility(View.VISIBLE);
        binding.titleBar.rightText.setText("支付记录");
        binding.titleBar.rightText.setOnClickListener(v -> onPayHistoryClick(v));
        binding.titleBar.titleText.setText("发出的红包");

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        titles.add("已发红包");
        titles.add("未发红包");
        // Fragment index i matches title i, so index 0 is "已发红包" and index 1 is "未发红包".
        for (int i = 0; i < titles.size(); i++) {
            pagerAdapter.addFragment(InfoSendPackageFragment.newInstance(i), titles.get(i));
        }
        // The bind runs after all fragments and titles are added, and setCurrentItem runs after
        // the bind so the page extra is applied last.
        new CategoryPopup(activity, pagerAdapter, titles, binding.tabLayout, binding.viewPager).bind();
        binding.viewPager.setCurrentItem(page);
    }

    private void onNavigationClick(View v) { finishCurrentActivity(); }

    private void onPayHistoryClick(View v) { InfoPayHistoryActivity.start(activity); }
}
