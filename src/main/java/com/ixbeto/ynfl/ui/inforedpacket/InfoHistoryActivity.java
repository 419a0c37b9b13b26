/*
 * Shows the user's paged history of info items fetched by fetchInfoPageSimple, with a total shown
 * above the list. pageIndex is the shared page cursor: refresh resets it to 0, load-more raises it
 * before calling loadHistory, and a failed later page rolls it back so the same page is requested
 * next time.
 */
package com.ixbeto.ynfl.ui.inforedpacket;

import android.view.ViewGroup;

import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.ToastUtils;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.adapter.HistoryAdapter;
import com.ixbeto.ynfl.api.FanGatewayApi;
import com.ixbeto.ynfl.base.activity.BaseActivityWithHeader;
import com.ixbeto.ynfl.databinding.ActivityInfoHistoryBinding;
import com.ixbeto.ynfl.entity.InfoBean;
import com.ixbeto.ynfl.entity.ResultBean;

public class InfoHistoryActivity extends BaseActivityWithHeader<ViewModel, ActivityInfoHistoryBinding> {
    private HistoryAdapter historyAdapter;

    private FanGatewayApi infoRepository;

    public int pageIndex = 0;

    @Override
    protected void initView() {
        setTitle("领取详情");

        infoRepository = new FanGatewayApi();
        historyAdapter = new HistoryAdapter(null);
        binding.rvHistory.setAdapter(historyAdapter);
        // The adapter shows layout_empty, inflated against the recycler's parent, while it has no
        // rows, so no separate empty toggling is needed here.
        historyAdapter.setEmptyView(R.layout.layout_empty, (ViewGroup) binding.rvHistory.getParent());


        // The first page loads before the refresh listener is attached; pageIndex is still 0 here.
        loadHistory(false);

        binding.refreshLayout.a(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageIndex++;
                loadHistory(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 0;
                loadHistory(false);
            }
        });
    }

    private void loadHistory(boolean isShowLoading) {
        infoRepository.fetchInfoPageSimple(pageIndex, new ProgressSubscriber<>(new ApiCallback<ResultBean<InfoBean>>() {
            @Override
            public void onNext(ResultBean<InfoBean> result) {
                if (result.getStatus()) {
                    if (pageIndex == 0) {
                        // Only page 0 updates the total, taken from the response's result value.
                        binding.tvTotal.setText(result.getResultValue());
                        historyAdapter.setNewData(result.getData());
                    } else {
                        historyAdapter.addData(result.getData());
                    }
                } else if (pageIndex > 0) {
                    pageIndex--;
                }
                // Both callbacks end with the same two refresh-layout calls whatever the outcome.
                binding.refreshLayout.c();
                binding.refreshLayout.b();
            }

            @Override
            public void onError(int code, String msg) {
                if (pageIndex > 0) {
                    pageIndex--;
                }
                binding.refreshLayout.c();
                binding.refreshLayout.b();
                ToastUtils.showShort(msg);
            }
        }, activity, isShowLoading, isShowLoading));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_info_history;
    }

    @Override
    protected void bindViewModel(ActivityInfoHistoryBinding binding, ViewModel viewModel) {

    }

    @Override
    protected ViewModel createViewModel() {
        return null;
    }


}
