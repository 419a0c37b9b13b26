/*
 * Runs a product search screen with two states. The home view shows search history, hot words and
 * an ad banner. The result view holds a ViewPager of three SearchWelfareFragment pages with a tab
 * indicator. initData loads history from LitePal and hot words and banners through FanGatewayApi,
 * builds the pager, and goes straight to results when launched with a SearchTitle. Each search
 * path (button, keyboard, history tag, hot tag, incoming event) switches layouts, posts a
 * SearchNameBean on EventBus and stores the keyword under "name" in SPUtils; the button, keyboard,
 * hot-tag and event paths also save a history record. currentTab is shared by the pager listener,
 * the platform row and every search path, which reopen the pager at that index.
 */
package com.ixbeto.ynfl.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.base.activity.BaseFragmentActivityWithSupport;
import com.ixbeto.ynfl.base.adapter.TabPagerAdapter;
import com.ixbeto.ynfl.api.FanGatewayApi;
import com.ixbeto.ynfl.databinding.ActivitySearchWelfareBinding;
import com.ixbeto.ynfl.entity.BannerBean;
import com.ixbeto.ynfl.entity.ResultBean;
import com.ixbeto.ynfl.entity.SearchNameBean;
import com.ixbeto.ynfl.entity.SearchWelfareHotBean;
import com.ixbeto.ynfl.event.HomeEvent;
import com.ixbeto.ynfl.mvvm.BaseViewModel;
import com.ixbeto.ynfl.ui.fragment.SearchWelfareFragment;
import com.ixbeto.ynfl.utils.SPUtils;
import com.ixbeto.ynfl.utils.ToolUtils;
import com.ixbeto.ynfl.weight.BannerImageAdapter2;
import com.ixbeto.ynfl.weight.CategoryPopup;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

