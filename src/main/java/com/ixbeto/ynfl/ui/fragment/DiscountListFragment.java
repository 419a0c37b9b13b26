/*
 * Shows a paged list of discount entries for one type and reports each first page to the host
 * activity. initView loads page 0 at once, sets pull-to-refresh to reset pageIndex to 0, and sets
 * load-more to advance it. Each response replaces the list and calls DiscountCallback.onResult
 * when pageIndex is 0, and appends otherwise. Every response or error ends with updateEmptyState,
 * which shows either the list or the empty view.
 */
package com.ixbeto.ynfl.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.adapter.CouponAdapter;
import com.ixbeto.ynfl.api.FanGatewayApi;
import com.ixbeto.ynfl.base.fragment.SupportVMFragment;
import com.ixbeto.ynfl.databinding.WelfareBinding;
import com.ixbeto.ynfl.entity.DiscountInfo;
import com.ixbeto.ynfl.entity.ResultBean;
import com.ixbeto.ynfl.mvvm.BaseViewModel;
import com.ixbeto.ynfl.ui.activity.ExpressActivity;

public class DiscountListFragment extends SupportVMFragment<BaseViewModel, WelfareBinding> {

    private int type;
    private int pageIndex;
    private CouponAdapter adapter;
    private FanGatewayApi repository;
    /**
     * The host activity cast in onAttach; it must implement DiscountCallback or attaching throws
     * ClassCastException.
     */
    private DiscountCallback listener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        listener = (DiscountCallback) getActivity();
    }

    /**
     * The type is read back from these arguments in initView, so creating the fragment another way
     * leaves getArguments null and initView fails.
     */
    public static DiscountListFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        DiscountListFragment fragment = new DiscountListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_welfare;
    }

    @Override
    protected BaseViewModel createViewModel() {
        return null;
    }

    @Override
    protected void initView(WelfareBinding binding, BaseViewModel viewModel) {
        repository = new FanGatewayApi();
        type = getArguments().getInt("type");
        adapter = new CouponAdapter(null);
        binding.recyclerView.setAdapter(adapter);
        // Only this first load passes true for the two ProgressSubscriber flags; refresh and
        // load-more pass false.
        loadData(true);
        binding.refreshLayout.a(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number goes up before the request and is rolled back when it fails.
                pageIndex++;
                loadData(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 0;
                loadData(false);
            }
        });
    }

    private void loadData(boolean changePage) {
        repository.fetchDiscountInfo(type, pageIndex, new ProgressSubscriber<>(new ApiCallback() {
            @Override
            public void onNext(Object data) {
                handleResult((ResultBean<DiscountInfo>) data);
            }

            public void handleResult(ResultBean<DiscountInfo> data) {
                binding.refreshLayout.c();
                binding.refreshLayout.b();
                // When status is false the list is left unchanged, but the empty state is still
                // recomputed below.
                if (data.getStatus()) {
                    if (pageIndex == 0) {
                        listener.onResult(type, data.getResultValue());
                        adapter.setNewData(data.getData());
                    } else {
                        adapter.addData(data.getData());
                    }
                }
                updateEmptyState();
            }

            @Override
            public void onError(int error, String msg) {
               // Undoes the load-more increment: a failed request for page 2 sets pageIndex back
               // to 1, so the next load-more asks for page 2 again, while a failed page 0 stays at
               // 0.
               if (pageIndex > 0) pageIndex--;
               binding.refreshLayout.c();
               binding.refreshLayout.b();
               updateEmptyState();
            }
        }, getActivity(), changePage, changePage));
    }

    private void updateEmptyState() {
        if (CollectionUtils.isNotEmpty(adapter.getData())) {
            binding.emptyView.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
        } else {
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListeners() {
        adapter.setOnItemClickListener(this::onItemClick);
    }

    /**
     * Only lists of type 0 respond, opening ExpressActivity; the tapped position is not used.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (type == 0) {
            openActivity(ExpressActivity.class);
        }
    }

    public interface DiscountCallback {
        void onResult(int type, String value);
    }

}
