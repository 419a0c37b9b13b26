/*
 * Shows the talent-articles screen: a banner and a horizontal list filled by one GatewayApi
 * request, above five tabbed TalentFragment pages. initData runs the setup in a fixed order: tabs,
 * then an empty talent adapter, then the request, then click handling. The request callback fills
 * both views from one response: TopData goes to the banner and NewData to the list. A tap on a
 * banner slide or list item opens the talent article page in SystemWebActivity with that entry's
 * Id.
 */
package com.ixbeto.ynfl.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.adapter.MasterBannerAdapter;
import com.ixbeto.ynfl.adapter.TalentAdapter;
import com.ixbeto.ynfl.base.adapter.TabPagerAdapter;
import com.ixbeto.ynfl.base.activity.BaseFragmentActivityWithSupport;
import com.ixbeto.ynfl.data.api.GatewayApi;
import com.ixbeto.ynfl.databinding.ActivityMasterBinding;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.entity.TalentBean;
import com.ixbeto.ynfl.mvvm.BaseViewModel;
import com.ixbeto.ynfl.ui.fragment.TalentFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class MasterSaidAc extends BaseFragmentActivityWithSupport<BaseViewModel, ActivityMasterBinding> {
    private MasterBannerAdapter banneradapter;
    private TalentAdapter talentAdapter;
    /**
     * Shared by initTabs and the navigator adapter: its size sets the number of fragments,
     * indicator titles and the off-screen page limit.
     */
    private List<String> tabTitles = new ArrayList<>();
    private CommonNavigatorAdapter commonNavigatorAdapter;
    private TabPagerAdapter adapter;
    private GatewayApi dataRepository;

    public static void start(Context context) {
        Intent intent = new Intent(context, MasterSaidAc.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_master;
    }

    @Override
    protected BaseViewModel createViewModel() {
        // No view model is created; the screen talks to GatewayApi directly.
        return null;
    }

    @Override
    protected void bindViewModel(ActivityMasterBinding delegate, BaseViewModel viewModel) {
        // Only sets up ImmersionBar with the white color resource; nothing from the view model is
        // bound here.
        ImmersionBar.with(this)
                .a(R.color.white)
                .c(true)
                .b(true)
                .a();
    }

    private void initBanner(List<TalentBean.TopDataBean> data) {
        // Called only when a response has a non-empty TopData, so banneradapter stays null until
        // then.
        binding.banner.isAutoLoop(true);
        banneradapter = new MasterBannerAdapter(data, this);
        binding.banner.setAdapter(banneradapter);
        binding.banner.setBannerGalleryEffect(10, 10);
        binding.banner.setBannerRound(15);
        // The Id comes from the adapter's entry at the tapped position and is added to the end of
        // the article URL.
        banneradapter.setOnBannerListener((data1, position) -> {
            SystemWebActivity.startWebPage(activity,"https://gateway.example/content-service/api/talent/talentArticle?id="+banneradapter.getData(position).Id);
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        binding.titleBar.tvTitle.setText("达人说");
        dataRepository = new GatewayApi();
        binding.titleBar.toolbar.setNavigationOnClickListener(view -> {
            onBackClick(view);
        });
        // initTalentList must run before loadTalents and initItemClick, because the response
        // callback and the click listener both use talentAdapter.
        initTabs();
        initTalentList();
        loadTalents();
        initItemClick();
    }

    private void initItemClick() {
        talentAdapter.setOnItemClickListener((adapter, view, position) -> {
            SystemWebActivity.startWebPage(activity,"https://gateway.example/content-service/api/talent/talentArticle?id="+talentAdapter.getItem(position).Id);
        });
    }

    private void onBackClick(View view) {
        finishCurrentActivity();
    }

    private void loadTalents() {
        // Fetches with 0 as the first argument; the answer arrives in onNext and is cast back to
        // ResultObBean<TalentBean>.
        dataRepository.fetchTalent(0, new ProgressSubscriber<ResultObBean<TalentBean>>(new ApiCallback() {
            @Override
            public void onNext(Object o) {
                handleResult((ResultObBean<TalentBean>) o);
            }

            public void handleResult(ResultObBean<TalentBean> obj) {
                com.e.a.a_2.a(new Gson().toJson(obj));
                // A false status shows the server's message, and neither the banner nor the list
                // is touched.
                if (obj.getStatus()) {
                    if (CollectionUtils.isNotEmpty(obj.getData().TopData)) {
                        initBanner(obj.getData().TopData);
                    }
                    // An empty NewData leaves the list as it was instead of clearing it.
                    if (CollectionUtils.isNotEmpty(obj.getData().NewData)) {
                        talentAdapter.setNewData(obj.getData().NewData);
                    }
                } else {
                    ToastUtils.showShort(obj.getStatusMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        }, this));
    }

    private void initTalentList() {
        // Starts with no data so the list exists before the response arrives.
        talentAdapter = new TalentAdapter(null);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvTalent.setLayoutManager(manager);
        binding.rvTalent.setAdapter(talentAdapter);
    }

    /**
     * 初始化tab选项卡
     */
    private void initTabs() {
        adapter = new TabPagerAdapter(getSupportFragmentManager());
        //设置标题数组
        tabTitles.add("全部");
        tabTitles.add("好物");
        tabTitles.add("潮流");
        tabTitles.add("美食");
        tabTitles.add("生活");

        for (int i = 0; i < tabTitles.size(); i++) {
            // Each tab's fragment gets its position as its argument, so "全部" is 0 and "生活" is 4.
            adapter.addFragment(TalentFragment.newInstance(i), tabTitles.get(i));
        }
        binding.viewPager.setAdapter(adapter);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Sets the scroll pivot to 0.35 of the width, so the selected title settles left of centre
        // rather than in the middle.
        commonNavigator.setScrollPivotX(0.35f);
        //适配器
        commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Guards against a null list by reporting zero titles.
                return tabTitles == null ? 0 : tabTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(tabTitles.get(index));
                simplePagerTitleView.setNormalColor(ColorUtils.getColor(R.color.black));
                simplePagerTitleView.setSelectedColor(ColorUtils.getColor(R.color.white));
                // A tapped title switches the ViewPager to its page; ViewPagerHelper keeps the
                // indicator in step.
                simplePagerTitleView.setOnClickListener(v -> onTabClick(index, v));
                return simplePagerTitleView;
            }

            private void onTabClick(final int index, View v) {
                binding.viewPager.setCurrentItem(index);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                WrapPagerIndicator buildinpagerIndicator = new WrapPagerIndicator(context);
                // The indicator is a filled shape drawn behind the selected title, padded 15dp on
                // each side, converted to pixels for this context.
                buildinpagerIndicator.setFillColor(Color.parseColor("#FE8379"));
                buildinpagerIndicator.setHorizontalPadding(UIUtil.dip2px(context, 15));
                return buildinpagerIndicator;
            }
        };

        commonNavigator.setAdapter(commonNavigatorAdapter);
        // Adjust mode spreads the five titles over the full width instead of scrolling them.
        commonNavigator.setAdjustMode(true);

        // With the limit equal to the tab count (5), every tab fragment stays alive once created.
        binding.viewPager.setOffscreenPageLimit(tabTitles.size());
        binding.magicIndicator.setNavigator(commonNavigator);
        // Binding last ties page swipes to the indicator after both have their adapters.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
    }
}
