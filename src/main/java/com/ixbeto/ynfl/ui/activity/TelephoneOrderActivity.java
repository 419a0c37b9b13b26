/*
 * Lists recharge orders for the brand code passed in as "BrandCode", page by page, and lets the
 * user cancel, pay for or copy an order. Loads go through the view model's loadOrders with the
 * shared page field, and results return to onOrdersLoaded, which replaces the list for page 0 and
 * appends otherwise. Pull-to-refresh resets page to 0, load-more increments it, and a successful
 * cancel reloads from page 0. Cancelling calls a FanGatewayApi instance directly, while paying is
 * handed to PayUtils.
 */
package com.ixbeto.ynfl.ui.activity;

import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.a.a.c_2;
import com.lxj.xpopup.a_2.a_3;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.c.b_2;
import com.scwang.smartrefresh.layout.c.d_2;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.adapter.RechargeRecordAdapter;
import com.ixbeto.ynfl.base.activity.BaseActivityWithHeader;
import com.ixbeto.ynfl.databinding.ActivityTelephoneOrderBinding;
import com.ixbeto.ynfl.dialog.PhoneDialog;
import com.ixbeto.ynfl.entity.RechangerDetail;
import com.ixbeto.ynfl.entity.ResultBean;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.mvvm.viewmodel.ExchangeViewModel;
import com.ixbeto.ynfl.api.FanGatewayApi;
import com.ixbeto.ynfl.ui.charge.CharePayResultAc;
import com.ixbeto.ynfl.utils.DialogUtils;
import com.ixbeto.ynfl.utils.PayUtils;
import com.ixbeto.ynfl.utils.ToolUtils;

/**
 * 话费订单
 */
public class TelephoneOrderActivity extends BaseActivityWithHeader<ExchangeViewModel, ActivityTelephoneOrderBinding> {

    private FanGatewayApi orderRepository;
    private int page;
    private RechargeRecordAdapter orderAdapter;
    private String brandCode;


    @Override
    protected ExchangeViewModel createViewModel() {
        return ViewModelProviders.of(this).get(ExchangeViewModel.class);
    }

    @Override
    protected void bindViewModel(ActivityTelephoneOrderBinding binding, ExchangeViewModel exchangeViewModel) {
        // Sets the result code to -1, which is Activity.RESULT_OK, before anything loads, so the
        // caller receives that value when this screen returns.
        setResult(-1);
        orderRepository = new FanGatewayApi();
        setTitle("充值记录");
        SpanUtils.a(binding.tvTip).a("充值过程中遇到任何疑问,请联系客服").a("400 000 0000")
        .a(ColorUtils.getColor(R.color.colorAccent))
                .c();
        binding.tvContact.setOnClickListener(view -> onNavigationClick(view));
        // Results are routed to onOrdersLoaded together with this binding.
        exchangeViewModel.detailResult.a(this, resultBean -> onOrdersLoaded(binding, resultBean));
    }

    private void onNavigationClick(View view) {
        new a_3(activity)
                .a(com.lxj.xpopup.b.c_2.TranslateFromBottom)
                .a(new PhoneDialog(activity))
                .h();
    }

    /**
     * The two refresh-layout calls run for every result, null or not. A null result on a later
     * page steps page back by one, so the next load-more asks for the same page again: if page 3
     * fails, page returns to 2 and the next scroll requests 3. A null result for page 0 leaves the
     * list as it was.
     */
    private void onOrdersLoaded(ActivityTelephoneOrderBinding binding, ResultBean<RechangerDetail> resultBean) {
        binding.refreshLayout.b();
        binding.refreshLayout.c();
        if (resultBean != null) {
            if (page == 0) {
                orderAdapter.setNewData(resultBean.getData());
            } else {
                orderAdapter.addData(resultBean.getData());
            }
        } else if (page > 0) {
            page--;
        }
        updateEmptyView();
    }

    /**
     * Shows the empty placeholder instead of the list whenever the adapter holds no rows,
     * including after a failed first load.
     */
    private void updateEmptyView() {
        if (CollectionUtils.isEmpty(orderAdapter.getData())) {
            binding.llEmpty.setVisibility(View.VISIBLE);
            binding.rvOrder.setVisibility(View.GONE);
        } else {
            binding.llEmpty.setVisibility(View.GONE);
            binding.rvOrder.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initView() {
        // Requires the launching intent to carry extras with "BrandCode"; TelephoneActivity sends
        // it from its record button.
        brandCode = getIntent().getExtras().getString("BrandCode");
        orderAdapter = new RechargeRecordAdapter(null);
        binding.rvOrder.setAdapter(orderAdapter);
        // First load uses page 0, the field's default value.
        viewModel.loadOrders(brandCode, page);
        binding.refreshLayout.a((d_2) refreshLayout -> onRefreshOrders(refreshLayout));
        binding.refreshLayout.a((b_2) refreshLayout -> onLoadMoreOrders(refreshLayout));
        orderAdapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
    }


    private void onRefreshOrders(j refreshLayout) {
        page = 0;
        viewModel.loadOrders(brandCode, page);
    }

    private void onLoadMoreOrders(j refreshLayout) {
        page++;
        viewModel.loadOrders(brandCode, page);
    }

    private void onItemChildClick(com.chad.library.a.a.BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.order_item_cancle:
                DialogUtils.getInstance().showCancelOrder(activity, () -> confirmCancel(position));
                break;
            case R.id.order_item_pay:
                // Pays for the tapped order by its Id with type 0. On success it opens the payment
                // result screen and closes this list; on error it only shows a toast.
                PayUtils.getInstance().payNewDialog(activity, ((RechangerDetail) orderAdapter.getItem(position)).Id, 0, new PayUtils.POrderCallBack() {
                    @Override
                    public void onSuccess(String orderId) {
                        CharePayResultAc.start(activity);
                        finishCurrentActivity();
                    }

                    @Override
                    public void onError(int orderType) {
                        ToastUtils.showShort("支付失败");
                    }
                });
                break;
            case R.id.tv_order_copy:
                // Copies the tapped order's Id.
                ToolUtils.copy(activity, ((RechangerDetail) orderAdapter.getItem(position)).Id);
                ToastUtils.showShort("复制成功");
                break;
            default:
                break;
        }
    }

    private void confirmCancel(int position) {
        cancelOrder(position);
    }

    /**
     * Cancels the tapped order by its Id. A true status reloads the list from page 0, a false
     * status shows the server message, and network errors only show a toast.
     */
    private void cancelOrder(int position) {
        orderRepository.cancelOrder(((RechangerDetail) orderAdapter.getItem(position)).Id, new ProgressSubscriber<ResultObBean>(new ApiCallback() {
            @Override
            public void onNext(Object o) {
                handleResult((ResultObBean) o);
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showShort("网络错误");
            }

            public void handleResult(ResultObBean resultBean) {
                if (resultBean.getStatus()) {
                    page = 0;
                    viewModel.loadOrders(brandCode, page);
                } else {
                    ToastUtils.showShort(resultBean.getStatusMessage());
                }
            }
        }, activity));
    }




    @Override
    protected int getLayoutId() {
        return R.layout.activity_telephone_order;
    }
}
