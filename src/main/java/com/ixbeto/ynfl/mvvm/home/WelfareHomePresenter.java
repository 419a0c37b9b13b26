package com.ixbeto.ynfl.mvvm.home;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.bertsir.zbar.utils.PermissionUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.next.easynavigation.view.EasyNavigationBar;
import com.ixbeto.ynfl.MainActivity;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.adapter.HotTimeBannerAdapter;
import com.ixbeto.ynfl.adapter.PrivilegeDetailAdapter;
import com.ixbeto.ynfl.adapter.WelfareMainFirstAdapter;
import com.ixbeto.ynfl.base.adapter.TabPagerAdapter;
import com.ixbeto.ynfl.base.manager.AppActivityManager;
import com.ixbeto.ynfl.callback.MainActivityCallback;
import com.ixbeto.ynfl.databinding.FragmentMainBinding;
import com.ixbeto.ynfl.event.TabChangeEvent;
import com.ixbeto.ynfl.entity.FanPrivilegeBean;
import com.ixbeto.ynfl.entity.FanPrivilegeEntity;
import com.ixbeto.ynfl.entity.FanWelareBean;
import com.ixbeto.ynfl.entity.PreferredDetailEntity;
import com.ixbeto.ynfl.entity.ResultBean;
import com.ixbeto.ynfl.entity.ResultNewObBean;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.entity.UserInfo;
import com.ixbeto.ynfl.mvvm.BaseViewModel;
import com.ixbeto.ynfl.mvvm.viewmodel.SharedViewModel;
import com.ixbeto.ynfl.api.FanGatewayApi;
import com.ixbeto.ynfl.ui.activity.CommodityDetailsAc;
import com.ixbeto.ynfl.ui.activity.GeneralServiceAc;
import com.ixbeto.ynfl.ui.activity.MasterSaidAc;
import com.ixbeto.ynfl.ui.activity.MemberAc;
import com.ixbeto.ynfl.ui.activity.MessageCenterAc;
import com.ixbeto.ynfl.ui.activity.SearchWelfareActivity;
import com.ixbeto.ynfl.ui.activity.SynthesisActivity;
import com.ixbeto.ynfl.ui.activity.SystemWebActivity;
import com.ixbeto.ynfl.ui.activity.TakeoutActivity;
import com.ixbeto.ynfl.ui.activity.adapter.PreferredGridAdapter;
import com.ixbeto.ynfl.ui.activity.preferred.PreferredCommodityDetailAc;
import com.ixbeto.ynfl.ui.charge.MainChargeAc;
import com.ixbeto.ynfl.ui.city_search.activity.CitySelectedActivity;
import com.ixbeto.ynfl.ui.fragment.HotClassFragment;
import com.ixbeto.ynfl.ui.fragment.WelfareChildFragment;
import com.ixbeto.ynfl.ui.inforedpacket.InfoListActivity;
import com.ixbeto.ynfl.ui.view.CountDownView;
import com.ixbeto.ynfl.ui.view.PrivilegeNavigator;
import com.ixbeto.ynfl.ui.view.viewpagerchange.PagerGridLayoutManager;
import com.ixbeto.ynfl.utils.DialogUtils;
import com.ixbeto.ynfl.utils.GlideLoader;
import com.ixbeto.ynfl.utils.SPUtils;
import com.ixbeto.ynfl.utils.TimeUtil;
import com.ixbeto.ynfl.utils.ToolUtils;
import com.ixbeto.ynfl.weight.CarouselBannerAdapter;
import com.ixbeto.ynfl.weight.CategoryPopup;
import com.ixbeto.ynfl.weight.CityPermissions;
import com.ixbeto.ynfl.weight.ProductBannerAdapter;
import com.youth.banner.listener.OnPageChangeListener;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Also serves as the PageListener of a PagerGridLayoutManager, adding dot indicators to
 * llIndicator and moving the highlight between them.
 */
public class WelfareHomePresenter extends BaseViewModel implements PagerGridLayoutManager.PageListener {

    /**
     * Every view this class touches is reached through this binding, which is kept for the
     * presenter's whole lifetime.
     */
    private FragmentMainBinding binding;

    private FragmentActivity activity;

    private MainActivityCallback request;

    /**
     * Created once in the constructor. Every network call here goes through it, each wrapped in a
     * ProgressSubscriber tied to the activity.
     */
    private FanGatewayApi repository;
    /**
     * Obtained with the activity as scope, so fragments of the same activity get the same
     * SharedViewModel instance.
     */
    public SharedViewModel viewModel;
    private WelfareMainFirstAdapter lowPriceAdapter;
    /**
     * Set true when the constructor's network check fails, when loadHome errors, or when the app
     * bar scrolls more than 200 px. Set false after a successful load or when the app bar returns
     * under 100 px.
     */
    private boolean collapsed;

    /**
     * The last successful payload. It stays null until the first success, which is why the "more"
     * click handlers check it before use. setupFastBuyBanner reads FastBuyUrl from it.
     */
    private FanWelareBean welfareData;
    private CarouselBannerAdapter bannerAdapter;
    /**
     * Tab titles for the classify pager, rebuilt on each successful load. Index 0 is the fixed
     * first title, and index i + 1 is the Name of SuperClassifies entry i.
     */
    private List<String> classifyNames = new ArrayList<>();
    /**
     * bannerCount is the size of the carousel list actually shown and serves as the modulus for
     * colour lookups. lastColor is the last blended header colour, with 0 meaning none yet.
     * lastBannerPosition starts at -1 so the first scroll callback is never skipped.
     */
    private int bannerCount, lastColor, lastBannerPosition = -1;
    private HotTimeBannerAdapter fastBuyAdapter;
    private int bannerColor;
    /**
     * Starts at -1 so the first app-bar offset, including 0, is always processed.
     */
    private int lastAppBarOffset = -1;
    /**
     * Kept so that setupBanner can remove the previous listener before adding a new one on each
     * reload.
     */
    private AppBarLayout.OnOffsetChangedListener appBarOffsetListener;
    /**
     * Replaced by a new adapter on every loadCategoryAndEntries call.
     */
    com.ixbeto.ynfl.base.adapter.TabPagerAdapter topTabAdapter;
    /**
     * Created by createTopTabAdapter. showNetResult clears and refills it, so it must exist before
     * the first successful load.
     */
    private TabPagerAdapter classifyAdapter;

    public WelfareHomePresenter(FragmentMainBinding bindings, FragmentActivity activityx, MainActivityCallback requestx) {
        this.binding = bindings;
        this.activity = activityx;
        this.request = requestx;
        repository = new FanGatewayApi();

        // Scoping the provider to the activity makes the SharedViewModel outlive this presenter
        // and be shared with the activity's fragments. It is also registered with
        // AppActivityManager.
        viewModel = ViewModelProviders.of(activity).get(SharedViewModel.class);
        AppActivityManager.getInstance().addViewModel(viewModel);
        // When NetworkUtils.a() returns false, the error layout is shown and collapsed is set
        // before any request is made. Otherwise the error layout starts hidden.
        if (!NetworkUtils.a()) { //网络异常
            collapsed = true;
            this.binding.layoutNetError.setVisibility(View.VISIBLE);
        } else {
            this.binding.layoutNetError.setVisibility(View.GONE);
        }
    }

