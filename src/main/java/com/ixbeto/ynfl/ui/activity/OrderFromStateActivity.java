/*
 * initView builds the three lists, hooks the copy button on the code rows and requests the order.
 * When the reply is accepted with data, showOrder fills the header and replaces all three lists at
 * once. Every failure only shows a toast, leaving the page empty.
 */
package com.ixbeto.ynfl.ui.activity;

import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.adapter.OrderDetailKeyValueAdapter;
import com.ixbeto.ynfl.adapter.SingleCodeAdapter;
import com.ixbeto.ynfl.adapter.StoresAdapter;
import com.ixbeto.ynfl.api.FanGatewayApi;
import com.ixbeto.ynfl.base.activity.BaseActivityWithHeader;
import com.ixbeto.ynfl.databinding.ActivityOrderFormStateBinding;
import com.ixbeto.ynfl.entity.MyOderDetailBean;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.utils.GlideLoader;
import com.ixbeto.ynfl.utils.MyBigDecimal;
import com.ixbeto.ynfl.utils.ToolUtils;

/**
 * Local-life (group buy) order, started with its order id ("id"): state, product, the codes to
 * show at the store (copyable), the order's key/value lines and the stores it is valid in.
 */
public class OrderFromStateActivity extends BaseActivityWithHeader<ViewModel, ActivityOrderFormStateBinding> {
    /**
     * The three adapters are created in initView and refilled only by showOrder.
     */
    private SingleCodeAdapter codeAdapter;
    private OrderDetailKeyValueAdapter keyValueAdapter;
    private StoresAdapter storesAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_form_state;
    }

    @Override
    protected ViewModel createViewModel() {
        // No view model: the screen requests the order itself, and bindViewModel is empty.
        return null;
    }

    @Override
    protected void bindViewModel(ActivityOrderFormStateBinding binding, ViewModel viewModel) {
    }

    @Override
    protected void initView() {
        setTitle("订单详情");
        codeAdapter = new SingleCodeAdapter(null);
        keyValueAdapter = new OrderDetailKeyValueAdapter(R.layout.item_order_key_value);
        storesAdapter = new StoresAdapter(R.layout.item_order_store);
        setUp(binding.rvCodes, codeAdapter);
        setUp(binding.rvKeyValue, keyValueAdapter);
        setUp(binding.rvStores, storesAdapter);
        codeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_copy) {
                    // Items of the code list are strings; the one at the tapped position goes to
                    // the clipboard.
                    ToolUtils.copy(OrderFromStateActivity.this, (String) codeAdapter.getItem(position));
                    ToastUtils.showShort("复制成功！");
                }
            }
        });
        // The id comes only from the start intent and is passed on as it is, null included.
        loadOrder(getIntent().getStringExtra("id"));
    }

    private void setUp(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // With nested scrolling off, each list scrolls with the page around it instead of on its
        // own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    private void loadOrder(String orderId) {
        new FanGatewayApi().getOrderDetail(orderId, new ProgressSubscriber<ResultObBean<MyOderDetailBean>>(new ApiCallback() {
            @Override
            public void onNext(Object o) {
                ResultObBean<MyOderDetailBean> result = (ResultObBean<MyOderDetailBean>) o;
                // Both a true status and data are needed; with status true but no data, the toast
                // shows whatever message came back.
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

    private void showOrder(MyOderDetailBean order) {
        binding.tvStatus.setText(order.StatusDesc);
        GlideLoader.loadImage(this, order.ProductImage, binding.ivProduct);
        binding.tvProductName.setText(order.ProductName);
        // The paid amount is formatted by MyBigDecimal.BigDecimal before the label is put in
        // front.
        binding.tvPayMoney.setText("实付¥" + MyBigDecimal.BigDecimal(order.PayMoney));
        // setNewData replaces each list's contents, so a second load would not append.
        codeAdapter.setNewData(order.Codes);
        keyValueAdapter.setNewData(order.KeyValueList);
        storesAdapter.setNewData(order.Stores);
    }
}
