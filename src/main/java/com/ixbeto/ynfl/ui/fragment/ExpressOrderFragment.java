/*
 * Shows a paged list of shipping orders filtered by the tab index passed to newInstance, and lets
 * the user delete, cancel, pay for or open each order. initData builds the adapter and both API
 * objects, then loads page 0. Pull-to-refresh, load-more and the OrderChangedEvent subscriber all
 * change pageNum and call loadOrders, which replaces the list on page 0 and appends on later
 * pages. A child click stores orderId and position first, and the delete and cancel callbacks read
 * those fields when they run later. A delete reloads the list through an event the fragment posts
 * to itself, while a cancel edits the clicked row in place.
 */
package com.ixbeto.ynfl.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.adapter.ShipExpressAdapter;
import com.ixbeto.ynfl.base.fragment.lazy.LazyBindingFragment;
import com.ixbeto.ynfl.api.OrderApi;
import com.ixbeto.ynfl.api.UserApi;
import com.ixbeto.ynfl.databinding.FragmentExpressOrderBinding;
import com.ixbeto.ynfl.dialog.CancelReasonDialog;
import com.ixbeto.ynfl.entity.ResultBean;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.entity.ShipExpressBean;
import com.ixbeto.ynfl.event.OrderChangedEvent;
import com.ixbeto.ynfl.mvvm.BaseViewModel;
import com.ixbeto.ynfl.ui.activity.ExpressOrderInfoAc;
import com.ixbeto.ynfl.ui.activity.PayStateActivity;
import com.ixbeto.ynfl.utils.DialogUtils;
import com.ixbeto.ynfl.utils.PayExpressUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExpressOrderFragment extends LazyBindingFragment<BaseViewModel, FragmentExpressOrderBinding> {

    private ShipExpressAdapter adapter;
    private OrderApi expressRepository;
    private UserApi orderRepository;
    /**
     * Tab index read from the arguments in initData; loadOrders maps values 0 to 5 onto a status
     * filter.
     */
    private int type = 0;
    /**
     * Zero-based page index. A value of 0 makes loadOrders replace the adapter data, and any
     * higher value appends to it. A failed request moves it back by one.
     */
    private int pageNum = 0;

    /**
     * Set by the most recent child click and read later by the asynchronous delete and cancel
     * callbacks, so these fields name whichever order was tapped last.
     */
    private String orderId;
    private int position;
    private String status;

    /**
     * The tab position is stored under the key "type", which initData reads back, falling back to
     * 0 if the key is absent.
     */
    public static ExpressOrderFragment newInstance(int position) {
        ExpressOrderFragment fragment = new ExpressOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_express_order;
    }

    @Override
    protected void initViews() {
        // Paired with the unregister in onDestroy; while registered, UpdateEventBus receives
        // OrderChangedEvent on the main thread.
        EventBus.getDefault().register(this);
    }

    /**
     * 注销事件总线
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected View getLoadTargetView() {
        return null;
    }

    @Override
    protected void initData() {
        type = getArguments().getInt("type", 0);
        // Starts with no data; the first loadOrders call fills it and updateEmptyView then picks
        // the list or the empty view.
        adapter = new ShipExpressAdapter(null);
        binding.recyclerView.setAdapter(adapter);
        orderRepository = new UserApi();
        expressRepository = new OrderApi();

        // Only this first load passes true to show the progress dialog; refresh, load-more and
        // event reloads all pass false.
        loadOrders(true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected void initListeners() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request is sent. If page 2 fails, onError sets
                // pageNum back to 1, so the next load-more asks for page 2 again.
                pageNum++;
                loadOrders(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 0 makes handleResult replace the list instead of appending to it.
                pageNum = 0;
                loadOrders(false);
            }
        });

        adapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
            // The id and index are captured before any dialog opens, because the confirm and
            // reason callbacks run later and read these fields.
            orderId = adapter.getItem(i).Id;
            position = i;
            switch (view.getId()) {
                // Delete runs only after the user confirms the dialog; dismissing it sends no
                // request.
                case R.id.order_item_delete:
                    //删除订单
                    DialogUtils.getInstance().showCancleDialog(getActivity(), "确认删除订单？", () -> deleteOrder());
                    break;
                case R.id.order_item_cancle:
                    //取消订单
                    showCancelReasonDialog();
                    break;

                // Both pay views share one flow. On success PayStateActivity receives state "1"
                // and type "2"; on error the error text is passed as both extras.
                case R.id.order_item_pay:
                case R.id.order_pay_balance:
                    PayExpressUtils.getInstance().payDialog(getActivity(), orderId, new PayExpressUtils.POrderCallBack() {
                        @Override
                        public void onSuccess(String msg) {
                            startActivity(new Intent(getActivity(), PayStateActivity.class)
                                    .putExtra("state", "1")
                                    .putExtra("type", "2")
                            );
                        }

                        @Override
                        public void onError(String errResult) {
                            startActivity(new Intent(getActivity(), PayStateActivity.class)
                                    .putExtra("state", errResult)
                                    .putExtra("type", errResult));
                        }

                    });
                    break;
            }
        });

        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> onItemClick(baseQuickAdapter, view, i));
    }

    //删除订单
    private void deleteOrder() {
        // A successful delete does not touch the adapter. It posts OrderChangedEvent, and this
        // fragment's own subscriber then reloads from page 0.
        expressRepository.deleteShipOrder(orderId, new ProgressSubscriber<ResultObBean>(new ApiCallback() {
            @Override
            public void onNext(Object bean) {
                handleResult((ResultObBean) bean);
            }

            public void handleResult(ResultObBean bean) {
                if (bean.getStatus()) {
                    EventBus.getDefault().post(new OrderChangedEvent());
                } else {
                    ToastUtils.showShort(bean.getStatusMessage());
                }
            }

            @Override
            public void onError(int code, String message) {
                ToastUtils.showShort(message);
            }
        }, getActivity()));
    }

    /**
     * position is updated here as well, although the detail screen is opened only by order id.
     */
    private void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        position = i;
        Bundle bundle = new Bundle();
        bundle.putString("orderId", adapter.getItem(i).Id);
        openActivity(ExpressOrderInfoAc.class, bundle);
    }

    // 订单变化后刷新列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateEventBus(OrderChangedEvent stringEventBus) {
        // Any OrderChangedEvent reloads the first page without a progress dialog, so the list
        // shows the server's current state.
        pageNum = 0;
        loadOrders(false);
    }

    //取消订单
    private void showCancelReasonDialog() {
        // Fixed reason texts. The entry the user picks is sent verbatim as the cancel reason
        // through cancelOrder.
        List<String> cancleList = new ArrayList();
        cancleList.add("计划有变，暂时不邮寄了");
        cancleList.add("赶时间，更改为其他寄件方式");
        cancleList.add("预约有信息误，需要修改");
        cancleList.add("误发预约");
        cancleList.add("其他原因");

        new com.lxj.xpopup.a_2.a_3(context)
                .a(false)
                .a(new CancelReasonDialog(context, cancleList, s -> {
                    cancelOrder(s);
                }))
                .h();
    }

    //取消订单接口
    private void cancelOrder(String s) {
        expressRepository.cancelShipOrder(orderId, s, new ProgressSubscriber<ResultObBean>(new ApiCallback() {
            @Override
            public void onNext(Object bean) {
                handleResult((ResultObBean) bean);
            }

            public void handleResult(ResultObBean bean) {
                if (bean.getStatus()) {
                    // On success the cached row at position is patched instead of reloaded: it is
                    // marked cancelled, pay and cancel are turned off and delete is turned on.
                    // This assumes position still points at the tapped order.
                    adapter.getItem(position).setStatusDescription("已取消");
                    adapter.getItem(position).AllowPay = 0;
                    adapter.getItem(position).AllowDelete = 1;
                    adapter.getItem(position).AllowCacnel = 0;
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showShort(bean.getStatusMessage());
                }
            }

            @Override
            public void onError(int code, String message) {
                ToastUtils.showShort(message);
            }
        }, getActivity()));
    }

    private void loadOrders(boolean showDialog) {
        // Tab 0 sends an empty status and tabs 1 to 4 send "0" to "3". For example, tab 3 sends
        // "2" and tab 5 sends "-1". Any other value leaves status as it was on the previous call.
        switch (type) {
            case 0:
                status = "";
                break;
            case 1:
                status = "0";
                break;
            case 2:
                status = "1";
                break;
            case 3:
                status = "2";
                break;
            case 4:
                status = "3";
                break;
            case 5:
                status = "-1";
                break;
        }
        orderRepository.getShipExpress(status, pageNum, new ProgressSubscriber<ResultBean<ShipExpressBean>>(new ApiCallback() {
            @Override
            public void onNext(Object bean) {
                handleResult((ResultBean<ShipExpressBean>) bean);
            }

            public void handleResult(ResultBean<ShipExpressBean> bean) {
                binding.refreshLayout.c();
                binding.refreshLayout.b();
                if (bean.getStatus()) {
                    // Page 0 replaces the data and later pages append. A response with a false
                    // status leaves the data unchanged, but the empty view is still updated.
                    if (pageNum == 0) {
                        adapter.setNewData(bean.getData());
                    } else {
                        adapter.addData(bean.getData());
                    }
                }
                updateEmptyView();
            }

            @Override
            public void onError(int code, String message) {
                // Rolls back the load-more increment so the failed page is requested again; pages
                // 0 and below are never decremented.
                if (pageNum > 0) pageNum--;
                binding.refreshLayout.c();
                binding.refreshLayout.b();
                updateEmptyView();
            }
        }, getActivity(), showDialog, showDialog));
    }

    private void updateEmptyView() {
        // When CollectionUtils.isNotEmpty returns true for the adapter data the list is shown; otherwise the empty view
        // takes its place.
        if (CollectionUtils.isNotEmpty(adapter.getData())) {
            binding.emptyView.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
        } else {
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        }
    }
}