    /**
     * Shows or hides two sets of sections based on SwitchCheck. With it on, the entry rows, task
     * wall, category bar, carousel, low-price list, fast-buy block, notice, arc header, scan and
     * red-packet icons are shown, the gray low-price and channel blocks are hidden, and the member
     * area gets a white background. With it off, the sets are swapped and main_bg_icon is used.
     * loadHome's success path and loadNotice later set llLowPrice, llFastBuy and llNotice again,
     * so the last call to run decides those views.
     */
    public void applySwitchVisibility() {
        if (SPUtils.getBoolean("SwitchCheck", false)) {
            binding.includeEntry.layoutEntryTop.setVisibility(View.VISIBLE);
            binding.includeEntry.layoutEntryBottom.setVisibility(View.VISIBLE);
            binding.includeEntry.ivTaskWall.setVisibility(View.VISIBLE);
            binding.llCategory.setVisibility(View.VISIBLE);
            binding.bannerCarousel.setVisibility(View.VISIBLE);
            binding.includeLowPrice.llLowPrice.setVisibility(View.VISIBLE);

            binding.includeLowPriceGray.g().setVisibility(View.GONE);
            binding.includeChannel.g().setVisibility(View.GONE);
            binding.bannerCarousel.setVisibility(View.VISIBLE);
            binding.includeFastBuy.llFastBuy.setVisibility(View.VISIBLE);
            binding.llNotice.setVisibility(View.VISIBLE);
            binding.arcHeader.setVisibility(View.VISIBLE);
            binding.layoutMember.setBackgroundColor(Color.parseColor("#ffffff"));

            binding.includeTitleBar.ivInfoRedPacket.setVisibility(View.VISIBLE);
            binding.includeTitleBar.ivScan.setVisibility(View.VISIBLE);

        } else {
            binding.includeEntry.layoutEntryTop.setVisibility(View.GONE);
            binding.includeEntry.layoutEntryBottom.setVisibility(View.GONE);
            binding.includeEntry.ivTaskWall.setVisibility(View.GONE);
            binding.llCategory.setVisibility(View.GONE);
            binding.bannerCarousel.setVisibility(View.GONE);//轮播图


            binding.includeLowPrice.llLowPrice.setVisibility(View.GONE);

            binding.includeLowPriceGray.g().setVisibility(View.VISIBLE);
            binding.includeChannel.g().setVisibility(View.VISIBLE);

            binding.bannerCarousel.setVisibility(View.GONE);
            binding.includeFastBuy.llFastBuy.setVisibility(View.GONE);
            binding.llNotice.setVisibility(View.GONE);
            binding.arcHeader.setVisibility(View.GONE);
            // In the switch-off branch, a mipmap resource replaces the plain white colour used
            // when the switch is on.
            binding.layoutMember.setBackgroundResource(R.mipmap.main_bg_icon);

            binding.includeTitleBar.ivInfoRedPacket.setVisibility(View.GONE);
            binding.includeTitleBar.ivScan.setVisibility(View.GONE);
        }
    }

    /**
     * Despite its name, this creates classifyAdapter, not topTabAdapter, on the activity's support
     * FragmentManager. The first successful loadHome callback needs it to exist.
     */
    public void createTopTabAdapter() {
        classifyAdapter = new TabPagerAdapter(activity.getSupportFragmentManager());
    }

    /**
     * Requests fetchUserStatus and reads its data as an unread-message count for the title-bar
     * badge.
     */
    public void loadBalance() {
        repository.fetchUserStatus(new ProgressSubscriber<>(new ApiCallback() {

            @Override
            public void onNext(Object o) {
                showMessageCount((ResultObBean) o);


            }

            public void showMessageCount(ResultObBean t) {
                // A null data value counts as 0. Otherwise the value is cast to double, since the
                // callback receives a plain Object.
                double messageCount = t.getData() != null ? (double) t.getData() : 0;

                // The badge is shown only when the status is true and the count is above 0. For
                // example, 5.0 shows "5", 150.0 shows "99+", and 0 or a false status hides it.
                if (t.getStatus() && messageCount > 0) {
                    binding.includeTitleBar.tvMessageCount.setVisibility(View.VISIBLE);
                    if (messageCount > 99) {
                        binding.includeTitleBar.tvMessageCount.setText("99+");
                    } else {
                        binding.includeTitleBar.tvMessageCount.setText((int) messageCount + "");
                    }
                } else {
                    binding.includeTitleBar.tvMessageCount.setVisibility(View.GONE);
                }
            }


            // On failure the badge is left exactly as it was.
            @Override
            public void onError(int code, String msg) {

            }
        }, activity, false, false));
    }

