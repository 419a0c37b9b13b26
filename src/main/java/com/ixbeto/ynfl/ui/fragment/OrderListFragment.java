/*
 * Lists the user's orders for one status tab, fetched from FanGatewayApi 20 at a time, with
 * pull-to-refresh, load-more, keyword search and per-order actions. The page field is shared
 * state: every reload sets it to 0 before loadOrders, load-more increases it, and a failed request
 * steps it back. Search keywords, tab switches and payment results arrive over EventBus, which
 * initViews registers and onDestroy unregisters. Order actions lead to payOrder, to
 * showDeleteDialog (which then calls cancelOrder or deleteOrder) or to a phone dialog. Tapping an
 * order opens a detail screen, and returning from it reloads the list.
 */
package com.ixbeto.ynfl.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.adapter.MyOrderAdapter;
import com.ixbeto.ynfl.api.FanGatewayApi;
import com.ixbeto.ynfl.base.fragment.lazy.LazyBindingFragment;
import com.ixbeto.ynfl.databinding.FragmentMyOrderBinding;
import com.ixbeto.ynfl.dialog.MyOrderDeleteDialog;
import com.ixbeto.ynfl.entity.EventBusBean;
import com.ixbeto.ynfl.entity.MyOrderListBean;
import com.ixbeto.ynfl.entity.ResultBean;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.entity.SearchOrderBean;
import com.ixbeto.ynfl.mvvm.BaseViewModel;
import com.ixbeto.ynfl.ui.activity.MyOrderActivity;
import com.ixbeto.ynfl.ui.activity.OrderFromStateActivity;
import com.ixbeto.ynfl.ui.activity.preferred.OrderDetailActivity;
import com.ixbeto.ynfl.utils.CallPhoneDialog;
import com.ixbeto.ynfl.utils.DialogUtils;
import com.ixbeto.ynfl.utils.PayUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderListFragment extends LazyBindingFragment<BaseViewModel, FragmentMyOrderBinding> {

    /**
     * Zero-based page sent to fetchMyOrderList. With 0 the answer replaces the list; with a higher
     * value it is appended.
     */
    private int page = 0;
    private int orderStatus;
    private MyOrderAdapter orderAdapter;
    private EditText searchEdit;
    private TextView searchButton;
    private BasePopupView popupView;
    /**
     * Last search text from SearchNameEventBus. Refresh, paging and every reload pass it on, so
     * results stay filtered.
     */
    private String keyword = "";

    private FanGatewayApi api;

    public static OrderListFragment newInstance(String type, int orderStatus) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle b = new Bundle();
        b.putString("type", type);
        b.putInt("OrderStatus", orderStatus);
        fragment.setArguments(b);
        return fragment;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SearchNameEventBus(SearchOrderBean bean) {
        keyword = bean.getName();
        page = 0;

        loadOrders(keyword);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_order;
    }

    @Override
    protected View getLoadTargetView() {
        return null;
    }

    @Override
    protected void initViews() {
        api = new FanGatewayApi();
        // Registered here and unregistered in onDestroy; events posted before initViews runs are
        // not received.
        EventBus.getDefault().register(this);
        binding.recyclerView.setLayoutManager(
                new LinearLayoutManager(getActivity()));
        orderAdapter = new MyOrderAdapter(R.layout.adapter_my_order);

        View view = View.inflate(getActivity(), R.layout.adapter_no_data, null);
        // The empty view appears whenever the adapter holds no orders, for example after page 0
        // comes back empty.
        orderAdapter.setEmptyView(view);
        binding.recyclerView.setAdapter(orderAdapter);
        loadOrders(keyword);

        // The search views belong to the host activity, so the host must be a MyOrderActivity, or
        // this cast throws.
        MyOrderActivity activity = (MyOrderActivity) getActivity();
        searchEdit = activity.findViewById(R.id.et_search_order);
        searchButton = activity.findViewById(R.id.tv_search);
    }

    @Override
    protected void initData() {

    }

    /**
     * On success the list reloads from page 0 so the paid order shows its new state. Error code 3
     * opens a charge dialog, and any other code shows a failure toast.
     */
    private void payOrder(String orderId) {
        PayUtils.getInstance().payTheLifeDialog(context, orderId, 1, new PayUtils.POrderCallBack() {
            @Override
            public void onSuccess(String msg) {
                ToastUtils.showShort("支付成功");
                page = 0;
                loadOrders(keyword);
            }

            @Override
            public void onError(int code) {
                if (code == 3) {
                    DialogUtils.getInstance().payChareDialog(context, () -> {
                    });
                } else {
                    ToastUtils.showShort("支付失败");
                }
            }
        });
    }

    private void showDeleteDialog(String type, int position) {
        // Both the dialog text and the confirm action depend on type: the cancel label cancels the
        // order, and any other label deletes the order at position.
        popupView = new XPopup.Builder(context).popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .b(true)
                .a(true)
                .asCustom(new MyOrderDeleteDialog(context, new MyOrderDeleteDialog.ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        //当前取消订单
                        if (type.equals("取消订单")) {

                            // The order id is read from the adapter when the user confirms, not
                            // when the dialog opens.
                            cancelOrder(orderAdapter.getItem(position).id + "");
                        } else deleteOrder(orderAdapter.getItem(position).id + "", position);
                    }
                }, (type.equals("取消订单") ? "是否取消订单?" : "是否删除订单?")));
        if (!popupView.s()) {
            popupView.h();
        }
    }

    private void loadOrders(String keyword) {
        // A missing argument gives status -1.
        orderStatus = getArguments().getInt("OrderStatus", -1);

        // Asks for 20 rows of the current page; handleOrderList compares against the same 20 to
        // decide whether more pages may exist.
        api.fetchMyOrderList(keyword, orderStatus, page, 20, new ProgressSubscriber<>(new ApiCallback() {
            @Override
            public void onNext(Object o) {
                handleOrderList((ResultBean<MyOrderListBean>) o);
            }

            @Override
            public void onError(int code, String msg) {
                binding.refreshLayout.b(false);
                ToastUtils.showShort(msg);
                // A failed load-more is undone so that the next attempt asks for the same page; a
                // failed page 0 stays at 0.
                if (page > 0) page--;

            }
        }, context, false, true));
    }

    /**
     * Page 0 replaces the adapter's data and later pages append to it. Example: a page of 20
     * orders leads to b(true), and a page of 7 leads to b(false).
     */
    private void handleOrderList(ResultBean<MyOrderListBean> resultBean) {
        // A null data list leaves both the rows and the load-more state unchanged.
        if (resultBean.getData() != null) {
            if (CollectionUtils.isNotEmpty(resultBean.getData())) {
                if (page == 0)
                    orderAdapter.setNewData(resultBean.getData());
                else orderAdapter.addData(resultBean.getData());
            } else {
                // An empty page 0 clears the list so the empty view shows; an empty later page
                // leaves the list as it is.
                if (page == 0) orderAdapter.setNewData(new ArrayList<>());

            }
            if (resultBean.getData().size() < 20) {
                binding.refreshLayout.b(false);
            } else binding.refreshLayout.b(true);
        }
    }

    // 删除订单
    private void deleteOrder(String orderId, int position) {

        api.deleteOrder(orderId, new ProgressSubscriber<>(new ApiCallback() {
            @Override
            public void onNext(Object o) {
                handleDeleteResult((ResultObBean) o, position);
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showShort("网络错误");
            }
        }, context));
    }

    /**
     * On success only the row at position is removed locally, without a reload. That position was
     * captured when the dialog opened.
     */
    private void handleDeleteResult(ResultObBean resultBean, int position) {
        if (resultBean.getStatus()) {
            orderAdapter.remove(position);
            ToastUtils.showShort("删除成功");

        } else ToastUtils.showShort(resultBean.getStatusMessage());
    }

    private void cancelOrder(String orderId) {
        api.cancelOrder(orderId, new ProgressSubscriber<>(new ApiCallback() {
            @Override
            public void onNext(Object o) {
                handleCancelResult((ResultObBean) o);

            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showShort("网络错误");
            }
        }, context));
    }

    /**
     * Cancelling reloads from page 0 instead of editing the row, so the order's new state comes
     * from the server.
     */
    private void handleCancelResult(ResultObBean resultBean) {
        if (resultBean.getStatus()) {
            ToastUtils.showShort("取消成功");
            page = 0;
            loadOrders(keyword);
        } else ToastUtils.showShort(resultBean.getStatusMessage());
    }

    @Override
    protected void initListeners() {
        binding.refreshLayout.a(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 0;
                loadOrders(keyword);
                binding.refreshLayout.c(500);

            }
        });
        binding.refreshLayout.a(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is increased before the request; onError steps it back if the request
                // fails.
                page++;
                loadOrders(keyword);
                binding.refreshLayout.d(500);
            }
        });

        orderAdapter.setOrderActionListener(new MyOrderAdapter.OnOrderActionListener() {
            @Override
            public void onOrderAction(int position, String action) {
                // Actions match the button label strings that the adapter passes; any other label
                // does nothing.
                switch (action) {
                    case "立即支付":
                        payOrder(orderAdapter.getItem(position).id + "");
                        break;
                    case "取消订单":
                    case "删除订单":
                        showDeleteDialog(action, position);
                        break;


                    case "联系客服":
                        CallPhoneDialog phoneDialog = new CallPhoneDialog(context, "400-555-0100");
                        phoneDialog.show();
                        phoneDialog.setTitle("联系我们");
                        break;
                }
            }
        });

        orderAdapter.setItemClickListener(new MyOrderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // orderType 5 opens OrderDetailActivity with the id field, and other types open
                // OrderFromStateActivity with the OrderId field. Both use request code 2000, which
                // onActivityResult answers with a reload.
                if (orderAdapter.getData().get(position).orderType == 5) {
                    Intent intent = new Intent(getActivity(), OrderDetailActivity.class);

                    intent.putExtra("id", orderAdapter.getItem(position).id + "");
                    startActivityForResult(intent, 2000);
                } else {
                    Intent intent = new Intent(getActivity(), OrderFromStateActivity.class);
                    intent.putExtra("id", orderAdapter.getItem(position).OrderId + "");
                    startActivityForResult(intent, 2000);
                }

            }
        });

    }

    //订单标签切换及支付结果回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payStateEventBus(EventBusBean eventsBean) {

        // Tab events carry a position one higher than the status. A fragment reloads only when
        // position minus 1 equals its OrderStatus, so position 3 matches status 2. page is reset
        // to 0 on every tab event, even in fragments that do not reload.
        if (eventsBean.getType().equals("my_order_top")) {
            int orderTabStatus = eventsBean.getPosition();
            page = 0;
            orderStatus = getArguments().getInt("OrderStatus", -1);

            if (orderTabStatus - 1 == orderStatus) {
                loadOrders(keyword);
                if (binding.recyclerView != null)
                    binding.recyclerView.scrollToPosition(0);
            }
        } else if (eventsBean.getType().equals("my_order_pay")) {
            // A payment result reloads page 0 only when it reports success.
            if (eventsBean.isStatus()) {
                ToastUtils.showShort("支付成功");
                page = 0;
                loadOrders(keyword);
            } else {
                ToastUtils.showShort("支付失败");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Any result from the detail screen reloads page 0, whatever resultCode is, so changes
        // made there show up.
        if (requestCode == 2000) {
            page = 0;
            loadOrders(keyword);
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
