/*
 * Lists welfare items for one type string, as a two-column grid for type "0" and as a sortable
 * list otherwise, and opens CommodityDetailsAc with the item id on a tap. Paging runs on the minId
 * cursor: the value "1" marks a fresh load whose result replaces the adapter's data. Every
 * successful response stores the server's next minId, so later loads append. The refresh layout's
 * load-more callback, onLoadMoreRequested and a sort change all route to loadGridData or
 * loadLinearData by type. A sort change first resets minId to "1" and stores the chosen position
 * as sortValue.
 */
package com.ixbeto.ynfl.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.adapter.WelfareMainBottomAdapter;
import com.ixbeto.ynfl.adapter.WelfareSearchAdapter;
import com.ixbeto.ynfl.api.FanGatewayApi;
import com.ixbeto.ynfl.base.fragment.lazy.LazyVMFragment;
import com.ixbeto.ynfl.databinding.WelfareChildBinding;
import com.ixbeto.ynfl.entity.ResultBean;
import com.ixbeto.ynfl.entity.ResultNewListBean;
import com.ixbeto.ynfl.entity.WelfareMainBottomBean;
import com.ixbeto.ynfl.mvvm.BaseViewModel;
import com.ixbeto.ynfl.ui.activity.CommodityDetailsAc;

public class WelfareChildFragment extends LazyVMFragment<BaseViewModel, WelfareChildBinding> implements BaseQuickAdapter.RequestLoadMoreListener {

    private FanGatewayApi repository;
    private String type;
    /**
     * Only one of the two adapters is created in initData, chosen by type, and the other stays
     * null, which is why initListeners checks both.
     */
    private WelfareMainBottomAdapter gridAdapter;
    private WelfareSearchAdapter linearAdapter;
    /**
     * Paging cursor sent with each request; "1" means the first page, and it is replaced by the
     * minId of each successful response.
     */
    private String minId = "1";
    /**
     * Sort position, sent only by loadLinearData; the grid request does not take it.
     */
    private String sortValue = "0";


    /**
     * initData reads this argument and calls equals on it, so the fragment must be created here
     * with a non-null value or initData throws NullPointerException.
     */
    public static WelfareChildFragment newInstance(String isIn) {
        WelfareChildFragment fragment = new WelfareChildFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", isIn);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_welfare_child_othre;
    }