public class SearchWelfareActivity extends BaseFragmentActivityWithSupport<BaseViewModel, ActivitySearchWelfareBinding> implements View.OnClickListener {
    private String searchTitle;
    private boolean searching;
    /**
     * Shown newest first, with duplicates removed and at most 10 entries; loadHistory rebuilds it
     * and clearHistory empties it.
     */
    private List<String> historyList = new ArrayList<>();
    /**
     * hotAdapter holds this same list object, so the hot-word callback refills it in place instead
     * of assigning a new list.
     */
    private List<String> hotList = new ArrayList<>();
    private List<String> platformNames = new ArrayList<>();
    private TagAdapter<String> historyAdapter;
    private TagAdapter<String> hotAdapter;
    private TabPagerAdapter tabAdapter;
    private FanGatewayApi dataRepository;
    /**
     * Index of the selected platform. The pager listener, selectTab and the launch intent all
     * write it, and every search path reads it.
     */
    private int currentTab= 0 ;




    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_welfare;
    }

    @Override
    protected BaseViewModel createViewModel() {
        return null;
    }

    @Override
    protected void bindViewModel(ActivitySearchWelfareBinding binding, BaseViewModel viewModel) {
        // The requests made in initData go through this instance, so it has to be assigned before
        // they run.
        dataRepository = new FanGatewayApi();

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Registered before any SearchNameBean is posted below, so SearchNameEventBus can receive
        // events; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        bindListeners();
        loadHistory();//搜索历史
        loadHotWords();//热门搜索
        loadBanner();//搜索广告轮播图
        // The launching intent must carry ItemFrom as a numeric string. If it is missing or not a
        // number, parseInt throws.
        currentTab = Integer.parseInt(getIntent().getStringExtra("ItemFrom")) ;
        searchTitle = getIntent().getStringExtra("SearchTitle") ;
        // The screen starts in the home state; the block further down switches it to results when
        // a title was passed in.
        binding.layoutSearchResult.setVisibility(View.GONE);
        binding.layoutSearchHome.setVisibility(View.VISIBLE);
        ImmersionBar.with(this)
                .b(true)
                .a(R.color.white)
                .init();

        tabAdapter = new TabPagerAdapter(getSupportFragmentManager());
        platformNames.add("淘宝");
        platformNames.add("京东");
        platformNames.add("拼多多");
        // Adds one fragment per name. Page index i follows the order of platformNames and is also
        // passed to newInstance, so page 0 is the first name.
        for (int i = 0; i < platformNames.size(); i++) {
            tabAdapter.addFragment(
                    SearchWelfareFragment.newInstance(i),
                    platformNames.get(i)
            );
        }

        // Connects the tab indicator to the pager and the same adapter and titles; setup runs
        // after every fragment has been added.
        CategoryPopup categoryPopup = new CategoryPopup(SearchWelfareActivity.this, tabAdapter, platformNames, binding.tabIndicator,  binding.viewPager);
        categoryPopup.setup();


        // Launch shortcut: runs the title search right away on page currentTab. Unlike the
        // typed-search paths, it does not save a history record.
        if(!TextUtils.isEmpty(searchTitle)){
            binding.layoutSearchResult.setVisibility(View.VISIBLE);
            binding.viewPager.setCurrentItem(currentTab);
            binding.layoutSearchHome.setVisibility(View.GONE);
            binding.layoutSearchOptions.setVisibility(View.GONE);
            EventBus.getDefault().post(new  SearchNameBean(searchTitle));
            SPUtils.putString("name",searchTitle);
            binding.etSearch.setText(searchTitle);
        }

    }

    /**
     * Acts only on events that have a non-empty name and fromType 1. An optional type string then
     * picks the platform: type "1" selects row 1 and pager page 1. An empty type leaves currentTab
     * as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SearchNameEventBus(SearchNameBean event) {
        if (!TextUtils.isEmpty(event.getName())) {
            if (event.getFromType()==1) {
                binding.layoutSearchResult.setVisibility(View.VISIBLE);
                binding.viewPager.setCurrentItem(currentTab);
                binding.layoutSearchHome.setVisibility(View.GONE);
                binding.layoutSearchOptions.setVisibility(View.GONE);
                // Reposts the name as a new SearchNameBean, built with only the name, so the
                // result pages get it in the same form as a typed search.
                EventBus.getDefault().post(new  SearchNameBean(event.getName()));
                SPUtils.putString("name",event.getName());
                binding.etSearch.setText(event.getName());
                saveSearchRecord(ToolUtils.trimSpace(binding.etSearch));
                if(TextUtils.isEmpty(event.getType()))return;
                selectTab(Integer.parseInt(event.getType()));
                binding.viewPager.setCurrentItem(Integer.parseInt(event.getType()));

            }
        }

    }

    //轮播图
    private void loadBanner() {
        // Errors are ignored, so on failure the banner keeps whatever visibility the layout gives
        // it.
        ProgressSubscriber<ResultBean<BannerBean>> subscriber = new ProgressSubscriber(new ApiCallback<ResultBean<BannerBean>>() {
            @Override
            public void onNext(ResultBean<BannerBean> verResultBean) {
                if (verResultBean.getStatus()) {
                    if (CollectionUtils.isNotEmpty(verResultBean.getData())) {
                        boolean isAd = false;
                        int index = 0;//位置下标
                        for (int i = 0; i < verResultBean.getData().size(); i++) {
                            // The first entry whose Key is "search" wins. With keys [home, search,
                            // search], index is 1. With no match, isAd stays false and no banner
                            // is set up.
                            if (verResultBean.getData().get(i).Key.equals("search")) {
                                //广告条点击
                                index = i;
                                isAd = true;
                                break;
                            }
                        }
                        if (isAd) {
                            binding.banner.setVisibility(View.VISIBLE);
                            List<String> imgUrls = new ArrayList<String>();
                            List<String> urls = new ArrayList<String>();
                            // imgUrls and urls are filled in the same order, so a banner position
                            // indexes both lists.
                            for (int i = 0; i < verResultBean.getData().get(index).Items.size(); i++) {
                                imgUrls.add(verResultBean.getData().get(index).Items.get(i).Image);//图片
                                urls.add(verResultBean.getData().get(index).Items.get(i).Url);
                            }
                            binding.banner.setAdapter(new BannerImageAdapter2(imgUrls, activity)).start();  //设置点击事件  监听 位置 点击
                            // An empty URL at the tapped position posts HomeEvent(3) and closes
                            // this screen; any other URL opens in SystemWebActivity.
                            binding.banner.setOnBannerListener((data, position1) -> {
                                //点击 广告图
                                if (TextUtils.isEmpty(urls.get(position1))) {
                                    EventBus.getDefault().post(new HomeEvent(3));
                                    finishCurrentActivity();
                                } else {
                                    SystemWebActivity.startWebPage(activity, urls.get(position1));
                                }


                            });
                        }


                    }
                }

            }

            @Override
            public void onError(int errorCode, String errorMsg) {

            }

        }, activity, false, false);
        dataRepository.getBanners(subscriber);
    }


    private void bindListeners() {
        // The five platform rows share onClick. The first row starts selected to match the default
        // currentTab of 0.
        binding.rlTaobao.setOnClickListener(this);
        binding.tvTaobao.setSelected(true);
        binding.rlJingdong.setOnClickListener(this);
        binding.rlPdd.setOnClickListener(this);
        binding.rlLocalLife.setOnClickListener(this);
        binding.rlPreferred.setOnClickListener(this);
        // Keeps currentTab in step with swipes, so the next search reopens on the page the user
        // last looked at.
        binding.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                currentTab = position;
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        binding.ivClearHistory.setOnClickListener(view -> clearHistory(view));
        binding.ivBack.setOnClickListener(view -> onBackClick(view));
        binding.tvSearch.setOnClickListener(view -> onSearchClick(view));
        binding.etSearch.setOnEditorActionListener((textView, i, keyEvent) -> onEditorAction(textView, i, keyEvent));
    }

    /**
     * Clears the in-memory list and deletes every stored record, then hides the history section.
     * historyAdapter was created by loadHistory during initData.
     */
    private void clearHistory(View view) {
        historyList.clear();
        LitePal.deleteAll(SearchWelfareHotBean.class);
        historyAdapter.notifyDataChanged();
        binding.layoutHistoryTitle.setVisibility(View.GONE);
        binding.tagHistory.setVisibility(View.GONE);
    }

    /**
     * In the home state this hides the keyboard and closes the screen. From results it reloads
     * history, so searches saved meanwhile appear, and returns to the home view.
     */
    private void onBackClick(View view) {
        //返回
        if (binding.layoutSearchResult.getVisibility() == View.GONE) {
            //返回键收起键盘
            ToolUtils.hidePan(binding.etSearch, this);
            finish();
        } else {
            //切换布局
            loadHistory();
            //清除
            searching = false;
            binding.layoutSearchResult.setVisibility(View.GONE);
            binding.layoutSearchHome.setVisibility(View.VISIBLE);
            binding.layoutSearchOptions.setVisibility(View.VISIBLE);
        }
    }

    private void onSearchClick(View view) {
        //搜索点击
        searching = false;
        String key = binding.etSearch.getText().toString().trim();
        // A blank or whitespace-only query only shows a toast and leaves the layout unchanged.
        if (TextUtils.isEmpty(key)) {
            ToastUtils.showShort("请输入搜索内容");
            return;
        } else {
            binding.layoutSearchResult.setVisibility(View.VISIBLE);
            binding.viewPager.setCurrentItem(currentTab);
            binding.layoutSearchHome.setVisibility(View.GONE);
            binding.layoutSearchOptions.setVisibility(View.GONE);
            EventBus.getDefault().post(new  SearchNameBean(key));
            SPUtils.putString("name",key);
            //记录搜索历史
            saveSearchRecord(ToolUtils.trimSpace(binding.etSearch));
        }
    }

    private boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        //软键盘搜索键
        searching = false;
        boolean flag = false;
        // 3 is EditorInfo.IME_ACTION_SEARCH. Only that action is handled and reported as consumed
        // (true); any other action returns false and gets default handling.
        if (actionId == 3) {
            //关闭键盘
            ToolUtils.hidePan(binding.etSearch, this);
            String key = binding.etSearch.getText().toString().trim();
            if (TextUtils.isEmpty(key)) {
                ToastUtils.showShort("请输入搜索内容");
            } else {
                //展示搜索结果
                binding.layoutSearchResult.setVisibility(View.VISIBLE);
                binding.layoutSearchHome.setVisibility(View.GONE);
                binding.layoutSearchOptions.setVisibility(View.GONE);
                binding.viewPager.setCurrentItem(currentTab);
                EventBus.getDefault().post(new  SearchNameBean(key));
                SPUtils.putString("name",key);
                //记录搜索历史
                saveSearchRecord(ToolUtils.trimSpace(binding.etSearch));
            }
            flag = true;
        }
        return flag;
    }

    //搜索历史
    private void loadHistory() {
        // Walks the stored records from the end, skipping duplicates and stopping at 10 entries.
        // historyList is cleared first, so each call rebuilds it from the newest records. For
        // example, with 20 distinct records stored, the 10 newest are shown.
        historyList.clear();
        List<SearchWelfareHotBean> allHistory = LitePal.findAll(SearchWelfareHotBean.class);
        // The history section is only made visible here. When no records exist, its visibility is
        // left as it was.
        if (allHistory != null && allHistory.size() > 0) {
            Collections.reverse(allHistory);
            for (int i = 0; i < allHistory.size(); i++) {
                if (!historyList.contains(allHistory.get(i).getRecord()) && historyList.size() < 10)
                    historyList.add(allHistory.get(i).getRecord());
            }
            binding.layoutHistoryTitle.setVisibility(View.VISIBLE);
            binding.tagHistory.setVisibility(View.VISIBLE);
        }
        // A new adapter is built over the refreshed historyList on every call and replaces the old
        // one on the tag layout.
        historyAdapter = new TagAdapter<String>(historyList) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tv = (TextView) LayoutInflater.from(SearchWelfareActivity.this).inflate(R.layout.layout_searsh_item, binding.tagHistory, false);
                tv.setText(o);
                return tv;
            }
        };

        binding.tagHistory.setAdapter(historyAdapter);
        binding.tagHistory.setMaxSelectCount(1);
        binding.tagHistory.setOnTagClickListener((view, position, parent) -> onHistoryTagClick(view, position, parent));
    }


    /**
     * Runs the tapped history word as a search without saving a new record. Returning true marks
     * the tap as consumed.
     */
    private boolean onHistoryTagClick(View view, int position, FlowLayout parent) {
        binding.etSearch.setText(historyList.get(position));
        //搜素
        String key = historyAdapter.getItem(position);
        binding.viewPager.setCurrentItem(currentTab);
        binding.layoutSearchResult.setVisibility(View.VISIBLE);
        binding.layoutSearchHome.setVisibility(View.GONE);
        binding.layoutSearchOptions.setVisibility(View.GONE);
        EventBus.getDefault().post(new  SearchNameBean(key));
        SPUtils.putString("name",key);
        binding.etSearch.setText(key);
        return true;
    }

    //热门搜索
    private void loadHotWords() {
        // Bound to hotList before the request finishes, so the tags start empty and fill in when
        // notifyDataChanged runs.
        hotAdapter = new TagAdapter<String>(hotList) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tv = (TextView) LayoutInflater.from(SearchWelfareActivity.this).inflate(R.layout.layout_searsh_item, binding.tagHistory, false);
                tv.setText(o);
                return tv;
            }
        };


        ProgressSubscriber<ResultBean> subscriberHot = new ProgressSubscriber(new ApiCallback<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                com.e.a.a_2.a("info", "hot--------" + new Gson().toJson(resultBean));
                // A null or empty response keeps the previous words. Each item is shown through
                // its toString.
                if (resultBean.getData() != null && resultBean.getData().size() > 0) {
                    hotList.clear();
                    for (int i = 0; i < resultBean.getData().size(); i++) {
                        hotList.add(resultBean.getData().get(i).toString());
                    }
                    hotAdapter.notifyDataChanged();
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {

            }
        }, this, false, false);//网络请求
        dataRepository.getHotSearchWords(subscriberHot);

        //热门搜索点击
        binding.tagHot.setMaxSelectCount(1);
        // A tapped hot word runs like a typed search, including saving it to history through the
        // search box text.
        binding.tagHot.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                String key = hotAdapter.getItem(position);
                binding.viewPager.setCurrentItem(currentTab);
                binding.layoutSearchResult.setVisibility(View.VISIBLE);
                binding.layoutSearchHome.setVisibility(View.GONE);
                binding.layoutSearchOptions.setVisibility(View.GONE);
                EventBus.getDefault().post(new  SearchNameBean(key));
                SPUtils.putString("name",key);
                binding.etSearch.setText(key);
                saveSearchRecord(ToolUtils.trimSpace(binding.etSearch));
                return true;
            }
        });
        binding.tagHot.setAdapter(hotAdapter);


    }

    //保存输入框里面的搜索记录
    private void saveSearchRecord(String text) {
        // Saves a new row on every call, so repeats are stored more than once; loadHistory
        // collapses them when it displays the list.
        SearchWelfareHotBean strategySearchHotBean = new SearchWelfareHotBean(ToolUtils.trimSpace(binding.etSearch));
        strategySearchHotBean.save();

    }


    @Override
    public void n() {
        // After the base handling, this follows the same two-state back logic as onBackClick.
        super.n();
        if (binding.layoutSearchResult.getVisibility() == View.GONE) {
            //返回键收起键盘
            ToolUtils.hidePan(binding.etSearch, this);
            finish();
        } else {
            //切换布局
            loadHistory();
            //清除
            searching = false;
            binding.layoutSearchResult.setVisibility(View.GONE);
            binding.layoutSearchHome.setVisibility(View.VISIBLE);
            binding.layoutSearchOptions.setVisibility(View.VISIBLE);
        }

    }

    // Handle button click events
    @Override
    public void onClick(View v) {
        // Maps each row to a platform index; the third row maps to 2, and the last two rows to 3
        // and 4.
        switch (v.getId()) {
            case R.id.rl_taobao:
                selectTab(0);
                break;
            case R.id.rl_jingdong:
                selectTab(1);
                break;
            case R.id.rl_local_life:
                selectTab(3);
                break;
            case R.id.rl_preferred:
                selectTab(4);
                break;
            case R.id.rl_pdd:
                selectTab(2);
                break;
            default:
                break;
        }
    }

    //切换平台选中状态
    private void selectTab(int type) {
        // Sets currentTab and gives the selected state and indicator line to exactly one of the
        // five rows. Any type other than 0, 1, 3 or 4 falls into the last branch: selectTab(7)
        // sets currentTab to 2. Callers that want the pager to move call setCurrentItem
        // themselves.
        if (type == 0) {
            currentTab = 0;
            binding. tvPreferred.setSelected(false);
            binding. tvLocalLife.setSelected(false);
            binding. preferredLine.setVisibility(View.INVISIBLE);
            binding. localLifeLine.setVisibility(View.INVISIBLE);
           binding. tvTaobao.setSelected(true);
           binding. tvJingdong.setSelected(false);
           binding. tvPdd.setSelected(false);
           binding. taobaoLine.setVisibility(View.VISIBLE);
           binding. jingdongLine.setVisibility(View.INVISIBLE);
            binding. pddLine.setVisibility(View.INVISIBLE);
        } else if (type == 1) {
            currentTab = 1;
            binding. tvPreferred.setSelected(false);
            binding. tvLocalLife.setSelected(false);
            binding. preferredLine.setVisibility(View.INVISIBLE);
            binding. localLifeLine.setVisibility(View.INVISIBLE);
           binding. tvTaobao.setSelected(false);
           binding. tvJingdong.setSelected(true);
           binding. tvPdd.setSelected(false);
           binding. taobaoLine.setVisibility(View.INVISIBLE);
           binding. jingdongLine.setVisibility(View.VISIBLE);
           binding. pddLine.setVisibility(View.INVISIBLE);
        }else if (type == 3) {
            currentTab = 3;
            binding.tvTaobao.setSelected(false);
            binding.tvJingdong.setSelected(false);
            binding. tvPdd.setSelected(false);
            binding. tvPreferred.setSelected(false);
            binding. tvLocalLife.setSelected(true);
            binding. taobaoLine.setVisibility(View.INVISIBLE);
            binding. jingdongLine.setVisibility(View.INVISIBLE);
            binding. pddLine.setVisibility(View.INVISIBLE);
            binding. preferredLine.setVisibility(View.INVISIBLE);
            binding. localLifeLine.setVisibility(View.VISIBLE);
        }else if (type == 4) {
            currentTab = 4;
            binding.tvTaobao.setSelected(false);
            binding.tvJingdong.setSelected(false);
            binding. tvPdd.setSelected(false);
            binding. tvPreferred.setSelected(true);
            binding. tvLocalLife.setSelected(false);
            binding. taobaoLine.setVisibility(View.INVISIBLE);
            binding. jingdongLine.setVisibility(View.INVISIBLE);
            binding. pddLine.setVisibility(View.INVISIBLE);
            binding. preferredLine.setVisibility(View.VISIBLE);
            binding. localLifeLine.setVisibility(View.INVISIBLE);
        }else {
            currentTab = 2;
            binding. tvPreferred.setSelected(false);
            binding. tvLocalLife.setSelected(false);
            binding. preferredLine.setVisibility(View.INVISIBLE);
            binding. localLifeLine.setVisibility(View.INVISIBLE);
           binding. tvTaobao.setSelected(false);
           binding. tvJingdong.setSelected(false);
           binding. tvPdd.setSelected(true);
           binding. taobaoLine.setVisibility(View.INVISIBLE);
           binding. jingdongLine.setVisibility(View.INVISIBLE);
           binding. pddLine.setVisibility(View.VISIBLE);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in initData, so the destroyed activity no longer receives
        // events.
        EventBus.getDefault().unregister(this);
    }
}
