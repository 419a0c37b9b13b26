/*
 * Builds a local-category screen with a banner carousel, a horizontal category list and a four-tab
 * pager of LocalLifeFragment pages under a collapsible app bar. initViews creates the API wrapper,
 * registers with the default EventBus, wires the views and calls loadData, which requests banners
 * and categories. The category request is keyed by cityName, which stays null until a
 * CityChangeEvent sets it and refetches the categories. Pull-to-refresh reruns loadData and
 * broadcasts a refresh event, and picking a category broadcasts its TypeId; this fragment calls
 * nothing on the pages directly. The EventBus registration is released in onDestroy.
 */
package com.ixbeto.ynfl.ui.activity.preferred;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.CollectionUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.c.d_2;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.adapter.LocalClassifyAdapter;
import com.ixbeto.ynfl.api.FanGatewayApi;
import com.ixbeto.ynfl.base.adapter.TabPagerAdapter;
import com.ixbeto.ynfl.base.fragment.SupportVMFragment;
import com.ixbeto.ynfl.databinding.FragmentLocalClassifyBinding;
import com.ixbeto.ynfl.event.CityChangeEvent;
import com.ixbeto.ynfl.entity.BannerBean;
import com.ixbeto.ynfl.entity.EventBusBean;
import com.ixbeto.ynfl.entity.ResultBean;
import com.ixbeto.ynfl.entity.TheLocalClassifyBean;
import com.ixbeto.ynfl.entity.TheLocalLifeUpBean;
import com.ixbeto.ynfl.mvvm.BaseViewModel;
import com.ixbeto.ynfl.ui.fragment.LocalLifeFragment;
import com.ixbeto.ynfl.utils.Constants;
import com.ixbeto.ynfl.utils.GlideLoader;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LocalClassifyFragment extends SupportVMFragment<BaseViewModel, FragmentLocalClassifyBinding> {

    private LocalClassifyAdapter adapter;
    private TabPagerAdapter pagerAdapter;
    /**
     * City used for category requests. It is null until the first CityChangeEvent, and later
     * refreshes reuse the last city received.
     */
    private String cityName;
    /**
     * Tab titles. Their count sets both the number of pages and the number of custom tabs in
     * setupTabs.
     */
    private List<String> titles = new ArrayList<>();
    /**
     * Network wrapper created in initViews and used by loadClassify and loadBanners, so neither
     * may run before initViews.
     */
    private FanGatewayApi repository;

    /**
     * Factory that attaches an empty argument Bundle. Nothing in this class reads the arguments
     * back.
     */
    public static LocalClassifyFragment newInstance() {
        LocalClassifyFragment fragment = new LocalClassifyFragment();

        // 创建一个新的空Bundle对象
        Bundle bundle = new Bundle();

        // 将bundle对象设置为fragment的参数
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected BaseViewModel createViewModel() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_local_explosives;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews(FragmentLocalClassifyBinding binding, BaseViewModel viewModel) {
        // Registers with EventBus before loading so city changes and scroll-to-top events are
        // received. The adapters are created before loadData because its callbacks write into
        // them.
        repository = new FanGatewayApi();
        EventBus.getDefault().register(this);
        setupBanner();
        setupRecycler();
        setupTabs();
        setupRefresh();
        loadData();
        // Shows the back-to-top button only when the app bar is fully collapsed. With a scroll
        // range of 200 px, an offset of -200 shows it, while -50 hides it.
        binding.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    binding.backToTop.setVisibility(View.VISIBLE);
                } else {
                    binding.backToTop.setVisibility(View.GONE);
                }
            }
        });
        this.binding.backToTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This fragment's own onUpGpsdata also receives this broadcast and expands the bar
                // again, alongside any other subscribers.
                EventBus.getDefault().post(new EventBusBean("local_life_top"));
                LocalClassifyFragment.this.binding.appBar.setExpanded(true, true);
            }
        });
    }

    /**
     * Stores the new city and refetches only the categories; banners are not reloaded on a city
     * change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshCity(CityChangeEvent event) {
        cityName = event.getCityName();
        loadClassify(cityName);
    }

    /**
     * Main-thread handler. A null event returns early, and only the scroll-to-top type expands the
     * app bar; every other type, including the refresh broadcast from onRefresh, is ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpGpsdata(EventBusBean bean) {
        if (bean == null) {
            return;
        }
        if (bean.getType().equals("local_life_top")) {
            binding.appBar.setExpanded(true, true);
        }
    }


    private void loadData() {
        loadBanners();
        loadClassify(cityName);
    }

    /**
     * Takes the city as a parameter. refreshCity and loadData both pass the field, so null is sent
     * until a city event arrives.
     */
    private void loadClassify(String cityName) {
        repository.fetchLocalClassify(cityName, new ProgressSubscriber<ResultBean<TheLocalClassifyBean>>(new ApiCallback<ResultBean<TheLocalClassifyBean>>() {
            @Override
            public void onError(int code, String msg) {
                binding.refreshLayout.b();
            }

            @Override
            public void onNext(ResultBean<TheLocalClassifyBean> result) {
                // Every reply first clears the list and hides it. A failed status or an empty list
                // therefore ends with no categories shown, rather than stale ones from a previous
                // city.
                binding.refreshLayout.b();
                adapter.setNewData(null);
                binding.recycler.setVisibility(View.GONE);
                if (result.getStatus()) {
                    if (CollectionUtils.isNotEmpty(result.getData())) {
                        // 分类少于5个时隐藏分类列表
                        if (result.getData().size() < 5) {
                            adapter.setNewData(null);
                            binding.recycler.setVisibility(View.GONE);
                        } else {
                            binding.recycler.setVisibility(View.VISIBLE);
                            result.getData().get(0).setCheckbox(true);
                            adapter.setNewData(result.getData());
                        }
                    }
                }
            }
        }, getActivity(), false, false));
    }

    private void loadBanners() {
        // An error hides the banner. A successful reply with data shows it again with the Image
        // URLs in order, and an empty list leaves it unchanged.
        repository.fetchBanner("FukaLianLianHome", new ProgressSubscriber<ResultBean<BannerBean>>(new ApiCallback<ResultBean<BannerBean>>() {
            @Override
            public void onError(int code, String msg) {
                binding.banner.setVisibility(View.GONE);
            }

            @Override
            public void onNext(ResultBean<BannerBean> result) {
                if (result.getStatus()) {
                    if (CollectionUtils.isNotEmpty(result.getData())) {
                        binding.banner.setVisibility(View.VISIBLE);
                        List<String> bannerList = new ArrayList<>();
                        for (int i = 0; i < result.getData().size(); i++) {
                            bannerList.add(result.getData().get(i).Image);
                        }
                        binding.banner.setDatas(bannerList);
                    }
                }
            }
        }, context, false, false));
    }

    private void setupRefresh() {
        binding.refreshLayout.a((d_2) refreshLayout -> onRefresh(refreshLayout));
    }

    /**
     * Reloads banners and categories for the current city, then posts a refresh EventBusBean for
     * any subscribers.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        loadData();
        EventBus.getDefault().post(new EventBusBean(Constants.THE_LOCAL_LIFE_REFRESH));
    }

    /**
     * Four titles give four pages, each a LocalLifeFragment built from its tab index 0 to 3. The
     * generated tabs are then replaced by single-line custom tabs in the same order, so tab i
     * still maps to page i.
     */
    private void setupTabs() {
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        titles.add("精选推荐");
        titles.add("离我最近");
        titles.add("销量最多");
        titles.add("价格优先");
        // 动态创建Fragment
        for (int i = 0; i < titles.size(); i++) {
            pagerAdapter.addFragment(LocalLifeFragment.newInstance(i), titles.get(i));
        }

        // 设置适配器
        binding.viewPager.setAdapter(pagerAdapter);

        // 设置离屏页面限制
        binding.viewPager.setOffscreenPageLimit(4);

        // Tab关联ViewPager
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        // 更新适配器
        binding.tabLayout.setTabsFromPagerAdapter(pagerAdapter);

        // 设置Tab选项
        binding.tabLayout.removeAllTabs();
        // The tabs are rebuilt from titles after removeAllTabs, so titles and the pager adapter
        // must stay the same length.
        for (int i = 0; i < titles.size(); i++) {
            TabLayout.Tab tab = binding.tabLayout.newTab();
            tab.setCustomView(R.layout.tab_red_view);
            TextView tv_tab_title = (TextView) tab.getCustomView().findViewById(R.id.tv_tab_title);
            // Tab 0 is styled as selected here because the listener below is attached only after
            // the tabs exist.
            if (i == 0) {
                tv_tab_title.setTextColor(getResources().getColor(R.color.text_black));
                tv_tab_title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }

            tv_tab_title.setText(titles.get(i));
            binding.tabLayout.addTab(tab);
        }

        // 设置Tab监听器
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selected tab: title black and bold. The lookup is skipped if the custom view or
                // its title is missing.
                if (tab.getCustomView() != null) {
                    TextView tv_tab_title = tab.getCustomView().findViewById(R.id.tv_tab_title);
                    if (tv_tab_title != null) {
                        tv_tab_title.setTextColor(getResources().getColor(R.color.text_black));
                        tv_tab_title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Unselected tab: title in text_9999 at normal weight.
                if (tab.getCustomView() != null) {
                    TextView tv_tab_title = tab.getCustomView().findViewById(R.id.tv_tab_title);
                    if (tv_tab_title != null) {
                        tv_tab_title.setTextColor(getResources().getColor(R.color.text_9999));
                        tv_tab_title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int position) {

            }

            @Override
            public void onPageSelected(int state) {

            }
        });
    }


    /**
     * Horizontal category list. Selecting an item posts a TheLocalLifeUpBean carrying that item's
     * TypeId. The adapter in the callback is the field, since onItemSelected has no parameter of
     * that name.
     */
    private void setupRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recycler.setLayoutManager(linearLayoutManager);
        adapter = new LocalClassifyAdapter(R.layout.adapter_the_local_life);
        binding.recycler.setAdapter(adapter);
        adapter.setListener(new LocalClassifyAdapter.OnItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                EventBus.getDefault().post(new TheLocalLifeUpBean(adapter.getData().get(position).TypeId));
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Restarts the carousel loop each time the fragment starts, skipping the call when the
        // binding has no banner.
        if (binding.banner != null) {
            binding.banner.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the loop whenever the fragment stops.
        if (binding.banner != null) {
            binding.banner.stop();
        }
    }

    /**
     * Unregisters from EventBus to balance initViews, then releases the banner.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (binding.banner != null) {
            binding.banner.onDestroy(this);
        }
    }

    /**
     * Anonymous image adapter that starts from an empty list, so the banner has an adapter before
     * loadBanners supplies URLs. onBindView hands each URL to bindImage, which loads it through
     * GlideLoader.loadRoundShopAll into the holder's image view. The banner follows this
     * fragment's lifecycle and loops every 3000 ms.
     */
    private void setupBanner() {
        binding.banner.setAdapter(new BannerImageAdapter<String>(new ArrayList<>()) {
            @Override
            public void onBindView(BannerImageHolder holder, String imageUrl, int position, int size) {
                bindImage(holder, imageUrl, position, size);
            }

            public void bindImage(BannerImageHolder holder, String imageUrl, int position, int size) {
                GlideLoader.loadRoundShopAll(getActivity(), imageUrl, holder.imageView);
            }
        })
                .addBannerLifecycleObserver(this)
                .setLoopTime(3000)
                .isAutoLoop(true);
    }
}