    /**
     * Fetches the welfare payload and rebuilds the home sections from it. showProgress is passed
     * to both ProgressSubscriber flags. The refresh, retry and countdown paths all pass false.
     */
    public void loadHome(boolean showProgress) {

        // The callback uses Stream, which needs API 24, so it carries @SuppressLint("NewApi").
        repository.fetchFanWelfare(new ProgressSubscriber<>(new ApiCallback() {
            @SuppressLint("NewApi")
            @Override
            public void onNext(Object o) {
                showNetResult((ResultNewObBean<FanWelareBean>) o);
            }

            @SuppressLint("NewApi")
            public void showNetResult(ResultNewObBean<FanWelareBean> t) {
                com.e.a.a_2.a(new Gson().toJson(t));
                binding.refreshLayout.b();
                // On a true status, the payload is stored before any setup call runs.
                // setupFastBuyBanner reads welfareData.FastBuyUrl, so this order matters.
                if (t.getStatus()) {
                    welfareData = t.getData();
                    binding.layoutNetError.setVisibility(View.GONE);
                    // Both the titles and the fragments are cleared before refilling, so repeated
                    // loads do not stack duplicate tabs.
                    classifyNames.clear();
                    classifyAdapter.clearFragments();
                    // Tabs are rebuilt only when SuperClassifies is non-empty; otherwise both stay
                    // cleared. For example, entries with Ids "7" and "9" produce three fragments:
                    // newInstance("0") under the fixed title, then "7" and "9" under their Names.
                    if (CollectionUtils.isNotEmpty(t.getData().SuperClassifies)) {
                        classifyNames.add("精选");
                        for (int i = 0; i < t.getData().SuperClassifies.size(); i++) {
                            classifyNames.add(t.getData().SuperClassifies.get(i).Name);
                        }
                        classifyAdapter.addFragment(WelfareChildFragment.newInstance("0"), classifyNames.get(0));
                        for (int i = 0; i < t.getData().SuperClassifies.size(); i++) {
                            classifyAdapter.addFragment(WelfareChildFragment.newInstance(t.getData().SuperClassifies.get(i).Id), classifyNames.get(i + 1));
                        }

                        // A new CategoryPopup is created on each load to bind the refilled adapter
                        // and titles to classifyPager and classifyTab.
                        CategoryPopup classifyPopup = new CategoryPopup(activity, classifyAdapter, classifyNames, binding.classifyPager, binding.classifyTab);
                        classifyPopup.setAdjustMode(false);
                        classifyPopup.bind();
                    }

                    setupTaskWall(t.getData());

                    if (CollectionUtils.isNotEmpty(t.getData().LowPricePinkageDataList)) {
                        binding.includeLowPrice.llLowPrice.setVisibility(View.GONE);
                        // Feeds the adapter created by initLowPriceList, which must already have
                        // run.
                        lowPriceAdapter.setNewData(t.getData().LowPricePinkageDataList);
                    } else {
                        binding.includeLowPrice.llLowPrice.setVisibility(View.GONE);
                    }

                    // Both fast-buy setup calls read FastBuyList index 1 outside any try block, so
                    // the list needs at least two items when it is non-empty.
                    if (CollectionUtils.isNotEmpty(t.getData().FastBuyList)) {
                        binding.includeFastBuy.llFastBuy.setVisibility(View.GONE);
                        setupFastBuyBanner(t.getData().FastBuyList);
                        setupFastBuy(t.getData().FastBuyList, t.getData().WelfareCategories);
                    } else {
                        binding.includeFastBuy.llFastBuy.setVisibility(View.GONE);
                    }

                    // The category row is shown only for a non-empty list. setupCategoryText hides
                    // it again if any of the first three entries is missing.
                    if (CollectionUtils.isNotEmpty(t.getData().WelfareCategories)) {
                        binding.includeFastBuy.llWelfareCategory.setVisibility(View.VISIBLE);
                        setupCategoryText(t.getData().WelfareCategories);
                    } else {
                        binding.includeFastBuy.llWelfareCategory.setVisibility(View.GONE);
                    }

                    // This runs after setupFastBuy, so it replaces the listener setupFastBuy put
                    // on tvFastBuy. Only the last setOnClickListener call takes effect.
                    binding.includeChannel.tvFastBuy.setOnClickListener(v -> SystemWebActivity.startWebPage(activity, t.getData().FastBuyUrl));

                    binding.includeFastBuy.tvFastBuyMore.setOnClickListener(v -> SystemWebActivity.startWebPage(activity, t.getData().FastBuyUrl));

                    collapsed = false;

                    // without the switch, carousel items with the Merge_YK and Merge_HF codes are hidden
                    boolean toggle = SPUtils.getBoolean("SwitchCheck", false);
                    List<FanWelareBean.WelfareCarouselBean> carousels;
                    if (toggle) {
                        carousels = t.getData().WelfareCarousel;
                    } else {
                        // Items whose Url query parameter Code is Merge_YK or Merge_HF are
                        // dropped. A Url without Code gives a null parameter, which never equals
                        // either string, so that item is kept.
                        carousels = t.getData().WelfareCarousel.stream()
                                .filter(carousel -> !"Merge_YK".equals(Uri.parse(carousel.Url).getQueryParameter("Code")))
                                .collect(Collectors.toList())
                                .stream()
                                .filter(carousel -> !"Merge_HF".equals(Uri.parse(carousel.Url).getQueryParameter("Code")))
                                .collect(Collectors.toList());
                    }
                    // bannerCount comes from this filtered list, so colour lookups use the same
                    // indices as the banner pages.
                    setupBanner(carousels);

                    setupPreferredBanner(t.getData().preferential);
                    setupPreferredGrid(t.getData().specialArea);
                    setupEntryLinks(t.getData().GameAreaLink, t.getData().SharedLink, t.getData().GiftMoneyLink, t.getData().TalentLink);
                } else {
                    // On a false status the previous welfareData stays in place. The status
                    // message is shown as a toast and the error layout appears; tapping it
                    // retries.
                    ToastUtils.showShort(t.getStatusMessage());
                    binding.layoutNetError.setVisibility(View.VISIBLE);
                }
            }


            // On a transport error the message is shown as a toast, collapsed is set, and the
            // error layout is shown.
            @Override
            public void onError(int code, String msg) {
                ToastUtils.showShort(msg);
                collapsed = true;
                binding.refreshLayout.b();
                binding.layoutNetError.setVisibility(View.VISIBLE);
            }
        }, activity, showProgress, showProgress));
    }


