/*
 * Pages through the users who received one discount, filtered by a validity status and, for status
 * 2, by a search keyword. newInstance packs the status and discount id into arguments. initData
 * reads them, registers for EventBus and makes the first request with a progress indicator, and
 * later pages come from the refresh layout. Every response goes through handleResult or onError,
 * which stop the refresh animations and let updateEmptyState choose between the list and the empty
 * view from the adapter's rows.
 */
package com.ixbeto.ynfl.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.adapter.ReceivedUserAdapter;
import com.ixbeto.ynfl.api.FanGatewayApi;
import com.ixbeto.ynfl.base.fragment.lazy.LazyBindingFragment;
import com.ixbeto.ynfl.databinding.FragmentLookSendWelfareBinding;
import com.ixbeto.ynfl.entity.ResultBean;
import com.ixbeto.ynfl.entity.ShopReceivedUsersBean;
import com.ixbeto.ynfl.event.WelfareEvent;
import com.ixbeto.ynfl.mvvm.BaseViewModel;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.scwang.smartrefresh.layout.a.RefreshLayout;
import com.scwang.smartrefresh.layout.c.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 品牌优惠券 查看领取福利
 */
public class StatisticsFragment extends LazyBindingFragment<BaseViewModel, FragmentLookSendWelfareBinding> {
    private ReceivedUserAdapter adapter;
    /**
     * Zero-based page, starting at 0, shared by loadData, the refresh listeners and the event
     * handler.
     */
    private int page;

    private String discountId;
    private int validStatus;
    /**
     * Search keyword, null until a WelfareEvent sets it; once set, it stays applied to later
     * refreshes and pages.
     */
    private String keyword;
    private FanGatewayApi fanGatewayApi;

    public static StatisticsFragment newInstance(int validStatus, String discountId) {
        StatisticsFragment fragment = new StatisticsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("ValidStatus", validStatus);
        bundle.putString("DiscountId", discountId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View getLoadTargetView() {
        return null;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_look_send_welfare;
    }


    @Override
    protected void initData() {
        // The registration made here is matched by the unregister in onDestroy.
        EventBus.getDefault().register(this);
        validStatus = getArguments().getInt("ValidStatus", 0);
        discountId = getArguments().getString("DiscountId");
        fanGatewayApi = new FanGatewayApi();
        adapter = new ReceivedUserAdapter(null);
        binding.listLayout.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.listLayout.recyclerView.setAdapter(adapter);

        loadData(true);
    }

    private void loadData(boolean isShowLoading) {
        // the request swaps ValidStatus 0 and 1
        int status = validStatus;
        // Status 2 and any other value are sent unchanged, so validStatus 0 requests "1", 1
        // requests "0" and 2 requests "2".
        if (validStatus == 0) {
            status = 1;
        } else if (validStatus == 1) {
            status = 0;
        } else if (validStatus == 2) {
            status = 2;
        }
        // isShowLoading fills both of ProgressSubscriber's last two flags; it is true only for the
        // first load from initData.
        fanGatewayApi.fetchShopReceivedUsers(discountId, String.valueOf(status),
                keyword, page, new ProgressSubscriber<ResultBean<ShopReceivedUsersBean>>(new ApiCallback() {
                    @Override
                    public void onNext(Object o) {
                            handleResult((ResultBean) o);

                    }

                    public void handleResult(ResultBean<ShopReceivedUsersBean> result) {
                        binding.listLayout.refreshLayout.finishLoadMore();
                        binding.listLayout.refreshLayout.finishRefresh();
                        // Page 0 replaces the rows, and any later page is appended to them.
                        if (page == 0) {
                            adapter.setNewData(result.getData());
                        } else {
                            adapter.addData(result.getData());
                        }
                        updateEmptyState();
                    }


                    @Override
                    public void onError(int code, String msg) {
                        // Steps the page back so the next load-more asks for the failed page
                        // again, e.g. a failed page 3 returns the counter to 2. Existing rows are
                        // kept.
                        if (page > 0) {
                            page--;
                        }
                        binding.listLayout.refreshLayout.finishLoadMore();
                        binding.listLayout.refreshLayout.finishRefresh();
                        updateEmptyState();
                    }
                }, getActivity(), isShowLoading, isShowLoading));
    }

    private void updateEmptyState() {
        // Decides from the rows the adapter holds, not from the last response, so a failed later
        // page still shows the earlier rows.
        if (CollectionUtils.isNotEmpty(adapter.getData())) {
            binding.listLayout.recyclerView.setVisibility(View.VISIBLE);
            binding.listLayout.emptyView.setVisibility(View.GONE);
        } else {
            binding.listLayout.recyclerView.setVisibility(View.GONE);
            binding.listLayout.emptyView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void initListeners() {
        // Both gestures load without the progress indicator: load more asks for the next page, and
        // refresh starts again at page 0.
        binding.listLayout.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                loadData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 0;
                loadData(false);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WelfareEventBus(WelfareEvent event) {
        if (event.type == 1) {
            if (validStatus == 2) {
                keyword = event.keyWord;
                page = 0;
                loadData(false);
            }
        }
    }
}
