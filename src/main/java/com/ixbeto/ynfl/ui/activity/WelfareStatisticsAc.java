/*
 * Shows welfare write-off statistics in one of two modes, chosen by the "iteFrom" extra that start
 * puts on the intent. In mode 0 it fetches summary counts through GatewayApi, fills the summary
 * text views, and pages between two StatisticsFragment tabs of types 0 and 1. Any other mode hides
 * the toolbar, tabs and summary, shows a search bar and holds a single StatisticsFragment of type
 * 2. A search keyword is posted as a WelfareEvent on the default EventBus rather than handed to a
 * fragment directly. In mode 0 the menu button opens a second instance of this screen in mode 1
 * for the same discount id.
 */
package com.ixbeto.ynfl.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.h;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.base.adapter.TabPagerAdapter;
import com.ixbeto.ynfl.base.activity.BaseFragmentActivityWithSupport;
import com.ixbeto.ynfl.databinding.ActivityDataPreviewBinding;
import com.ixbeto.ynfl.event.WelfareEvent;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.entity.ShopReceivedUsersBean;
import com.ixbeto.ynfl.mvvm.BaseViewModel;
import com.ixbeto.ynfl.remote.api.GatewayApi;
import com.ixbeto.ynfl.ui.fragment.StatisticsFragment;
import com.ixbeto.ynfl.utils.ToolUtils;
import com.ixbeto.ynfl.weight.CategoryPopup;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 核销预览 界面
 */
public class WelfareStatisticsAc extends BaseFragmentActivityWithSupport<BaseViewModel, ActivityDataPreviewBinding> {

    /**
     * Filled with fragments in initData before it is handed to CategoryPopup together with titles.
     */
    private TabPagerAdapter adapter;
    private GatewayApi statisticsApi;
    private String discountId;
    /**
     * Tab titles kept index-aligned with the fragments added to adapter: two entries in mode 0 and
     * one otherwise.
     */
    private List<String> titles = new ArrayList<>();
    private int from;

    /**
     * initData reads both extras back under these same keys, so renaming a key here needs the
     * matching change there.
     */
    public static void start(Context context, int from, String id) {
        Intent intent = new Intent(context, WelfareStatisticsAc.class);
        intent.putExtra("iteFrom", from);
        intent.putExtra("DiscountId", id);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_data_preview;
    }

    @Override
    protected void bindViewModel(ActivityDataPreviewBinding binding, BaseViewModel viewModel) {

    }

    @Override
    protected BaseViewModel createViewModel() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        discountId = getIntent().getStringExtra("DiscountId");
        // A missing extra yields 0, so callers that omit it get the statistics mode.
        from = getIntent().getIntExtra("iteFrom", 0);
        h.a(this).a(R.color.white).c(true).b(true).a();
        adapter = new TabPagerAdapter(getSupportFragmentManager());
        if (from == 0) {
            // The API object is created only in mode 0; in the search mode statisticsApi stays
            // null and loadStatistics is not reached.
            statisticsApi = new GatewayApi();
            loadStatistics();
            binding.titleBar.toolbar.setVisibility(View.VISIBLE);
            binding.titleBar.toolbar.setNavigationOnClickListener(this::onNavBack);
            binding.titleBar.menuButton.setVisibility(View.VISIBLE);
            binding.titleBar.menuButton.setOnClickListener(this::openUsedList);
            binding.titleBar.titleText.setText("福利核销统计");

            titles.add("已核销");
            titles.add("未核销");

            // Type 0 pairs with "已核销" and type 1 with "未核销"; titles.get(i) keeps each title at the
            // index of its fragment.
            adapter.addFragment(StatisticsFragment.newInstance(0, discountId), titles.get(0));
            adapter.addFragment(StatisticsFragment.newInstance(1, discountId), titles.get(1));
        } else {
            binding.titleBar.toolbar.setVisibility(View.GONE);
            binding.tabLayout.setVisibility(View.GONE);
            binding.summaryLayout.setVisibility(View.GONE);
            binding.searchLayout.setVisibility(View.VISIBLE);

            titles.add("全部");
            // Type 2 appears only in the search mode, under the single title "全部".
            adapter.addFragment(StatisticsFragment.newInstance(2, discountId), titles.get(0));
            binding.backButton.setOnClickListener(this::onSecondaryBack);
            binding.searchButton.setOnClickListener(this::onSearchClick);
        }

