/*
 * Hosts a two-tab phone top-up screen: an optional "des" extra is parsed into tab titles and
 * discount labels, one ChargePhoneFragment is built per title inside a ViewPager, and each tab
 * gets a custom view whose selected title is bold and larger. While the activity is alive it
 * listens on EventBus for payment results and payment errors and opens CharePayResultAc, except
 * while the record screen is on top. Registration happens in onCreate and is undone in onDestroy.
 * The static fields payMessage and currentOrderId are public and outlive any one instance.
 */
package com.ixbeto.ynfl.ui.charge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.StringUtils;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.base.adapter.TabPagerAdapter;
import com.ixbeto.ynfl.base.activity.BaseFragmentActivityWithSupport;
import com.ixbeto.ynfl.databinding.ActivityChargeMainBinding;
import com.ixbeto.ynfl.event.ErrorEvent;
import com.ixbeto.ynfl.entity.WePayEvent;
import com.ixbeto.ynfl.mvvm.BaseViewModel;
import com.ixbeto.ynfl.ui.fragment.ChargePhoneFragment;
import com.ixbeto.ynfl.utils.ActivityManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainChargeAc extends BaseFragmentActivityWithSupport<BaseViewModel, ActivityChargeMainBinding> {

    private List<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> tabTitles = new ArrayList<>();
    private TabPagerAdapter pagerAdapter;

    // 接收外部参数
    private String brandCode = "";
    private String description = "";
    /**
     * Defaults shown on the tab labels whenever the description has no usable third segment.
     */
    private String fastDiscount = "9.2";
    private String slowDiscount = "9.2";

    public static void start(Context context) {
        Intent starter = new Intent(context, MainChargeAc.class);
        context.startActivity(starter);
    }

    /**
     * The second value is stored under "des" and is read back in bindViewModel as an
     * ampersand-separated description, not used as a number.
     */
    public static void start(Context context,String pcode,String price) {
        Intent starter = new Intent(context, MainChargeAc.class);
        starter.putExtra("brandCode",pcode);
        starter.putExtra("des",price);
        context.startActivity(starter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister in onDestroy; without it neither subscriber method below is
        // ever called.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payStateEventBus(WePayEvent refreshEvent) {
        // Payment events are ignored while the top activity's class name contains
        // "RecordHistoricalAc", the charge record screen.
        String topActivity = ActivityManager.getAppManager().currentActivity().getLocalClassName();
        if (topActivity.contains("RecordHistoricalAc")) {
            return;
        }
        //表示支付成功
        if (refreshEvent.getSuccess()) {
            CharePayResultAc.start(activity);
        } else {
            // A failed payment reopens the order ChargePhoneFragment submitted last.
            CharePayResultAc.start(activity,currentOrderId);
        }

    }

    //用于直接接收主线程的事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payCancelStateEventBus(ErrorEvent refreshEvent) {
        String topActivity = ActivityManager.getAppManager().currentActivity().getLocalClassName();
        if (topActivity.contains("RecordHistoricalAc")) {
            return;
        }

        // Only error code 108 opens the result screen; every other ErrorEvent is dropped here.
        if (refreshEvent.getCode() == 108) {
            CharePayResultAc.start(activity,currentOrderId);
        }

    }

  public static   String payMessage ;
    /**
     * Static, so the value survives across instances; it is passed to CharePayResultAc both on a
     * failed WePayEvent and on error code 108.
     */
    public static String currentOrderId;

    @SuppressLint("WrongConstant")
    @Override
    protected void bindViewModel(ActivityChargeMainBinding bind, BaseViewModel viewModel) {

        ImmersionBar.with(this).c(true).a(R.color.white).b(true).a();
        // Both extras are null when the one-argument start was used; description is guarded by the
        // isEmpty check below, while brandCode is passed to the fragments as is.
        brandCode = getIntent().getStringExtra("brandCode");
        description = getIntent().getStringExtra("des");


        if(!StringUtils.isEmpty(description)){
            // Example: "a&慢充_快充&9.0_9.5" splits into three segments; segment 1 yields the titles
            // "慢充" and "快充", segment 2 yields slowDiscount "9.0" and fastDiscount "9.5", and
            // segment 0 is not read. With fewer than three segments nothing changes.
            List<String> separated = com.blankj.utilcode.util.ArrayUtils.asList(description.split("&"));
            if(separated.size()>2){
                List<String> channels = com.blankj.utilcode.util.ArrayUtils.asList(separated.get(1).split("_"));
                // Parts after the second are ignored, and a single part leaves the titles empty so
                // the fallback below applies.
                if(channels.size()>1) {
                    tabTitles.add(channels.get(0));
                    tabTitles.add(channels.get(1));
                }
                List<String> discounts = com.blankj.utilcode.util.ArrayUtils.asList(separated.get(2).split("_"));
                if(discounts.size()>1){
                    slowDiscount = discounts.get(0);
                    fastDiscount =  discounts.get(1);
                }
            }
        }


        // Fallback for a missing or malformed description, so the pager always has two pages.
        if(tabTitles.size()==0){
            tabTitles.add("话费慢充");
            tabTitles.add("话费快充");
        }

        // 初始化fragments和adapter
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());

        // 初始化fragments
        for (int i = 0; i < tabTitles.size(); i++) {
            // Each fragment gets the raw description and its tab index i, so index 0 is the slow
            // tab and index 1 the fast tab.
            pagerAdapter.addFragment(ChargePhoneFragment.newInstance(brandCode,description,i), tabTitles.get(i));
        }


        bind.viewPager.setAdapter(pagerAdapter);

        // With only two tabs this keeps both fragments alive while either is shown.
        bind.viewPager.setOffscreenPageLimit(1);

        // 关联ViewPager和TabLayout
        bind.tabLayout.setupWithViewPager(bind.viewPager);
        bind.tabLayout.setTabsFromPagerAdapter(pagerAdapter);

        setupTabs();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_charge_main;
    }



    @Override
    protected BaseViewModel createViewModel() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // 返回按钮
        binding.backButton.setOnClickListener(v -> finishCurrentActivity());
    }


    /**
     * Rebuilds every tab with the tab_charge layout: index 0 shows slowDiscount in bold 18sp
     * black, every other index shows fastDiscount, and the listener then switches titles between
     * bold 18sp when selected and normal 16sp when unselected.
     */
    private void setupTabs() {

        // Clears the plain tabs that setupWithViewPager already created, otherwise each title
        // would appear twice.
        binding.tabLayout.removeAllTabs();

        for (int i = 0; i < tabTitles.size(); i++) {

            // 为每个tab添加自定义视图
            TabLayout.Tab tab = binding.tabLayout.newTab();
            tab.setCustomView(R.layout.tab_charge);

            TextView title = tab.getCustomView().findViewById(R.id.tv_tab_name);
            TextView discount = tab.getCustomView().findViewById(R.id.tv_discount);

            // 第一个tab默认加粗放大
            if (i == 0) {
                title.setTextColor(getResources().getColor(R.color.text_black));
                title.setTypeface(android.graphics.Typeface.defaultFromStyle(Typeface.BOLD));
                title.setTextSize(18);
                discount.setText(slowDiscount+"折");
            }else{
                discount.setText(fastDiscount+"折");
            }

            title.setText(tabTitles.get(i));

            // The first tab added to an empty TabLayout becomes selected before the listener below
            // exists, which is why index 0 is styled by hand above.
            binding.tabLayout.addTab(tab);

        }
        // 设置tab切换监听器
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                 if(tab.getCustomView()!=null){
                     TextView title = tab.getCustomView().findViewById(R.id.tv_tab_name);
                     if (title != null) {
                         title.setTypeface(android.graphics.Typeface.defaultFromStyle(Typeface.BOLD));
                         title.setTextSize(18);
                     }
                 }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if(tab.getCustomView()!=null){
                    TextView title = tab.getCustomView().findViewById(R.id.tv_tab_name);
                    if (title != null) {
                        title.setTextSize(16);
                        title.setTypeface(android.graphics.Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
}