    @Override
    protected boolean isLoadSirEnabled() {
        return false;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        binding.typeView.setType("1");
        repository = new FanGatewayApi();
        type = getArguments().getString("type");
        // Type "0" shows a two-column grid without the sort bar, any other type a sortable list
        if (type.equals("0")) {
            binding.typeView.setVisibility(View.GONE);
            gridAdapter = new WelfareMainBottomAdapter(null);
            binding.recyclerView.setAdapter(gridAdapter);
            binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        } else {
            binding.typeView.setVisibility(View.VISIBLE);
            linearAdapter = new WelfareSearchAdapter();
            binding.recyclerView.setAdapter(linearAdapter);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        }
        binding.refreshLayout.c(false);
        if (!type.equals("0")) {
            loadLinearData();
        } else {
            loadGridData();
        }

        binding.refreshLayout.a(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (!type.equals("0")) {
                    loadLinearData();
                } else {
                    loadGridData();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh only logs; it neither resets minId nor reloads.
                Log.e("refreshLayout", "1111111111111");
            }
        });
    }

    private void loadGridData() {
        repository.fetchWelfareList(new ProgressSubscriber<>(new ApiCallback() {
            @Override
            public void onNext(Object data) {
                handleResult((ResultNewListBean<WelfareMainBottomBean>) data);
            }

            public void handleResult(ResultNewListBean<WelfareMainBottomBean> data) {

                binding.refreshLayout.c();
                // On a false status minId is kept and the server message is shown as a toast, so
                // the next load repeats the same cursor.
                if (data.getStatus()) {
                    if (CollectionUtils.isNotEmpty(data.getData())) {
                        if (minId.equals("1")) {
                            gridAdapter.setNewData(data.getData());
                        } else {
                            gridAdapter.addData(data.getData());
                        }
                    }
                    // A successful page with no items still moves the cursor, since minId is
                    // updated outside the emptiness check.
                    minId = data.getMinId();
                } else {
                    ToastUtils.showShort(data.getStatusMessage());
                }
                // Success only ever hides the empty view once the adapter has items; the empty
                // view is shown only in onError, and only when the adapter is still empty.
                if (CollectionUtils.isNotEmpty(gridAdapter.getData())) {
                    binding.recyclerView.setVisibility(View.VISIBLE);
                    binding.emptyView.setVisibility(View.GONE);
                }
            }

            // Errors leave minId unchanged, so the next load-more asks for the same page again.
            @Override
            public void onError(int error, String msg) {
                binding.refreshLayout.c();
                if (!CollectionUtils.isNotEmpty(gridAdapter.getData())) {
                    binding.recyclerView.setVisibility(View.GONE);
                    binding.emptyView.setVisibility(View.VISIBLE);
                }
            }
        }, getActivity(), false, false), type, minId);
    }

    private void loadLinearData() {
        repository.fetchWelfareMain(new ProgressSubscriber<>(new ApiCallback() {
            @Override
            public void onNext(Object data) {
                handleResult((ResultBean<WelfareMainBottomBean>) data);
            }

            // Handles the response the same way as loadGridData, but against linearAdapter.
            public void handleResult(ResultBean<WelfareMainBottomBean> data) {
                binding.refreshLayout.c();
                if (data.getStatus()) {
                    if (CollectionUtils.isNotEmpty(data.getData())) {
                        if (minId.equals("1")) {
                            linearAdapter.setNewData(data.getData());
                        } else {
                            linearAdapter.addData(data.getData());
                        }
                    }
                    minId = data.getMinId();
                } else {
                    ToastUtils.showShort(data.getStatusMessage());
                }
                if (CollectionUtils.isNotEmpty(linearAdapter.getData())) {
                    binding.recyclerView.setVisibility(View.VISIBLE);
                    binding.emptyView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(int error, String msg) {
                binding.refreshLayout.c();
                if (!CollectionUtils.isNotEmpty(linearAdapter.getData())) {
                    binding.recyclerView.setVisibility(View.GONE);
                    binding.emptyView.setVisibility(View.VISIBLE);
                }
            }
        }, getActivity(), false, false), sortValue, type, minId);
    }

    /**
     * Click listeners go only on an adapter initData has created; if initData has not run yet,
     * neither listener is attached.
     */
    @Override
    protected void initListeners() {
        binding.typeView.setOnTypeSelect(this::onTypeSelected);
        if (gridAdapter != null) {
            gridAdapter.setOnItemClickListener(this::onGridItemClick);
        }
        if (linearAdapter != null) {
            linearAdapter.setOnItemClickListener(this::onLinearItemClick);
        }
    }

    private void onTypeSelected(int position) {
        // Resetting the cursor makes the next response replace the list instead of appending; for
        // example choosing the sort at position 2 sends sortValue "2" with minId "1".
        minId = "1";
        sortValue = String.valueOf(position);
        if (!type.equals("0")) {
            loadLinearData();
        } else {
            loadGridData();
        }
    }

    /**
     * Both click handlers pass the tapped item's id with ItemFrom "0"; they differ only in the
     * adapter they read from.
     */
    private void onGridItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), CommodityDetailsAc.class);
        intent.putExtra("ItemId", gridAdapter.getItem(position).getItemId());
        intent.putExtra("ItemFrom", "0");
        startActivity(intent);
    }

    private void onLinearItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), CommodityDetailsAc.class);
        intent.putExtra("ItemId", linearAdapter.getItem(position).getItemId());
        intent.putExtra("ItemFrom", "0");
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Same routing as the refresh layout's load-more callback, so either trigger fetches the next
     * page at the current minId.
     */
    @Override
    public void onLoadMoreRequested() {
        if (!type.equals("0")) {
            loadLinearData();
        } else {
            loadGridData();
        }
    }

}