        // Built after both branches, so it receives the final adapter contents and titles in
        // either mode; the tab layout is passed even when it has been hidden.
        CategoryPopup popup = new CategoryPopup(activity, adapter, titles, binding.tabLayout, binding.viewPager);
        popup.init();

        // Registered in both modes, although the search input is only made visible in the non-zero
        // mode.
        binding.searchInput.setOnEditorActionListener(this::onSearchEditorAction);
    }

    private void onNavBack(View view) {
        finishCurrentActivity();
    }

    private void openUsedList(View view) {
        // Reopens this activity with mode 1, stacking the search view over the statistics view for
        // the same discount.
        WelfareStatisticsAc.start(activity, 1, discountId);
    }

    private void onSecondaryBack(View view) {
        finishCurrentActivity();
    }

    /**
     * Hides the keyboard first, then trims the input. An empty or whitespace-only keyword shows a
     * toast and posts nothing. The keyboard search action below runs the same steps.
     */
    private void onSearchClick(View view) {
        ToolUtils.hidePan(binding.searchInput, activity);
        String keyWord = binding.searchInput.getText().toString().trim();
        if (TextUtils.isEmpty(keyWord)) {
            ToastUtils.showShort("请输入搜索内容");
        } else {
            WelfareEvent event = new WelfareEvent();
            event.type = 1;
            event.keyWord = keyWord;
            EventBus.getDefault().post(event);
        }
    }

    /**
     * Handles only IME_ACTION_SEARCH and returns true to consume it; any other action returns
     * false so the default editor handling continues. Example: pressing search with "  abc " posts
     * a WelfareEvent with type 1 and keyWord "abc".
     */
    private boolean onSearchEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            ToolUtils.hidePan(binding.searchInput, activity);
            String keyWord = binding.searchInput.getText().toString().trim();
            if (TextUtils.isEmpty(keyWord)) {
                ToastUtils.showShort("请输入搜索内容");
            } else {
                WelfareEvent welfareEvent = new WelfareEvent();
                welfareEvent.type = 1;
                welfareEvent.keyWord = keyWord;
                EventBus.getDefault().post(welfareEvent);
            }
            return true;
        }
        return false;
    }


    /**
     * 加载预览数据
     */
    private void loadStatistics() {
        // The ProgressSubscriber wraps the callback together with the activity. onNext gets a raw
        // object and casts it to ResultObBean before binding, while a failed call only shows its
        // message as a toast.
        statisticsApi.fetchShopReceivedUser(discountId, new ProgressSubscriber<ResultObBean<ShopReceivedUsersBean>>(new ApiCallback() {
            @Override
            public void onNext(Object o) {
                bindStatistics((ResultObBean) o);
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        }, activity));
    }

    /**
     * 展示统计数据
     */
    private void bindStatistics(ResultObBean<ShopReceivedUsersBean> bean) {
        // When the status is false nothing is updated, so the summary views keep whatever text the
        // layout gave them.
        if (bean.getStatus()){
            binding.totalCountText.setText("福利总量:"+bean.getData().TotalCount);//福利总量
            binding.receiveCountText.setText("领取总量:"+bean.getData().ReceiveCount);//领取总量
            binding.normalReceiveText.setText("普通领取:"+bean.getData().NormalReceiveCount);//普通领取
            binding.sharedReceiveText.setText("分享领取:"+bean.getData().SharedReceiveCount);//分享领取

            binding.validCountText.setText("核销总量:"+bean.getData().ValidCount);//核销总量
            binding.normalValidText.setText("普通核销:"+bean.getData().NormalValidCount);//普通核销
            binding.sharedValidText.setText("分享核销:"+bean.getData().SharedValidCount);//分享核销
        }
    }

}
