/*
 * Shows receive details for one info id. loadStatus fetches the summary (amount, count, range,
 * refund, received totals) through fetchInfoExtra, while loadList pages through receivers with
 * fetchInfoByCode using pageIndex. The refresh layout drives paging: load-more advances pageIndex,
 * refresh resets it to 0, and both also reload the summary. Every list response, success or error,
 * ends in finishRefresh, which toggles the empty layout from the adapter's full data.
 */
package com.ixbeto.ynfl.ui.inforedpacket;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.adapter.ReceiveStatusAdapter;
import com.ixbeto.ynfl.api.FanGatewayApi;
import com.ixbeto.ynfl.base.activity.BaseActivityWithHeader;
import com.ixbeto.ynfl.databinding.ActivityInfoGetStatusBinding;
import com.ixbeto.ynfl.entity.InfoBean;
import com.ixbeto.ynfl.entity.ResultBean;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.utils.DensityUtil;

public class InfoGetStatusActivity extends BaseActivityWithHeader<ViewModel, ActivityInfoGetStatusBinding> {
    private ReceiveStatusAdapter statusAdapter;
    private FanGatewayApi infoRepository;

    /**
     * Zero-based page requested next by loadList; raised before a load-more request and lowered
     * again if that request errors.
     */
    public int pageIndex = 0;

    private String infoId;

    public static void start(Context context, String infoId) {
        Intent starter = new Intent(context, InfoGetStatusActivity.class);
        starter.putExtra("id", infoId);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_info_get_status;
    }

    @Override
    protected void initView() {
        setTitle("领取详情");

        infoRepository = new FanGatewayApi();
        infoId = getIntent().getStringExtra("id");

        statusAdapter = new ReceiveStatusAdapter(null);
        binding.rvReceive.setAdapter(statusAdapter);

        // The summary and first page are requested independently, so their responses can arrive in
        // either order.
        loadStatus();
        initRefresh();
        loadList(false);
    }

    private void loadStatus() {
        infoRepository.fetchInfoExtra(infoId, new ProgressSubscriber<>(new ApiCallback<ResultObBean<InfoBean>>() {
            @Override
            public void onNext(ResultObBean<InfoBean> result) {
                if (result.getStatus()) {
                    binding.tvMoney.setText(result.getData().Money);
                    binding.tvCount.setText(result.getData().Count + "个");

                    binding.tvRange.setText(result.getData().RangeNames);
                    // RefundStatus 0 hides both the refund row and its amount; any other value
                    // shows them. The amount text is set in either case.
                    binding.layoutRefund.setVisibility(result.getData().RefundStatus == 0 ? View.GONE : View.VISIBLE);
                    binding.tvRefundMoney.setVisibility(result.getData().RefundStatus == 0 ? View.GONE : View.VISIBLE);


                    binding.tvRefundMoney.setText(result.getData().RefundMoney + "元");

                    // The receive label combines the received count and amount, e.g. 3 and 12.5
                    // give " 3人领取 共计12.5元" after "领取情况".
                    SpanUtils.a(binding.tvReceiveInfo)
                            .a("领取情况")
                            .a(Color.BLACK)
                            .b(DensityUtil.dp2px(16f))
                            .a(" " + result.getData().ReceivedCount + "人领取 共计" + result.getData().ReceivedMoney + "元")
                            .a(Color.parseColor("#666666"))
                            .b(DensityUtil.dp2px(12f)).c();

                } else {
                    ToastUtils.showShort(result.getStatusMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        }, activity));
    }

    private void initRefresh() {
        binding.refreshLayout.a(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageIndex is raised before loadList because the request reads the field, not a
                // parameter.
                pageIndex++;
                loadList(false);
                loadStatus();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 0 makes the response replace the adapter data instead of appending.
                pageIndex = 0;
                loadList(false);
                loadStatus();
                loadStatus();
            }
        });
    }

    private void loadList(boolean isShowLoading) {
        infoRepository.fetchInfoByCode(infoId, pageIndex, new ProgressSubscriber<>(new ApiCallback<ResultBean<InfoBean>>() {
            @Override
            public void onNext(ResultBean<InfoBean> result) {
                if (result.getStatus()) {
                    // The callback reads pageIndex when the response arrives, so page 0 replaces
                    // the rows and any later page appends to them.
                    if (pageIndex == 0) {
                        statusAdapter.setNewData(result.getData());
                    } else {
                        statusAdapter.addData(result.getData());
                    }
                }

                finishRefresh();
            }

            @Override
            public void onError(int code, String msg) {
                // Rolling back keeps a failed page retryable: if page 2 fails, pageIndex returns
                // to 1 and the next load-more asks for 2 again; page 0 is never decremented below
                // zero.
                if (pageIndex > 0) {
                    pageIndex--;
                }
                finishRefresh();
                ToastUtils.showShort(msg);
            }
        }, activity, isShowLoading, isShowLoading));
    }



    /**
     * After the two refresh-layout calls, the empty layout is chosen from all rows the adapter
     * holds, not from the last page, so an empty later page still leaves earlier rows visible.
     */
    private void finishRefresh() {
        binding.refreshLayout.c();
        binding.refreshLayout.b();

        // isNotEmpty is false for both null and empty data.
        if (CollectionUtils.isNotEmpty(statusAdapter.getData())) {
            binding.layoutEmpty.setVisibility(View.GONE);
            binding.rvReceive.setVisibility(View.VISIBLE);
        } else {
            binding.layoutEmpty.setVisibility(View.VISIBLE);
            binding.rvReceive.setVisibility(View.GONE);
        }
    }

    @Override
    protected void bindViewModel(ActivityInfoGetStatusBinding binding, ViewModel viewModel) {

    }

    @Override
    protected ViewModel createViewModel() {
        return null;
    }
}
