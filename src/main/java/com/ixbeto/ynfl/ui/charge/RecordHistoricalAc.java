/*
 * Shows the user's paged top-up order history with pull-to-refresh and load-more, and lets each
 * row be cancelled, paid, or have its order id copied. pageIndex is the shared cursor: refreshes
 * and reloads after an action reset it to 0 so results replace the list, load-more increments it
 * so results are appended, and failed loads roll it back. clickIndex carries the tapped row from
 * the click handler to the later cancel request. A WePayEvent subscriber, registered in initView
 * and unregistered in onDestroy, reloads the list after a payment.
 */
package com.ixbeto.ynfl.ui.charge;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.api.FanGatewayApi;
import com.ixbeto.ynfl.base.activity.BaseActivityWithHeader;
import com.ixbeto.ynfl.databinding.ActivityHistoricalRecordBinding;
import com.ixbeto.ynfl.dialog.PhoneDialog;
import com.ixbeto.ynfl.entity.ResultBean;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.entity.WePayEvent;
import com.ixbeto.ynfl.event.ChargeEvent;
import com.ixbeto.ynfl.event.UserInfoRefreshEvent;
import com.ixbeto.ynfl.ui.charge.adapter.HistoryRecordAdapter;
import com.ixbeto.ynfl.ui.charge.bean.ChareEntity;
import com.ixbeto.ynfl.utils.DialogUtils;
import com.ixbeto.ynfl.utils.PayUtils;
import com.ixbeto.ynfl.utils.ToolUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecordHistoricalAc extends BaseActivityWithHeader<ViewModel, ActivityHistoricalRecordBinding> {

    private HistoryRecordAdapter adapter;
    private int pageIndex = 0;
    private FanGatewayApi presenter;

    public static void start(Context context) {
        Intent starter = new Intent(context, RecordHistoricalAc.class);
        context.startActivity(starter);
    }

    @Override
    protected void bindViewModel(ActivityHistoricalRecordBinding bind, ViewModel viewModel) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_historical_record;
    }

    @Override
    protected ViewModel createViewModel() {
        return null;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        setTitle("充值记录");
        // -1 equals Activity.RESULT_OK; it is set up front, so the caller gets it however this
        // screen is closed.
        setResult(-1);
        presenter = new FanGatewayApi();

        // Starts with no data; finishRefresh decides after each load whether the list or emptyView
        // is shown.
        adapter = new HistoryRecordAdapter(null);
        binding.content.recyclerView.setAdapter(adapter);

        SpanUtils.with(binding.hotlineText)
                .a("如果您对记录有任何疑问，请联系客服").a(ColorUtils.getColor(R.color.color_999999))
                .a(" 400 000 0001").a(Color.parseColor("#0089FF"))
                .c();

        binding.hotlineText.setOnClickListener(this::onNavigationClick);

        // Only this first load passes true for both ProgressSubscriber flags; loads started by
        // gestures or events pass false.
        loadRecords(true);

        binding.content.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request; loadRecords steps it back if that page fails.
                pageIndex++;
                loadRecords(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 0;
                loadRecords(false);
            }
        });

        adapter.setOnItemChildClickListener(this::onItemChildClick);
    }


    private void onNavigationClick(View view) {

        new XPopup.Builder(activity).popupAnimation(PopupAnimation.TranslateFromBottom)
                .asCustom(new PhoneDialog(activity, "400 000 0002"))
                .show();
    }

    /**
     * Kept because the cancel confirmation runs later with no position argument; cancelOrder reads
     * the row through it.
     */
    private int clickIndex;

    private void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        clickIndex = i;
        switch (view.getId()) {
            case R.id.order_item_cancle:
                DialogUtils.getInstance().showCanclelog(activity,this::confirmCancel);
                break;
            case R.id.order_item_pay:
                // On success the result screen opens and this screen closes; on failure only a
                // toast is shown and the list is left as is.
                PayUtils.getInstance().payNewDialog(activity, adapter.getItem(clickIndex).OrderId, 0, new PayUtils.POrderCallBack() {
                    @Override
                    public void onSuccess(String outTradeNo) {
                        CharePayResultAc.start(activity);
                        finishCurrentActivity();
                    }

                    @Override
                    public void onError(int errorNo) {
                        ToastUtils.showShort("支付失败");
                    }
                });
                break;
            case R.id.tv_copy:
                ToolUtils.copy(activity, adapter.getItem(i).OrderId);
                ToastUtils.showShort("复制成功！");
                break;
        }
    }

    private void confirmCancel() {
        cancelOrder();
    }

    private void cancelOrder() {
        // On a true status a ChargeEvent is posted for any subscribers and the list is reloaded
        // from page 0; a false status only shows the server's message.
        presenter.cancelOrder(adapter.getItem(clickIndex).OrderId, new ProgressSubscriber<ResultObBean>(new ApiCallback<ResultObBean>() {

            @Override
            public void onNext(ResultObBean result) {
                if (result.getStatus()) {
                    EventBus.getDefault().post(new ChargeEvent());
                    pageIndex = 0;
                    loadRecords(false);
                } else {
                    ToastUtils.showShort(result.getStatusMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showShort("网络错误");
            }

        }, activity));
    }

    private void loadRecords(boolean isLoading) {
        presenter.fetchChargeList(String.valueOf(pageIndex), new ProgressSubscriber<ResultBean<ChareEntity>>(new ApiCallback<ResultBean<ChareEntity>>() {
            @Override
            public void onNext(ResultBean<ChareEntity> result) {
                if (result.getStatus()) {
                    // Example: pageIndex 0 replaces the list and pageIndex 2 appends to it; if
                    // page 2 fails, pageIndex drops back to 1, so the next load-more asks for page
                    // 2 again.
                    if (pageIndex == 0) {
                        adapter.setNewData(result.getData());
                    } else {
                        adapter.addData(result.getData());
                    }
                } else if (pageIndex > 0) {
                    // Page 0 is never decremented, so pageIndex stays non-negative.
                    pageIndex--;
                }
                finishRefresh();
            }

            @Override
            public void onError(int code, String msg) {
                if (pageIndex > 0) {
                    pageIndex--;
                }
                finishRefresh();
            }
        }, activity, isLoading, isLoading));
    }

    /**
     * Called after every load, successful or not; an empty adapter hides the RecyclerView and
     * shows emptyView.
     */
    private void finishRefresh() {
        binding.content.refreshLayout.c();
        binding.content.refreshLayout.b();
        if (CollectionUtils.isNotEmpty(adapter.getData())) {
            binding.content.recyclerView.setVisibility(View.VISIBLE);
            binding.content.emptyView.setVisibility(View.GONE);
        } else {
            binding.content.recyclerView.setVisibility(View.GONE);
            binding.content.emptyView.setVisibility(View.VISIBLE);
        }
    }

    //收到支付结果后刷新用户信息和记录列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payStateEventBus(WePayEvent refreshEvent) {
        // MainChargeAc ignores WePayEvent while this screen is on top, so this subscriber handles
        // it then by posting UserInfoRefreshEvent and reloading from page 0.
        EventBus.getDefault().post(new UserInfoRefreshEvent());
        pageIndex = 0;
        loadRecords(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
