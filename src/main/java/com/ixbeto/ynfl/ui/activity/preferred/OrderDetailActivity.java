/*
 * Shows one e-commerce order, fetched by the id taken from the starting intent, and offers to
 * cancel it. The same FanGatewayApi instance and orderId serve both the load and the cancel.
 * loadOrder fills the views through showOrder. A successful cancel sets the result and calls
 * loadOrder again, so the screen shows the server's new state, including whether the cancel button
 * still shows. A failure of either call only raises a toast and leaves the current views as they
 * are.
 */
package com.ixbeto.ynfl.ui.activity.preferred;

import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.adapter.SpuOrderDetailKeyValueAdapter;
import com.ixbeto.ynfl.api.FanGatewayApi;
import com.ixbeto.ynfl.base.activity.BaseActivityWithHeader;
import com.ixbeto.ynfl.databinding.AcOrderDetailBinding;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.entity.SpuOrderDetailEntity;
import com.ixbeto.ynfl.utils.GlideLoader;
import com.ixbeto.ynfl.utils.MyBigDecimal;

/**
 * E-commerce (picks) order, started with its order id ("id"): state, receiver, product, the
 * order's key/value lines, and cancelling while the order allows it. A cancel sets RESULT_OK so
 * the order list reloads.
 */
public class OrderDetailActivity extends BaseActivityWithHeader<ViewModel, AcOrderDetailBinding> {
    private FanGatewayApi api;
    private SpuOrderDetailKeyValueAdapter keyValueAdapter;
    /**
     * Read once in initView from the "id" extra; getStringExtra gives null when the caller put
     * none, and the value is sent as is to both requests.
     */
    private String orderId;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_order_detail;
    }

    @Override
    protected ViewModel createViewModel() {
        return null;
    }

    @Override
    protected void bindViewModel(AcOrderDetailBinding binding, ViewModel viewModel) {
    }

    @Override
    protected void initView() {
        setTitle("订单详情");
        api = new FanGatewayApi();
        orderId = getIntent().getStringExtra("id");
        keyValueAdapter = new SpuOrderDetailKeyValueAdapter(R.layout.item_order_key_value);
        binding.rvKeyValue.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off for the key/value list, so it does not take part in
        // nested scrolling with a parent.
        binding.rvKeyValue.setNestedScrollingEnabled(false);
        binding.rvKeyValue.setAdapter(keyValueAdapter);
        // The listener is set before the first load; the cancel button's visibility is decided
        // only later, by showOrder.
        binding.tvCancel.setOnClickListener(this::onCancelClick);
        loadOrder();
    }

    private void loadOrder() {
        api.getSpuOrderDetail(orderId, new ProgressSubscriber<ResultObBean<SpuOrderDetailEntity>>(new ApiCallback() {
            @Override
            public void onNext(Object o) {
                ResultObBean<SpuOrderDetailEntity> result = (ResultObBean<SpuOrderDetailEntity>) o;
                // Success needs both a true status and a non-null body; otherwise the server's
                // message is toasted and nothing on screen changes.
                if (result.getStatus() && result.getData() != null) {
                    showOrder(result.getData());
                } else {
                    ToastUtils.showShort(result.getStatusMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        }, this));
    }

    private void showOrder(SpuOrderDetailEntity order) {
        binding.tvStatus.setText(order.getStatusDesc());
        binding.tvRecvName.setText(order.getRecvUserName() + "  " + order.getRecvMobile());
        binding.tvRecvAddress.setText(order.getRecvAddress());
        GlideLoader.loadImage(this, order.getProductImage(), binding.ivProduct);
        binding.tvProductName.setText(order.getProductName());
        binding.tvPayMoney.setText("实付¥" + MyBigDecimal.BigDecimal(order.getPayMoney()));
        keyValueAdapter.setNewData(order.getKeyValue());
        // The button shows only when showCancel is exactly 1. Because each successful cancel
        // reloads the order, the server's answer decides whether it stays.
        binding.tvCancel.setVisibility(order.getShowCancel() == 1 ? View.VISIBLE : View.GONE);
    }

    private void onCancelClick(View view) {
        api.cancelSpuOrder(orderId, new ProgressSubscriber<ResultObBean>(new ApiCallback() {
            @Override
            public void onNext(Object o) {
                ResultObBean result = (ResultObBean) o;
                if (result.getStatus()) {
                    ToastUtils.showShort("订单已取消");
                    // RESULT_OK is set before the reload, so the caller sees the change even if
                    // the user leaves before the reload finishes; a failed cancel leaves the
                    // result untouched.
                    setResult(RESULT_OK);
                    loadOrder();
                } else {
                    ToastUtils.showShort(result.getStatusMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        }, this));
    }
}
