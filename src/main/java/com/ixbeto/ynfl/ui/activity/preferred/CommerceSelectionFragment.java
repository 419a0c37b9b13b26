/*
 * Builds a shop-selection screen with a banner carousel, a horizontal list of selectable entries
 * and a three-tab pager of child pages, all under a collapsible app bar. initViews creates the API
 * wrapper, registers with the default EventBus, wires the views and then calls loadData, which
 * sends the banner and selection requests without waiting on each other; their callbacks fill the
 * banner and the list adapter. Pull-to-refresh reruns loadData and returns the pager to its first
 * page. EventBus carries the outgoing messages (a tapped entry's id and a scroll-to-top signal) as
 * well as the incoming scroll-to-top signal. The registration made in initViews is released in
 * onDestroy.
 */
package com.ixbeto.ynfl.ui.activity.preferred;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.c.d_2;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.api.FanGatewayApi;
import com.ixbeto.ynfl.base.adapter.TabPagerAdapter;
import com.ixbeto.ynfl.base.fragment.SupportVMFragment;
import com.ixbeto.ynfl.databinding.FragmentCommerceSelectionBinding;
import com.ixbeto.ynfl.event.CommerceSelectedEvent;
import com.ixbeto.ynfl.mvvm.BaseViewModel;
import com.ixbeto.ynfl.ui.activity.adapter.BannerAdapter2;
import com.ixbeto.ynfl.ui.activity.adapter.CommerceSelectionAdapter;
import com.ixbeto.ynfl.entity.BannerBean;
import com.ixbeto.ynfl.entity.CommerceSelectionEntity;
import com.ixbeto.ynfl.entity.EventBusBean;
import com.ixbeto.ynfl.entity.ResultBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommerceSelectionFragment extends SupportVMFragment<BaseViewModel, FragmentCommerceSelectionBinding> {

    /**
     * Adapter for the horizontal selection strip. It is created in setupRecycler and refilled by
     * loadSelection, and initViews calls setupRecycler before loadData so the field is set by the
     * time a reply is handled.
     */
    private CommerceSelectionAdapter adapter;
    private TabPagerAdapter pagerAdapter;
    /**
     * Network wrapper built in initViews. Both loadSelection and loadBanners go through it, so
     * neither may run before initViews has created it.
     */
    private FanGatewayApi repository;

    /**
     * Factory that attaches an empty argument Bundle. Nothing in this class reads the arguments
     * back.
     */
    public static CommerceSelectionFragment newInstance() {
        CommerceSelectionFragment fragment = new CommerceSelectionFragment();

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
        return R.layout.fragment_commerce_selection;
    }

    @Override
    protected void initData() {

    }

    /**
     * Tab titles and subtitles, appended in parallel by setupTabs so that index i of each list
     * describes tab i.
     */
    private List<String> titles = new ArrayList<>();
    private List<String> subtitles = new ArrayList<>();

    @Override
    protected void initViews(FragmentCommerceSelectionBinding binding, BaseViewModel viewModel) {
        // The repository and the adapters must exist before loadData sends requests whose
        // callbacks write into them. EventBus registration comes first so the scroll-to-top event
        // is received as soon as the views are wired.
        repository = new FanGatewayApi();
        EventBus.getDefault().register(this);
        setupBanner();
        setupRecycler();
        setupTabs();
        setupRefresh();
        loadData();
        // Shows the back-to-top button only when the app bar is fully collapsed. With a total
        // scroll range of 300 px, an offset of -300 gives 300 >= 300 and shows it, while -150
        // gives 150 < 300 and hides it.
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
                // The broadcast lets other subscribers react. This fragment is also registered for
                // EventBusBean, so onUpGpsdata receives it too and expands the bar, in addition to
                // the direct call on the next line.
                EventBus.getDefault().post(new EventBusBean("local_life_top"));
                CommerceSelectionFragment.this.binding.appBar.setExpanded(true, true);
            }
        });
    }

    /**
     * Runs on the main thread because it touches the app bar. A null event returns early, and any
     * EventBusBean whose type is not the scroll-to-top string is ignored.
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

    /**
     * Sends both requests at once. Neither depends on the other, so the banner and the list can
     * complete in either order.
     */
    private void loadData() {
        loadBanners();
        loadSelection();
    }

    private void loadSelection() {
        repository.fetchCommerceSelection(new ProgressSubscriber<ResultBean<CommerceSelectionEntity>>(new ApiCallback<ResultBean<CommerceSelectionEntity>>() {
            @Override
            public void onError(int code, String msg) {
            }

            @Override
            public void onNext(ResultBean<CommerceSelectionEntity> result) {
                // Adapter data is replaced only by a successful status with a non-empty list. A
                // failed status, an empty list or an error leaves the previous entries on screen.
                if (result.getStatus()) {
                    if (CollectionUtils.isNotEmpty(result.getData())) {
                        // Marks the first entry as checked before handing the list to the adapter,
                        // so the strip opens with item 0 highlighted.
                        result.getData().get(0).setCheckbox(true);
                        adapter.setNewData(result.getData());
                    }
                }
            }
        }, getActivity(), false, false));
    }



    private void loadBanners() {
        repository.fetchBanner("FukaLogisticsGoodsHome", new ProgressSubscriber<ResultBean<BannerBean>>(new ApiCallback<ResultBean<BannerBean>>() {
            @Override
            public void onError(int code, String msg) {
                // An error hides the whole banner. A later successful load with data makes it
                // visible again.
                binding.banner.setVisibility(View.GONE);
            }

            @Override
            public void onNext(ResultBean<BannerBean> result) {
                if (result.getStatus()) {
                    // A successful reply with an empty list leaves the banner's current visibility
                    // and pages unchanged.
                    if (CollectionUtils.isNotEmpty(result.getData())) {
                        binding.banner.setVisibility(View.VISIBLE);
                        // Only the Image field of each BannerBean is kept, in order. For example,
                        // three beans give a three-element URL list, which replaces whatever the
                        // banner showed. Corner rounding is applied before the data is set.
                        List<String> bannerList = new ArrayList<>();
                        for (int i = 0; i < result.getData().size(); i++) {
                            bannerList.add(result.getData().get(i).Image);
                        }
                        binding.banner.setBannerRound(20);
                        binding.banner.setDatas(bannerList);
                    }
                }
            }
        }, context, false, false));
    }


    private void setupRefresh() {
        // The lambda forwards the layout it receives to onRefresh.
        binding.refreshLayout.a((d_2) refreshLayout -> onRefresh(refreshLayout));
    }

    /**
     * Reloads the banners and the selection list, then moves the pager back to its first page so
     * the refreshed screen starts on the first tab.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        loadData();
        binding.viewPager.setCurrentItem(0);
        binding.refreshLayout.c(500);
    }

    /**
     * Builds the pager, then swaps the tabs that setupWithViewPager generates for custom two-line
     * tabs. The custom tabs are added in page order, so tab i still drives page i.
     */
    private void setupTabs() {
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        titles.add("精选推荐");
        titles.add("销量最多");
        titles.add("价格优选");

        subtitles.add("爆款必入");
        subtitles.add("好货热销");
        subtitles.add("好吃不贵");

        // 各Tab对应的类型
        List<Integer> typeList = new ArrayList<>();
        // Page type for each tab, matched by index: tab 0 passes 0, tab 1 passes 2 and tab 2
        // passes 3 to PreferredPageFactory.newInstance.
        typeList.add(0);
        typeList.add(2);
        typeList.add(3);

        // 动态创建Fragment
        for (int i = 0; i < titles.size(); i++) {
            pagerAdapter.addFragment(PreferredPageFactory.newInstance(typeList.get(i)), titles.get(i));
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
        // must hold the same number of entries, here three.
        for (int i = 0; i < titles.size(); i++) {
            TabLayout.Tab tab = binding.tabLayout.newTab();
            tab.setCustomView(R.layout.tab_life_view);
            TextView tv_tab_title = (TextView) tab.getCustomView().findViewById(R.id.tv_tab_title);
            TextView tv_tab_content = (TextView) tab.getCustomView().findViewById(R.id.tv_tab_content);
            ImageView iv_select = (ImageView) tab.getCustomView().findViewById(R.id.iv_select);
            // Tab 0 is given its selected styling here directly, because the selection listener is
            // attached only after this loop and would not style it.
            if (i == 0) {
                tv_tab_title.setTextColor(getResources().getColor(R.color.text_black));
                tv_tab_title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                iv_select.setVisibility(View.VISIBLE);
                tv_tab_content.setTextColor(getResources().getColor(R.color.text_black));
            }
            tv_tab_content.setText(subtitles.get(i));
            tv_tab_title.setText(titles.get(i));
            binding.tabLayout.addTab(tab);
        }

        // 设置Tab监听器
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selected styling: the marker image is shown, the subtitle turns 333333 and the
                // title turns black and bold.
                if (tab.getCustomView() != null) {
                    TextView tv_tab_title = tab.getCustomView().findViewById(R.id.tv_tab_title);
                    TextView tv_tab_content = tab.getCustomView().findViewById(R.id.tv_tab_content);
                    ImageView iv_select = tab.getCustomView().findViewById(R.id.iv_select);
                    iv_select.setVisibility(View.VISIBLE);
                    if (tv_tab_title != null) {
                        tv_tab_content.setTextColor(getResources().getColor(R.color.color_333333));
                        tv_tab_title.setTextColor(getResources().getColor(R.color.text_black));
                        tv_tab_title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Reverts a tab to the unselected look: marker hidden, title and subtitle both
                // 999999, and the title back to normal weight.
                if (tab.getCustomView() != null) {
                    TextView tv_tab_content = tab.getCustomView().findViewById(R.id.tv_tab_content);
                    TextView tv_tab_title = tab.getCustomView().findViewById(R.id.tv_tab_title);
                    ImageView iv_select = tab.getCustomView().findViewById(R.id.iv_select);
                    iv_select.setVisibility(View.GONE);
                    if (tv_tab_title != null) {
                        tv_tab_content.setTextColor(getResources().getColor(R.color.color_999999));
                        tv_tab_title.setTextColor(getResources().getColor(R.color.color_999999));
                        tv_tab_title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // 默认选中第一个Tab
        binding.tabLayout.getTabAt(0).select();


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
     * Horizontal strip of entries. Tapping one only broadcasts its id in a CommerceSelectedEvent;
     * nothing in this fragment changes.
     */
    private void setupRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recycler.setLayoutManager(linearLayoutManager);
        adapter = new CommerceSelectionAdapter(R.layout.adapter_the_local_life);
        binding.recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // CommerceSelectionFragment.this.adapter is needed because the callback's own
                // adapter parameter hides the field. position indexes the list last set by
                // loadSelection.
                EventBus.getDefault().post(new CommerceSelectedEvent(CommerceSelectionFragment.this.adapter.getData().get(position).getId()));
            }
        });
    }

    /**
     * The banner adapter starts with null data, and loadBanners supplies the URLs later. The
     * banner observes this fragment's lifecycle and auto-loops every 3000 ms; onStart and onStop
     * start and stop that loop.
     */
    private void setupBanner() {
        BannerAdapter2 topAdapter = new BannerAdapter2(null, context);
        binding.banner.setAdapter(topAdapter)
                .addBannerLifecycleObserver(this)
                .setLoopTime(3000)
                .isAutoLoop(true);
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
        // Stops the loop whenever the fragment stops, so it resumes only through onStart.
        if (binding.banner != null) {
            binding.banner.stop();
        }
    }

    /**
     * Unregisters from EventBus to balance the registration in initViews, so no further events
     * reach a destroyed fragment, then releases the banner.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (binding.banner != null) {
            binding.banner.onDestroy(this);
        }
    }

}
