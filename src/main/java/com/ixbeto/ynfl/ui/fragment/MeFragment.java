/*
 * Shows a paged list of mall orders, requested through FanGatewayApi.fetchIncomePage with a mode,
 * platform filter, type and page. The type and form come from the arguments, and switchOrderTab
 * changes the platform filter. Pull refresh, load more and tab switches all go through loadData.
 * Each response or error updates page and the list, and chooses between the empty view and the
 * list. Tapping a row can open commodity details, and any child click copies that row's order id.
 */
package com.ixbeto.ynfl.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.log.printer.JsonLogger;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.adapter.MallOrderAdapter;
import com.ixbeto.ynfl.api.FanGatewayApi;
import com.ixbeto.ynfl.base.fragment.lazy.LazyBindingFragment;
import com.ixbeto.ynfl.databinding.FragmentIconmeBinding;
import com.ixbeto.ynfl.entity.ResultBean;
import com.ixbeto.ynfl.entity.WelfareMainBottomBean;
import com.ixbeto.ynfl.mvvm.BaseViewModel;
import com.ixbeto.ynfl.ui.activity.CommodityDetailsAc;
import com.ixbeto.ynfl.utils.ToolUtils;

public class MeFragment extends LazyBindingFragment<BaseViewModel, FragmentIconmeBinding> {


    /**
     * Zero-based page. Load more increments it, refresh and tab switches reset it, and a failed or
     * rejected request steps it back.
     */
    private int page;
    /**
     * Holds the "type" argument minus one: an argument of 1 gives 0, and a missing argument gives
     * -1.
     */
    private int type;
    private int orderStatus = -1; // -1 全部 0 淘宝 1 京东 2 拼多多
    private MallOrderAdapter adapter;
    /**
     * True until the first load more and never set back, so later refreshes and tab switches pass
     * false for both subscriber flags.
     */
    private boolean isFirstLoad = true;

    public static MeFragment newInstance(int type, int form) {
        MeFragment meFragment = new MeFragment();
        //传入参数
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("form", form);
        meFragment.setArguments(args);
        return meFragment;
    }

    /**
     * Set from the "form" argument, -1 when missing; a value of 3 changes both the request mode
     * and row taps.
     */
    private int formType;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_iconme;
    }

    @Override
    protected View getLoadTargetView() {
        return null;
    }

    @Override
    protected void initViews() {

    }

    private FanGatewayApi repository;

    @Override
    protected void initData() {
        // repository is only created here, so any loadData call made earlier returns without
        // sending a request.
        repository = new FanGatewayApi();
        type = getArguments().getInt("type", 0) - 1;
        formType = getArguments().getInt("form", -1);
        adapter = new MallOrderAdapter(null);
        binding.recyclerView.setAdapter(adapter);
        loadData();
    }

    @Override
    protected void initListeners() {
        binding.refreshLayout.a(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page = page + 1;
                isFirstLoad = false;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 0;
                loadData();
            }
        });
        adapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (adapter, view, position) -> onItemClick(adapter, view, position));


        adapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) (adapter1, view, position) -> {
            // Any child view click copies the row's order id, whichever child was tapped.
            ToolUtils.copy(context, ((WelfareMainBottomBean) adapter.getItem(position)).getOrderId());
            ToastUtils.showShort("复制成功");
        });
    }

    private void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
        // Rows open commodity details unless the form is 3 or the row's OrderType equals the
        // excluded literal. OrderType must not be null, since equals is called on it.
        if (formType != 3 && !(((WelfareMainBottomBean) adapter.getItem(position)).OrderType.equals("饿了么"))){
            Intent intent=new Intent(getActivity(), CommodityDetailsAc.class);
            intent.putExtra("ItemId",((WelfareMainBottomBean) adapter.getItem(position)).getItemId());
            intent.putExtra("ItemFrom",""+((WelfareMainBottomBean) adapter.getItem(position)).OrderFrom);
            startActivity(intent);
        }
    }

    private void loadData() {
        // Covers switchOrderTab calls made before initData: the new orderStatus and page are kept
        // anyway and used by the first load.
        if (repository==null){
            return;
        }
        // The mode argument is 3 when formType is 3 and 0 otherwise; orderStatus, type and page
        // follow it.
        repository.fetchIncomePage(new ProgressSubscriber<ResultBean<WelfareMainBottomBean>>(new ApiCallback<ResultBean<WelfareMainBottomBean>>() {
            @Override
            public void onNext(ResultBean<WelfareMainBottomBean> data) {
                JsonLogger.printJson(new Gson().toJson(data.getData()));
                binding.refreshLayout.c();
                binding.refreshLayout.b();
                // A false status is handled like an error: the message is shown and the page
                // increment is undone.
                if (data.getStatus()) {
                    if (CollectionUtils.isNotEmpty(data.getData())) {
                        if (page == 0) {
                            adapter.setNewData(data.getData());
                        } else {
                            adapter.addData(data.getData());
                        }
                    } else {
                        // An empty first page replaces the list, clearing the old rows; an empty
                        // later page leaves the list untouched.
                        if (page == 0) {
                            adapter.setNewData(data.getData());
                        }
                    }
                } else {
                    ToastUtils.showShort(data.getStatusMessage());
                    if (page > 0) {
                        page = page - 1;
                    }
                }
                // Decided from the adapter contents after the update, so an empty later page keeps
                // the list visible when earlier rows exist.
                if (CollectionUtils.isEmpty(adapter.getData())) {
                    binding.emptyView.setVisibility(View.VISIBLE);
                    binding.recyclerView.setVisibility(View.GONE);
                } else {
                    binding.emptyView.setVisibility(View.GONE);
                    binding.recyclerView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(int code, String message) {
                binding.refreshLayout.c();
                binding.refreshLayout.b();
                ToastUtils.showShort(message);
                // Same rollback as a rejected response: a failed page 2 returns page to 1, so the
                // next load more retries page 2.
                if (page > 0) {
                    page = page - 1;
                }
                if (CollectionUtils.isEmpty(adapter.getData())) {
                    binding.emptyView.setVisibility(View.VISIBLE);
                    binding.recyclerView.setVisibility(View.GONE);
                } else {
                    binding.emptyView.setVisibility(View.GONE);
                    binding.recyclerView.setVisibility(View.VISIBLE);
                }
            }
        }, getActivity(), isFirstLoad,isFirstLoad), formType == 3 ? 3 : 0, orderStatus, type, page);
    }

    /**
     * Unknown labels fall back to -1, like the all-orders label. Every call restarts from page 0
     * and reloads.
     */
    public void switchOrderTab(String tab) {
        if (tab.equals("全部订单")) {
            orderStatus = -1;
        } else if (tab.equals("淘宝订单")) {
            orderStatus = 0;
        } else if (tab.equals("京东订单")) {
            orderStatus = 1;
        } else if (tab.equals("拼多多订单")) {
            orderStatus = 2;
        } else {
            orderStatus = -1;
        }
        page = 0;
        loadData();
    }
}
