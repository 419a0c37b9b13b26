/*
 * Shows a paged list of shop discount items for the status given to newInstance, loaded through
 * FanGatewayApi. The page field is shared by every load path: the first load in initData,
 * pull-to-refresh, load-more and a type 0 WelfareEvent all set or move it and then call loadData.
 * The response handler reads that field to decide whether to replace or append rows. Tapping a row
 * or one of its buttons opens another screen for that item. The fragment registers with EventBus
 * in initData and unregisters in onDestroy.
 */
package com.ixbeto.ynfl.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.a.a.BaseQuickAdapter;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.adapter.WelfareAdapter;
import com.ixbeto.ynfl.api.FanGatewayApi;
import com.ixbeto.ynfl.base.fragment.lazy.LazyBindingFragment;
import com.ixbeto.ynfl.databinding.FragmentLookSendWelfareBinding;
import com.ixbeto.ynfl.entity.ResultBean;
import com.ixbeto.ynfl.entity.SubmitShopDiscountBean;
import com.ixbeto.ynfl.event.WelfareEvent;
import com.ixbeto.ynfl.mvvm.BaseViewModel;
import com.ixbeto.ynfl.ui.activity.SigninActivity;
import com.ixbeto.ynfl.ui.activity.WelfareDetailsActivity;

import com.scwang.smartrefresh.layout.a.RefreshLayout;
import com.scwang.smartrefresh.layout.c.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能描述： 我看赠次福利
 */
public class MyWelfareFragment extends LazyBindingFragment<BaseViewModel, FragmentLookSendWelfareBinding> {

    /**
     * Read from the arguments in initData and sent unchanged with every page request.
     */
    private int status;
    private FanGatewayApi api;
    /**
     * Zero-based and starts at 0. Page 0 replaces the rows and any later page appends to them.
     */
    private int page;
    private WelfareAdapter adapter;


    public static MyWelfareFragment newInstance(int status) {
        MyWelfareFragment fragment = new MyWelfareFragment();
        Bundle args = new Bundle();
        args.putInt("Status", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews() {
    }


    @Override
    protected void initData() {
        //注册eventBus
        EventBus.getDefault().register(this);
        // Falls back to 0 when no "Status" argument is set. getArguments() must not be null, so
        // the fragment should be created through newInstance.
        status = getArguments().getInt("Status", 0);
        api = new FanGatewayApi();

        adapter = new WelfareAdapter(null);
        binding.listLayout.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.listLayout.recyclerView.setAdapter(adapter);
        // Only this first load passes true; every later load passes false.
        loadData(true);
    }


    //===============================================================================================//
    //============================================辅助方法============================================//
    //===============================================================================================//

    private void loadData(boolean isshow) {
        // The callback reads page when the response arrives, not when the request is sent.
        api.fetchShopDiscountPage(status, page,
                new ProgressSubscriber<ResultBean<SubmitShopDiscountBean>>(
                        new ApiCallback() {
                            @Override
                            public void onNext(Object o) {
                                // Unchecked cast: the subscriber is typed for
                                // ResultBean<SubmitShopDiscountBean>.
                                ResultBean<SubmitShopDiscountBean> bean = (ResultBean<SubmitShopDiscountBean>) o;
                                handleResult(bean);
                            }

                            public void handleResult(ResultBean<SubmitShopDiscountBean> bean) {
                                binding.listLayout.refreshLayout.c();
                                binding.listLayout.refreshLayout.b();
                                // A false status leaves the current rows unchanged, but the
                                // visibility check below still runs.
                                if (bean.getStatus()) {
                                    if (page == 0) {
                                        adapter.setNewData(bean.getData());
                                    } else {
                                        adapter.addData(bean.getData());
                                    }
                                }
                                updateEmptyState();
                            }

                            @Override
                            public void onError(int code, String msg) {
                                // Rolls back the increment made by onLoadMore, so the next
                                // load-more asks for the same page again. For example, if page 2
                                // fails, page goes back to 1 and the next load-more requests 2.
                                // Page 0 never goes below zero.
                                if (page > 0) {
                                    page--;
                                }
                                binding.listLayout.refreshLayout.c();
                                binding.listLayout.refreshLayout.b();
                                updateEmptyState();
                            }
                        }
                        , getActivity(), isshow, isshow)

        );
    }

    // Shows the list when it has items, otherwise the empty view
    private void updateEmptyState() {
        // Checks the adapter's data, so rows from earlier pages keep the list visible after a
        // failed load.
        if (com.blankj.utilcode.util.CollectionUtils.isNotEmpty(adapter.getData())) {
            binding.listLayout.recyclerView.setVisibility(View.VISIBLE);
            binding.listLayout.emptyView.setVisibility(View.GONE);
        } else {
            binding.listLayout.recyclerView.setVisibility(View.GONE);
            binding.listLayout.emptyView.setVisibility(View.VISIBLE);
        }
    }
    //===============================================================================================//
    //============================================事件监听============================================//
    //===============================================================================================//

    @Override
    protected void initListeners() {
        binding.listLayout.refreshLayout.a(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request is sent; onError undoes this if the
                // request fails.
                page++;
                loadData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts at page 0, so the next response replaces all rows.
                page = 0;
                loadData(false);
            }
        });

        adapter.setOnItemChildClickListener((adapter, view, position) -> onChildClick(adapter, view, position));
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));

    }


    private void onChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        int id = view.getId();
        // Both buttons open SigninActivity with the item's Id and ValidType.
        if (id == R.id.tv_chakan || id == R.id.tv_qudaka) {
            SigninActivity.start(getActivity(), ((SubmitShopDiscountBean) this.adapter.getItem(position)).Id, ((SubmitShopDiscountBean) this.adapter.getItem(position)).ValidType);
        }
    }


    private void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Only items with Status 0 open the details screen; taps on any other item do nothing.
        if (((SubmitShopDiscountBean) this.adapter.getItem(position)).Status == 0) {
            WelfareDetailsActivity.startWithDk(getActivity(), ((SubmitShopDiscountBean) this.adapter.getItem(position)).DiscountId, 1,0);
        }
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_look_send_welfare;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WelfareEventBus(WelfareEvent event) {
        // Only type 0 events reload the list, starting again from page 0. Other types are ignored.
        if (event.type == 0) {
            page = 0;
            loadData(false);
        }
    }


    @Override
    protected View getLoadTargetView() {
        // Returns no load target view. The empty state is handled by updateEmptyState instead.
        return null;
    }
}