    /**
     * Creates the low-price adapter with no data and a horizontal layout. bindListeners sets an
     * item click on this adapter, and loadHome's success path fills it.
     */
    public void initLowPriceList() {
        lowPriceAdapter = new WelfareMainFirstAdapter(null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.includeLowPrice.rvLowPrice.setLayoutManager(layoutManager);
        binding.includeLowPrice.rvLowPrice.setAdapter(lowPriceAdapter);
    }

    /**
     * The caller passes the difference between a TimeUtil.timeStamp value and currentTimeMillis /
     * 1000. Any running countdown is cancelled first, so a reload restarts the timer instead of
     * stacking a second one.
     */
    private void startFirstCountDown(long time) {
        binding.includeFastBuy.countDownFastBuy.cancelCountDown();
        binding.includeFastBuy.countDownFastBuy
                .setCountTime(time)
                .setHourBackgroundRes(R.drawable.circle_black)
                .setHourTextColor("#FFFFFF")
                .setHourGravity(CountDownView.TextGravity.GRAVITY_CENTER)
                .setHourTextSize(12F)
                .setCountDownBackgroundColor("#00FFFFFF")
                .setHourPadding(12, 0)
                .setHourColonTextColor("#333333")
                .setHourColonGravity(CountDownView.TextGravity.GRAVITY_CENTER)
                .setHourColonTextSize(12F)
                .setMinuteBackgroundRes(R.drawable.circle_black)
                .setMinuteTextColor("#FFFFFF")
                .setMinuteTextSize(12F)
                .setMinutePadding(12, 0)
                .setMinuteColonTextColor("#333333")
                .setMinuteColonTextSize(12F)
                .setSecondBackgroundRes(R.drawable.circle_black)
                .setSecondTextColor("#FFFFFF")
                .setSecondTextSize(12F)
                .startCountDown().setCountDownEndListener(() -> refreshHome());
    }

    /**
     * A silent reload that shows no progress indicator.
     */
    private void refreshHome() {
        loadHome(false);
    }

    /**
     * Does nothing unless both the link and its Image are non-null, so an earlier image and
     * listener stay in place. The listener captures this payload's Url.
     */
    private void setupTaskWall(FanWelareBean t) {
        if (t.TaskWallLink != null && t.TaskWallLink.Image != null) {//任务墙
            GlideLoader.loadtaskWallImage(activity, t.TaskWallLink.Image, binding.includeEntry.ivTaskWall);
            binding.includeEntry.ivTaskWall.setOnClickListener(v -> SystemWebActivity.startWebPage(activity, t.TaskWallLink.Url));
        }
    }


    /**
     * Starts the channel countdown toward the time of the second fast-buy slot, opens MemberAc
     * from the member area, and wires the channel texts to category URLs. The category list is
     * indexed only when a view is tapped, not here.
     */
    private void setupFastBuy(List<FanWelareBean.FastBuyListBean> fastBuys, List<FanWelareBean.WelfareCategoriesBean> categories) {
        long currentTimeMillis = System.currentTimeMillis();
        // For example, a timestamp of 1,000,600 with currentTimeMillis 1,000,000,000 gives
        // 1,000,600 - 1,000,000 = 600.
        startSecondCountDown(TimeUtil.timeStamp(fastBuys.get(1).DateTime, null) - currentTimeMillis / 1000);

        binding.layoutMember.setOnClickListener(v -> activity.startActivity(new Intent().setClass(activity, MemberAc.class)));

        binding.includeChannel.tvCategoryThird.setOnClickListener(v -> SystemWebActivity.startWebPage(activity, categories.get(2).Url));
        binding.includeChannel.tvCategorySecond.setOnClickListener(v -> SystemWebActivity.startWebPage(activity, categories.get(1).Url));
        binding.includeChannel.tvCategoryFirst.setOnClickListener(v -> SystemWebActivity.startWebPage(activity, categories.get(0).Url));
        binding.includeChannel.tvFastBuy.setOnClickListener(v -> SystemWebActivity.startWebPage(activity, categories.get(0).Url));
        // tvMore also gets a listener in bindListeners. Whichever of the two calls runs last is
        // the one kept.
        binding.includeChannel.tvMore.setOnClickListener(v -> SystemWebActivity.startWebPage(activity, categories.get(0).Url));

    }

    /**
     * Same cancel-then-start sequence as startFirstCountDown, but on countDownChannel with
     * colour-resource backgrounds and white colons.
     */
    private void startSecondCountDown(long time) {
        binding.includeChannel.countDownChannel.cancelCountDown();
        binding.includeChannel.countDownChannel
                .setCountTime(time)
                .setHourBackgroundRes(R.color.color_ff5548)
                .setMinuteBackgroundRes(R.color.color_ff5548)
                .setSecondBackgroundRes(R.color.color_ff5548)
                .setHourTextColor("#FFFFFF")
                .setHourGravity(CountDownView.TextGravity.GRAVITY_CENTER)
                .setHourTextSize(12F)
                .setHourPadding(12, 0)
                .setHourColonTextColor("#FFFFFF")
                .setHourColonGravity(CountDownView.TextGravity.GRAVITY_CENTER)
                .setHourColonTextSize(12F)
                .setMinuteTextColor("#FFFFFF")
                .setMinuteTextSize(12F)
                .setMinutePadding(12, 0)
                .setMinuteColonTextColor("#FFFFFF")
                .setMinuteColonTextSize(12F)
                .setSecondTextColor("#FFFFFF")
                .setSecondTextSize(12F)
                .startCountDown().setCountDownEndListener(() -> refreshOnCountDownEnd());
    }

    /**
     * Reloads the home payload silently after the channel countdown ends.
     */
    private void refreshOnCountDownEnd() {
        loadHome(false);
    }

    /**
     * Starts the first countdown toward slot 1, writes the three slot times, and rebuilds the
     * auto-looping banner with a new HotTimeBannerAdapter. welfareData must already be set.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setupFastBuyBanner(List<FanWelareBean.FastBuyListBean> fastBuys) {
        long currentTimeMillis = System.currentTimeMillis();
        startFirstCountDown(TimeUtil.timeStamp(fastBuys.get(1).DateTime, null) - currentTimeMillis / 1000);
        // Labels are written in order inside the try. With only two slots, the first two labels
        // are set, get(2) throws, and the third label keeps its old text.
        try {
            binding.includeFastBuy.tvTimeFirst.setText(TimeUtil.HHmm(fastBuys.get(0).DateTime));
            binding.includeFastBuy.tvTimeSecond.setText(TimeUtil.HHmm(fastBuys.get(1).DateTime));
            binding.includeFastBuy.tvTimeThird.setText(TimeUtil.HHmm(fastBuys.get(2).DateTime));
        } catch (Exception ignored) {
        }

        binding.includeFastBuy.bannerFastBuy.isAutoLoop(true);

        fastBuyAdapter = new HotTimeBannerAdapter(fastBuys, activity, welfareData.FastBuyUrl);
        binding.includeFastBuy.bannerFastBuy.setAdapter(fastBuyAdapter);
        // Highlights the time and state views of the selected page. Page 0 marks the first slot,
        // page 1 the second, and any other position the third.
        binding.includeFastBuy.bannerFastBuy.addOnPageChangeListener(new com.youth.banner.listener.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    binding.includeFastBuy.tvTimeFirst.setTextColor(com.blankj.utilcode.util.ColorUtils.getColor(R.color.color_ff5c4f));
                    binding.includeFastBuy.tvTimeSecond.setTextColor(com.blankj.utilcode.util.ColorUtils.getColor(R.color.color_333333));
                    binding.includeFastBuy.tvTimeThird.setTextColor(com.blankj.utilcode.util.ColorUtils.getColor(R.color.color_333333));

                    binding.includeFastBuy.tvStateFirst.setBackgroundResource(R.drawable.shape_color_f85647);
                    binding.includeFastBuy.tvStateSecond.setBackgroundResource(R.drawable.shpape_color_white);
                    binding.includeFastBuy.tvStateThird.setBackgroundResource(R.drawable.shpape_color_white);

                    binding.includeFastBuy.tvStateFirst.setTextColor(com.blankj.utilcode.util.ColorUtils.getColor(R.color.white));
                    binding.includeFastBuy.tvStateSecond.setTextColor(com.blankj.utilcode.util.ColorUtils.getColor(R.color.color_333333));
                    binding.includeFastBuy.tvStateThird.setTextColor(com.blankj.utilcode.util.ColorUtils.getColor(R.color.color_333333));
                } else if (position == 1) {
                    binding.includeFastBuy.tvTimeFirst.setTextColor(com.blankj.utilcode.util.ColorUtils.getColor(R.color.color_333333));
                    binding.includeFastBuy.tvTimeSecond.setTextColor(com.blankj.utilcode.util.ColorUtils.getColor(R.color.color_ff5c4f));
                    binding.includeFastBuy.tvTimeThird.setTextColor(com.blankj.utilcode.util.ColorUtils.getColor(R.color.color_333333));

                    binding.includeFastBuy.tvStateFirst.setBackgroundResource(R.drawable.shpape_color_white);
                    binding.includeFastBuy.tvStateSecond.setBackgroundResource(R.drawable.shape_color_f85647);
                    binding.includeFastBuy.tvStateThird.setBackgroundResource(R.drawable.shpape_color_white);

                    binding.includeFastBuy.tvStateFirst.setTextColor(com.blankj.utilcode.util.ColorUtils.getColor(R.color.color_333333));
                    binding.includeFastBuy.tvStateSecond.setTextColor(com.blankj.utilcode.util.ColorUtils.getColor(R.color.white));
                    binding.includeFastBuy.tvStateThird.setTextColor(com.blankj.utilcode.util.ColorUtils.getColor(R.color.color_333333));
                } else {
                    binding.includeFastBuy.tvTimeFirst.setTextColor(com.blankj.utilcode.util.ColorUtils.getColor(R.color.color_333333));
                    binding.includeFastBuy.tvTimeSecond.setTextColor(com.blankj.utilcode.util.ColorUtils.getColor(R.color.color_333333));
                    binding.includeFastBuy.tvTimeThird.setTextColor(com.blankj.utilcode.util.ColorUtils.getColor(R.color.color_ff5c4f));

                    binding.includeFastBuy.tvStateFirst.setBackgroundResource(R.drawable.shpape_color_white);
                    binding.includeFastBuy.tvStateSecond.setBackgroundResource(R.drawable.shpape_color_white);
                    binding.includeFastBuy.tvStateThird.setBackgroundResource(R.drawable.shape_color_f85647);

                    binding.includeFastBuy.tvStateFirst.setTextColor(com.blankj.utilcode.util.ColorUtils.getColor(R.color.color_333333));
                    binding.includeFastBuy.tvStateSecond.setTextColor(com.blankj.utilcode.util.ColorUtils.getColor(R.color.color_333333));
                    binding.includeFastBuy.tvStateThird.setTextColor(com.blankj.utilcode.util.ColorUtils.getColor(R.color.white));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Wires click handlers, the app-bar drag callback, the header colour and pull-to-refresh. It
     * uses lowPriceAdapter, so initLowPriceList must run first.
     */
    public void bindListeners() {
        binding.includeTitleBar.ivScan.setOnClickListener(v -> ToolUtils.scanQrCode(activity, true));
        // Casting the layout params' behavior assumes appBarLayout sits in a CoordinatorLayout
        // with an AppBarLayout.Behavior attached.
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) binding.appBarLayout.getLayoutParams()).getBehavior();
        // the app bar can always be dragged
        ((AppBarLayout.Behavior) behavior).setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(AppBarLayout appBarLayout) {
                return true;
            }
        });
        // Hides the notice bar until something sets llNotice visible again.
        binding.ivNoticeClose.setOnClickListener(v -> binding.llNotice.setVisibility(View.GONE));
        binding.includeLowPrice.tvLowPriceMore.setOnClickListener(v -> {
            // Returns early before the first load or when the payload has no URL, so a tap does
            // nothing instead of opening an empty page.
            if (welfareData == null || TextUtils.isEmpty(welfareData.LowPricePinkageDataUrl)) {
                return;
            }
            SystemWebActivity.startWebPage(activity, welfareData.LowPricePinkageDataUrl);
        });
        binding.includeChannel.tvMore.setOnClickListener(v -> {
            if (welfareData == null || TextUtils.isEmpty(welfareData.LowPricePinkageDataUrl)) {
                return;
            }
            SystemWebActivity.startWebPage(activity, welfareData.LowPricePinkageDataUrl);
        });
        // Tapping the error layout retries the load without a progress indicator.
        binding.layoutNetError.setOnClickListener(v -> loadHome(false));
        Glide.with(activity).load(R.mipmap.info_main_red).into(binding.includeTitleBar.ivInfoRedPacket);
        binding.includeTitleBar.ivInfoRedPacket.setOnClickListener(v -> InfoListActivity.start(activity));
        // The location permission request leads to the same place either way. Both the granted and
        // denied callbacks open CitySelectedActivity with type 1 under request code 1001, so the
        // result returns to the activity.
        binding.includeTitleBar.tvCity.setOnClickListener(v -> {
            PermissionUtils

                    .a(activity, CityPermissions.LOCATION)
                    .a((PermissionUtils.b_2.a_2 shouldRequest) -> shouldRequest.a(true))
                    .a(new PermissionUtils.a_2() {

                        @Override
                        public void onGranted(List<String> permissionsGranted) {
                            Intent intent = new Intent(activity, CitySelectedActivity.class);
                            intent.putExtra("type", 1);
                            activity.startActivityForResult(intent, 1001);
                        }

                        @Override
                        public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                            Intent intent = new Intent(activity, CitySelectedActivity.class);
                            intent.putExtra("type", 1);
                            activity.startActivityForResult(intent, 1001);
                        }
                    })
                    .b();
        });
        binding.includeTitleBar.ivMessage.setOnClickListener(v -> MessageCenterAc.start(activity));
        // Sets the initial header colour from SwitchCheck. The app-bar listener in setupBanner
        // uses the same two colours when the bar scrolls away.
        if (SPUtils.getBoolean("SwitchCheck", false)) {
            binding.arcHeader.setGradientColors(com.blankj.utilcode.util.ColorUtils.getColor(R.color.colorAccent), com.blankj.utilcode.util.ColorUtils.getColor(R.color.colorAccent));
            binding.includeTitleBar.viewTitleBg.setBackgroundColor(com.blankj.utilcode.util.ColorUtils.getColor(R.color.colorAccent));
        } else {
            binding.arcHeader.setGradientColors(com.blankj.utilcode.util.ColorUtils.getColor(R.color.color_c2acff), com.blankj.utilcode.util.ColorUtils.getColor(R.color.color_c2acff));
            binding.includeTitleBar.viewTitleBg.setBackgroundColor(com.blankj.utilcode.util.ColorUtils.getColor(R.color.color_c2acff));
        }
        binding.includeTitleBar.llSearch.setOnClickListener(v -> {
            Intent intent = new Intent(activity, SearchWelfareActivity.class);
            // ItemFrom "0" is passed to the search screen.
            intent.putExtra("ItemFrom", "0");
            activity.startActivity(intent);
        });
        // Reloads the home payload and the privilege categories, reapplies switch visibility, and
        // resends the stored AdCode. applySwitchVisibility runs at once, before either request
        // calls back.
        binding.refreshLayout.a((com.scwang.smartrefresh.layout.c.d_2) refreshLayout -> {
            loadHome(false);
            loadCategoryAndEntries();
            applySwitchVisibility();
            loadTikTokContent(SPUtils.getString("AdCode"));
        });

        // Passes the tapped item's ItemId and ItemFrom to CommodityDetailsAc.
        lowPriceAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(activity, CommodityDetailsAc.class);
            intent.putExtra("ItemId", ((FanWelareBean.LowPricePinkageDataListBean) adapter.getItem(position)).ItemId);
            intent.putExtra("ItemFrom", ((FanWelareBean.LowPricePinkageDataListBean) adapter.getItem(position)).ItemFrom);
            activity.startActivity(intent);

        });


    }


    /**
     * Sends adCode through updateVideoStatus. On a true status, a Handler waits 600 ms, then
     * stores a non-empty data string in SPUtils and copies it to the clipboard as plain text.
     */
    private void loadTikTokContent(String adCode) {
        repository.updateVideoStatus(adCode, new ProgressSubscriber<>(new ApiCallback() {
            @Override
            public void onNext(Object o) {
                handleTikTokResult((ResultObBean) o);
            }

            public void handleTikTokResult(ResultObBean t) {
                if (t.getStatus()) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!TextUtils.isEmpty(t.getData().toString())) {
                                SPUtils.putString("tik_tok_content", t.getData().toString());

                                // The clipboard label is just "t". Only the data string matters to
                                // whoever reads it.
                                ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                                ClipData clipData = ClipData.newPlainText("t", t.getData().toString());
                                cm.setPrimaryClip(clipData);
                            }
                        }
                    }, 600);
                }
            }


            @Override
            public void onError(int code, String msg) {

            }
        }, activity, false, false));
    }


    /**
     * The parameter holds WelfareCategories despite its name. Texts, images and clicks are filled
     * for the first three entries. Any missing entry throws, and the whole category row is hidden.
     * With two entries, slots 0 and 1 get their text, get(2) throws, and no images load.
     */
    private void setupCategoryText(List<FanWelareBean.WelfareCategoriesBean> fastBuys) {
        try {
            binding.includeFastBuy.tvCategoryDescFirst.setText(fastBuys.get(0).Description);
            binding.includeFastBuy.tvCategoryValueFirst.setText(fastBuys.get(0).Parametervalue);
            binding.includeFastBuy.tvCategoryDescSecond.setText(fastBuys.get(1).Description);
            binding.includeFastBuy.tvCategoryValueSecond.setText(fastBuys.get(1).Parametervalue);
            binding.includeFastBuy.tvCategoryDescThird.setText(fastBuys.get(2).Description);
            binding.includeFastBuy.tvCategoryValueThird.setText(fastBuys.get(2).Parametervalue);

            GlideLoader.loadc(activity, fastBuys.get(0).Image, binding.includeFastBuy.ivCategoryFirst);

            GlideLoader.loadc(activity, fastBuys.get(1).Image, binding.includeFastBuy.ivCategorySecond);

            GlideLoader.loadc(activity, fastBuys.get(2).Image, binding.includeFastBuy.ivCategoryThird);

            binding.includeFastBuy.ivCategoryFirst.setOnClickListener(v -> SystemWebActivity.startWebPage(activity, fastBuys.get(0).Url));

            binding.includeFastBuy.ivCategorySecond.setOnClickListener(v -> SystemWebActivity.startWebPage(activity, fastBuys.get(1).Url));

            binding.includeFastBuy.ivCategoryThird.setOnClickListener(v -> SystemWebActivity.startWebPage(activity, fastBuys.get(2).Url));
        } catch (Exception ignored) {
            binding.includeFastBuy.llWelfareCategory.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the four entry images and sets their clicks inside one try. A null link throws at its
     * Image read and skips every later step; for example, a null sharedLink leaves only the
     * game-area image loaded and no listeners set.
     */
    private void setupEntryLinks(FanWelareBean.GameAreaLinkBean gameAreaLink,
                                 FanWelareBean.SharedLinkBean sharedLink,
                                 FanWelareBean.GiftMoneyLinkBean giftMoneyLink,
                                 FanWelareBean.TalentLinkBean talentLink) {
        try {
            GlideLoader.loadNullImage(activity, gameAreaLink.Image, binding.includeEntry.ivGameArea);

            GlideLoader.loadNullImage(activity, sharedLink.Image, binding.includeEntry.ivSharedLink);

            GlideLoader.loadNullImage(activity, giftMoneyLink.Image, binding.includeEntry.ivGiftMoney);

            GlideLoader.loadNullImage(activity, talentLink.Image, binding.includeEntry.ivTalent);

            // The game-area page opens with type 1. The talent and shared entries ignore their
            // link URLs and open fixed screens instead.
            binding.includeEntry.ivGameArea.setOnClickListener(v -> {
                int type = 1;
                SystemWebActivity.startWebPageWithType(activity, gameAreaLink.Url, type);
            });

            binding.includeEntry.ivGiftMoney.setOnClickListener(v -> SystemWebActivity.startWebPage(activity, giftMoneyLink.Url));

            binding.includeEntry.ivTalent.setOnClickListener(v -> MasterSaidAc.start(activity));

            binding.includeEntry.ivSharedLink.setOnClickListener(v -> InfoListActivity.start(activity));
        } catch (Exception ignored) {
        }

    }

    /**
     * Returns early on an empty list, leaving the previous banner in place. Otherwise the banner
     * is stopped, given a new adapter, wired for colour blending and click routing, restarted, and
     * the app-bar listener is replaced.
     */
    private void setupBanner(final List<FanWelareBean.WelfareCarouselBean> carousels) {
        if (CollectionUtils.isEmpty(carousels)) {
            return;
        }
        bannerCount = carousels.size();
        binding.bannerCarousel.stop();
        binding.bannerCarousel.isAutoLoop(true);
        bannerAdapter = new CarouselBannerAdapter(carousels, activity);
        binding.bannerCarousel.setAdapter(bannerAdapter);
        binding.bannerCarousel.setBannerRound(10);
        binding.bannerCarousel.addOnPageChangeListener(new OnPageChangeListener() {
            // Holds the latest state from onPageScrollStateChanged. Colours are blended only while
            // it equals 1.
            private int scrollState;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Returns when the position has not changed, so blending runs once per position
                // change, not on every scroll frame.
                if (lastBannerPosition == position) {
                    return;
                }
                lastBannerPosition = position;
                // 1: the user is dragging the banner
                if (scrollState == 1) {
                    // A carousel's Color is used only when it is non-empty and contains "#";
                    // otherwise "#FF5548" is used. The modulus wraps indices: with bannerCount 3,
                    // position 4 blends item 1 into item 2, and position 5 blends item 2 into item
                    // 0.
                    String currentColor = carousels.get(position % bannerCount).Color != null &&
                            !TextUtils.isEmpty(carousels.get(position % bannerCount).Color)
                            && carousels.get(position % bannerCount).Color.contains("#") ?
                            carousels.get(position % bannerCount).Color : "#FF5548";

                    int currectColor = Color.parseColor(currentColor);
                    String nextColor = carousels.get((position + 1) % bannerCount).Color != null
                            && !TextUtils.isEmpty(carousels.get((position + 1) % bannerCount).Color)
                            && carousels.get((position + 1) % bannerCount).Color.contains("#") ? carousels.get((position + 1) % bannerCount).Color : "#FF5548";
                    int nextNeetColor = Color.parseColor(nextColor);
                    // blendARGB moves from the current colour at offset 0 toward the next at
                    // offset 1. The result is saved in lastColor so the app-bar listener can
                    // restore it.
                    bannerColor = ColorUtils.blendARGB(currectColor, nextNeetColor, positionOffset);
                    lastColor = bannerColor;
                    binding.arcHeader.setGradientColors(bannerColor, bannerColor);
                    binding.includeTitleBar.viewTitleBg.setBackgroundColor(bannerColor);
                }
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                scrollState = state;
            }
        });

        // Users with isBlackCard 0 get the fan dialog for certain Key prefixes, suffixes and
        // substrings. Otherwise routing goes by Key suffix to TakeoutActivity, then by the Url's
        // Code parameter, then by an "app" scheme prefix, and finally to a web page.
        binding.bannerCarousel.setOnBannerListener((data, position) -> {
            com.e.a.a_2.c("info", "--------------------" + new Gson().toJson(bannerAdapter.getData(position)));
            Uri uri = Uri.parse(((FanWelareBean.WelfareCarouselBean) bannerAdapter.getData(position)).Url);
            // This is null when the Url has no Code. TextUtils.isEmpty below treats that the same
            // as empty.
            final String codes = uri.getQueryParameter("Code");
            if (UserInfo.get().isBlackCard == 0 && bannerAdapter.getData(position).Key.startsWith("duomai_")) {
                DialogUtils.getInstance().showFanDialog(activity);
            } else if (UserInfo.get().isBlackCard == 0 && bannerAdapter.getData(position).Key.endsWith("_美团外卖")
                    || UserInfo.get().isBlackCard == 0 && bannerAdapter.getData(position).Key.contains("h5ignore1")
                    || UserInfo.get().isBlackCard == 0 && bannerAdapter.getData(position).Key.contains("h5ignore0")) {
                DialogUtils.getInstance().showFanDialog(activity);
            } else {

                if (bannerAdapter.getData(position).Key.endsWith("_美团外卖")) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("TypeFrom", 1);
                    bundle.putString("TypeUrl", bannerAdapter.getData(position).Url);
                    bundle.putString("code", codes);
                    ActivityUtils.startActivity(bundle, TakeoutActivity.class);
                } else if (bannerAdapter.getData(position).Key.endsWith("_饿了么")) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("TypeFrom", 2);
                    bundle.putString("TypeUrl", bannerAdapter.getData(position).Url);
                    bundle.putString("code", codes);
                    ActivityUtils.startActivity(bundle, TakeoutActivity.class);
                } else if (bannerAdapter.getData(position).Key.endsWith("_饿了么")) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("TypeFrom", 2);
                    bundle.putString("TypeUrl", bannerAdapter.getData(position).Url);
                    bundle.putString("code", codes);
                    ActivityUtils.startActivity(bundle, TakeoutActivity.class);
                } else if (!TextUtils.isEmpty(codes)) {

                    // Maps known codes to 0 through 4. An unknown code keeps -1, matches no case
                    // in the second switch, and the tap does nothing. For example, "ZSHYK" maps to
                    // 1 and opens SynthesisActivity with that code.
                    int type = -1;
                    switch (codes) {
                        case "Merge_YK":
                            type = 0;
                            break;
                        case "ZSHYK":
                            type = 1;
                            break;
                        case "ZSYYK":
                            type = 2;
                            break;
                        case "Merge_HF":
                            type = 3;
                            break;
                        case "CMHF":
                            type = 4;
                            break;
                    }
                    switch (type) {
                        case 0:
                            // Code 0 needs a black-card user. The Description parameter must then
                            // pass ToolUtils.checkDescri to open GeneralServiceAc with an entity
                            // carrying only that Description; otherwise a toast is shown.
                            if (UserInfo.get().isBlackCard == 0) {
                                DialogUtils.getInstance().showFanDialog(activity);
                            } else {
                                if (ToolUtils.checkDescri(uri.getQueryParameter("Description"))) {
                                    FanPrivilegeEntity been = new FanPrivilegeEntity();
                                    been.Description = uri.getQueryParameter("Description");
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("been", been);
                                    ActivityUtils.startActivity(bundle, GeneralServiceAc.class);
                                } else {
                                    ToastUtils.showShort("即将开放");
                                }
                            }
                            break;
                        // Codes 1 and 2 share the same screen, which tells them apart by the code
                        // extra.
                        case 1:
                        case 2:
                            Bundle bundle = new Bundle();
                            bundle.putString("code", codes);
                            ActivityUtils.startActivity(bundle, SynthesisActivity.class);
                            break;

                        // Code 3 passes both the code and its Description to the charge screen.
                        // Code 4 opens it with no arguments.
                        case 3:
                            String Description = uri.getQueryParameter("Description");
                            MainChargeAc.start(activity, codes, Description);
                            break;

                        case 4:
                            MainChargeAc.start(activity);
                            break;

                    }
                } else if (bannerAdapter.getData(position).Url.startsWith("app")) {
                    PrivilegeNavigator.handleSchemeUrl(activity, bannerAdapter.getData(position).Url);
                } else {
                    SystemWebActivity.startWebPage(activity, bannerAdapter.getData(position).Url);
                }
            }
        });
        // The banner is started only after the adapter and listeners are in place, and is then
        // tied to the activity's lifecycle.
        binding.bannerCarousel.start();
        binding.bannerCarousel.addBannerLifecycleObserver(activity);
        // Removing the old listener keeps exactly one app-bar listener active across reloads.
        if (appBarOffsetListener != null) {
            binding.appBarLayout.removeOnOffsetChangedListener(appBarOffsetListener);
        }
        // Ignores repeated offsets. Past 200 px the header switches to the theme colour and
        // collapsed is set. Under 100 px the last blended colour returns. Between those values
        // nothing changes, for example -250 gives the theme colour, -150 keeps the current colour,
        // and -50 restores lastColor.
        appBarOffsetListener = (appBarLayout, verticalOffset) -> {
            if (lastAppBarOffset == verticalOffset) {
                return;
            }
            lastAppBarOffset = verticalOffset;
            if (Math.abs(verticalOffset) > 200) {
                if (SPUtils.getBoolean("SwitchCheck", false)) {
                    binding.arcHeader.setGradientColors(com.blankj.utilcode.util.ColorUtils.getColor(R.color.colorAccent), com.blankj.utilcode.util.ColorUtils.getColor(R.color.colorAccent));
                    binding.includeTitleBar.viewTitleBg.setBackgroundColor(com.blankj.utilcode.util.ColorUtils.getColor(R.color.colorAccent));
                } else {
                    binding.arcHeader.setGradientColors(com.blankj.utilcode.util.ColorUtils.getColor(R.color.color_c2acff), com.blankj.utilcode.util.ColorUtils.getColor(R.color.color_c2acff));
                    binding.includeTitleBar.viewTitleBg.setBackgroundColor(com.blankj.utilcode.util.ColorUtils.getColor(R.color.color_c2acff));
                }
                collapsed = true;
            }
            /*滑动距离小于100*/
            else if (Math.abs(verticalOffset) < 100) {
                collapsed = false;
                // lastColor 0 means no drag has blended a colour yet, so the header keeps its
                // current colour.
                if (lastColor != 0) {
                    binding.arcHeader.setGradientColors(lastColor, lastColor);
                    binding.includeTitleBar.viewTitleBg.setBackgroundColor(lastColor);
                }
            }
        };
        binding.appBarLayout.addOnOffsetChangedListener(appBarOffsetListener);
    }

    /**
     * Shows the preferred list in a 3-column grid; tapping an item opens its productId. Both
     * "more" views cast the activity to MainActivity, move its navigation ViewPager to page 1, and
     * post a TabChangeEvent: 222 from the text and 111 from the image.
     */
    private void setupPreferredGrid(List<PreferredDetailEntity> list) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3);
        binding.rvPreferred.setLayoutManager(gridLayoutManager);
        PreferredGridAdapter preferredGridAdapter = new PreferredGridAdapter(list);
        binding.rvPreferred.setAdapter(preferredGridAdapter);

        preferredGridAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(activity, PreferredCommodityDetailAc.class);
                intent.putExtra("productId", preferredGridAdapter.getData().get(position).getProductId());
                activity.startActivity(intent);
            }
        });

        EasyNavigationBar navigationBar = ((MainActivity) activity).findViewById(R.id.navigation_bar);
        binding.tvPreferredMore.setOnClickListener(v -> {
            navigationBar.getViewPager().setCurrentItem(1);
            EventBus.getDefault().post(new TabChangeEvent(222));
        });
        binding.ivPreferredMore.setOnClickListener(v -> {
            navigationBar.getViewPager().setCurrentItem(1);
            EventBus.getDefault().post(new TabChangeEvent(111));
        });

    }

    /**
     * Returns early on an empty list, keeping the previous banner. Otherwise it rebuilds the
     * auto-looping banner with rounded corners and a page index label, then restarts it.
     */
    private void setupPreferredBanner(List<PreferredDetailEntity> list) {
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        binding.bannerPreferred.stop();
        binding.bannerPreferred.isAutoLoop(true);

        ProductBannerAdapter productBannerAdapter = new ProductBannerAdapter(list, activity);
        binding.bannerPreferred.setAdapter(productBannerAdapter);
        binding.bannerPreferred.setBannerRound(10);
        binding.bannerPreferred.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Shows a 1-based page index, so position 0 of a 4-item list reads "1/4".
                binding.tvPreferredIndex.setText((position + 1) + "/" + list.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        binding.bannerPreferred.start();
        binding.bannerPreferred.setIntercept(false);
        binding.bannerPreferred.addBannerLifecycleObserver(activity);
    }

    /**
     * Appends count dots to llIndicator without clearing existing ones. The first new dot is red
     * and the rest are grey.
     */
    @Override
    public void addPageIndicators(int count) {
        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(activity);
            imageView.setPadding(8, 5, 8, 5);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(300, 100);
            params.setMargins(5, 5, 5, 5);
            if (i == 0) {
                imageView.setImageResource(R.drawable.shape_oval_red);
            } else {
                imageView.setImageResource(R.drawable.shape_oval_d8d8d8);
            }
            binding.llIndicator.addView(imageView);
        }
    }

    /**
     * Leaves the dot at position red and turns every other child grey. With three dots and
     * position 1, dot 1 is red and dots 0 and 2 are grey.
     */
    @Override
    public void selectPageIndicator(int position) {
        for (int i = 0; i < binding.llIndicator.getChildCount(); i++) {
            ((ImageView) binding.llIndicator.getChildAt(position)).setImageResource(R.drawable.shape_oval_red);
            if (position != i) {
                ((ImageView) binding.llIndicator.getChildAt(i)).setImageResource(R.drawable.shape_oval_d8d8d8);
            }
        }
    }

    /**
     * Requests the notice strings through fetchStringValue. A true status with a non-empty list
     * passes the strings to noticeView. A false status, an empty list or an error leaves llNotice
     * hidden.
     */
    public void loadNotice() {
        repository.fetchStringValue(new ProgressSubscriber<>(new ApiCallback() {
            @Override
            public void onNext(Object o) {
                handleNoticeResult((ResultBean<String>) o);
            }

            public void handleNoticeResult(ResultBean<String> t) {
                if (t.getStatus() && CollectionUtils.isNotEmpty(t.getData())) {
                    binding.llNotice.setVisibility(View.GONE);
                    binding.noticeView.setNotices(t.getData());
                } else {
                    binding.llNotice.setVisibility(View.GONE);
                }
            }


            @Override
            public void onError(int code, String msg) {
                binding.llNotice.setVisibility(View.GONE);
            }
        }, activity, false, false));
    }

    /**
     * Each call creates a new topTabAdapter and a new titles list, both captured by the callback,
     * so earlier results are not mixed in.
     */
    public void loadCategoryAndEntries() {
        topTabAdapter = new TabPagerAdapter(activity.getSupportFragmentManager());
        List<String> titles = new ArrayList<>();
        repository.fetchFanPrivilegeBean(new ProgressSubscriber<>(new ApiCallback() {

            @Override
            public void onNext(Object o) {
                handlePrivilegeResult((ResultObBean<FanPrivilegeBean>) o);
            }

            public void handlePrivilegeResult(ResultObBean<FanPrivilegeBean> t) {
                LogUtils.d(t);
                // Each entry group gives a tab titled by its CategoryName and a HotClassFragment
                // built from its index, CategoryId and Items. The privilege block is visible only
                // with SwitchCheck on.
                if (t.getStatus() && CollectionUtils.isNotEmpty(t.getData().EntryGroups)) {

                    topTabAdapter.clearFragments();
                    for (int i = 0; i < t.getData().EntryGroups.size(); i++) {
                        titles.add(t.getData().EntryGroups.get(i).CategoryName);
                        topTabAdapter.addFragment(HotClassFragment.newInstance(i, t.getData().EntryGroups.get(i).CategoryId,
                                t.getData().EntryGroups.get(i).Items), t.getData().EntryGroups.get(i).CategoryName);
                    }
                    CategoryPopup categoryPopup = new CategoryPopup(activity, topTabAdapter, titles, binding.privilegePager, binding.privilegeTab);
                    categoryPopup.attach();

                    if (SPUtils.getBoolean("SwitchCheck", false)) {
                        binding.llPrivilege.setVisibility(View.VISIBLE);
                    } else {
                        binding.llPrivilege.setVisibility(View.GONE);
                    }
                }

                if (t.getStatus() && CollectionUtils.isNotEmpty(t.getData().EntryTops)) {
                    binding.rvEntryTop.setVisibility(View.VISIBLE);
                    PrivilegeDetailAdapter privilegeDetailAdapter = new PrivilegeDetailAdapter(null);
                    privilegeDetailAdapter.setLayoutMode(1);

                    if (SPUtils.getBoolean("SwitchCheck", false)) {
                        binding.rvEntryTop.setVisibility(View.VISIBLE);
                    } else {
                        binding.rvEntryTop.setVisibility(View.GONE);
                    }
                    // Without the switch, entries whose Code is Merge_YK are dropped. The grid's
                    // span equals the list size, so every entry sits in one row; for example, 5
                    // entries give 5 columns.
                    List<FanPrivilegeEntity> list = SPUtils.getBoolean("SwitchCheck", false) ? t.getData().EntryTops
                            : t.getData().EntryTops.stream()
                            .filter(entity -> !"Merge_YK".equals(entity.Code))
                            .collect(Collectors.toList());
                    privilegeDetailAdapter.setNewData(list);
                    binding.rvEntryTop.setLayoutManager(new GridLayoutManager(activity, list.size()));
                    binding.rvEntryTop.setAdapter(privilegeDetailAdapter);
                    privilegeDetailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                            // Users with isBlackCard 0 get the fan dialog unless the entry's Code
                            // is "more", "Merge_HF", or contained in the fixed string literal.
                            // Everyone else goes to PrivilegeNavigator with the tapped position.
                            FanPrivilegeEntity privilegeEntity = (FanPrivilegeEntity) privilegeDetailAdapter.getItem(position);
                            if (UserInfo.get().isBlackCard == 0 && !"pinduoduojingdongtaobao".contains(privilegeEntity.Code) && !privilegeEntity.Code.equals("more") && !privilegeEntity.Code.equals("Merge_HF")) {
                                DialogUtils.getInstance().showFanDialog(activity);
                            } else {
                                PrivilegeNavigator.handlePrivilegeWithType(activity, privilegeEntity, position);
                            }
                        }
                    });
                }
            }


            // On error both privilege sections are hidden and the message is shown as a toast.
            @Override
            public void onError(int code, String msg) {
                binding.llPrivilege.setVisibility(View.GONE);
                binding.rvEntryTop.setVisibility(View.GONE);
                ToastUtils.showShort(msg);
            }
        }, activity, false, false));
    }
}
