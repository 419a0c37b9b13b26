/*
 * Lists shops near a given location and district, optionally filtered by a search keyword, and
 * lets the user open a shop, follow it or unfollow it. start packs the coordinates and district
 * into intent extras, which initView reads before the first load. The page field is shared by
 * every load: refresh, a new search and a WelfareEvent of type 0 reset it to 0, a load-more
 * advances it, and an error rolls it back. Follow taps store the row position, which
 * toggleFollow's callback uses to flip that row's IsCared flag. EventBus registration happens in
 * initView and is removed in onDestroy.
 */
package com.ixbeto.ynfl.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.debug.log.LogPrinter;
import com.google.gson.Gson;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.adapter.ShopNearAdapter;
import com.ixbeto.ynfl.api.FanGatewayApi;
import com.ixbeto.ynfl.base.activity.BaseActivityWithHeader;
import com.ixbeto.ynfl.databinding.ShopNearBinding;
import com.ixbeto.ynfl.event.WelfareEvent;
import com.ixbeto.ynfl.entity.ResultBean;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.entity.ShopNearBean;
import com.ixbeto.ynfl.utils.DialogUtils;
import com.ixbeto.ynfl.utils.ToolUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @des 搜索附近店铺
 */
public class ShopNearActivity extends BaseActivityWithHeader<ViewModel, ShopNearBinding> implements View.OnClickListener {

    /**
     * These values are taken from the start intent and sent unchanged with each fetchNearbyShops
     * request.
     */
    private String districtId;
    private String longitude;
    private String latitude;
    /**
     * Stays null until the first search action, so the first load sends no keyword.
     */
    private String keyword;
    /**
     * Zero-based page sent to fetchNearbyShops; 0 replaces the list and any higher page appends.
     */
    private int page;


    private ShopNearAdapter adapter;

    private FanGatewayApi api;

    /**
     * The doubles become strings by concatenation, e.g. 113.5 becomes "113.5", and initView reads
     * them back with getStringExtra under the same keys.
     */
    public static void start(Context activity, double longitude, double latitude, String districtId) {
        Intent intent = new Intent(activity, ShopNearActivity.class);
        intent.putExtra("Longitude", longitude + "");
        intent.putExtra("Latitude", latitude + "");
        intent.putExtra("districId", districtId);
        activity.startActivity(intent);
    }

    @Override
    protected void initView() {
        setTitle("搜索店铺");
        EventBus.getDefault().register(this);
        binding.searchLayout.setVisibility(View.VISIBLE);
        longitude = getIntent().getStringExtra("Longitude");
        latitude = getIntent().getStringExtra("Latitude");
        // The key is spelled "districId" to match the one written in start.
        districtId = getIntent().getStringExtra("districId");
        api = new FanGatewayApi();
        adapter = new ShopNearAdapter(null);
        binding.listLayout.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.listLayout.recyclerView.setAdapter(adapter);
        bindListeners();
        page = 0;
        loadShops(false);
    }

    private void bindListeners() {
        binding.etSearch.setOnEditorActionListener(this::onEditorAction);
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        binding.listLayout.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request is sent and rolled back on error.
                page++;
                loadShops(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 0;
                loadShops(false);
            }
        });
    }

    private boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        boolean yes = false;
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            ToolUtils.hidePan(binding.etSearch, activity);
            keyword = binding.etSearch.getText().toString().trim();
            // keyword is overwritten even when it is empty, so later refreshes and load-mores send
            // the empty text instead of the previous term.
            if (TextUtils.isEmpty(keyword)) {
                ToastUtils.showShort("请输入搜索内容");
            } else {
                page = 0;
                loadShops(false);
            }
            // Any search action is consumed, whether or not a request was sent.
            yes = true;
        }
        return yes;
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the welfare screen for the tapped row's ShopId and ShopType.
        StoreWelfareActivity.startWithShopId(activity, ((ShopNearBean)ShopNearActivity.this.adapter.getItem(position)).ShopId, ((ShopNearBean)ShopNearActivity.this.adapter.getItem(position)).ShopType, 1);
    }

    private int position;

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        this.position = position;
        switch (view.getId()) {
            case R.id.iv_gu_or_no:
            case R.id.iv_gu_or_no_no:
                // IsCared 1 asks for confirmation before calling toggleFollow; any other value
                // calls it at once. Both paths send only the shop id.
                if (((ShopNearBean) ShopNearActivity.this.adapter.getItem(position)).IsCared == 1) {
                    DialogUtils.getInstance().showCancleDialog(activity, "是否取消关注？", () -> {
                        cancelFollow(position);
                    });
                } else {
                    toggleFollow(((ShopNearBean) ShopNearActivity.this.adapter.getItem(position)).ShopId);
                }
                break;
            case R.id.iv_hongbao:
                ToastUtils.showShort("红包");
                break;
        }
    }

    private void cancelFollow(int position) {
        toggleFollow(((ShopNearBean) ShopNearActivity.this.adapter.getItem(position)).ShopId);
    }

    private void loadShops(boolean showLoadingView) {
        if (api == null) {
            api = new FanGatewayApi();
        }
        // The request carries the current page and keyword together with the fixed shopType.
        api.fetchNearbyShops(shopType, latitude, longitude, districtId, keyword, page, new ProgressSubscriber<ResultBean<ShopNearBean>>(new ApiCallback() {
            @Override
            public void onNext(Object o) {
                handleResult((ResultBean) o);
            }

            @Override
            public void onError(int code, String msg) {
                // Undoes the load-more increment: a failed request for page 2 drops page back to
                // 1, so the next load-more asks for page 2 again; page 0 stays 0.
                if (page > 0) page--;
                binding.listLayout.refreshLayout.b();
                binding.listLayout.refreshLayout.c();
                updateEmptyView();
                ToastUtils.showShort(msg);
            }

            public void handleResult(ResultBean<ShopNearBean> result) {
                binding.listLayout.refreshLayout.b();
                binding.listLayout.refreshLayout.c();
                LogPrinter.print(new Gson().toJson(result));
                // A false status stops the refresh indicators but changes neither the rows nor the
                // empty view.
                if (result.getStatus()) {
                    if (adapter == null) {
                        adapter = new ShopNearAdapter(null);
                    }
                    // A reset page replaces the rows, and a load-more page appends to them.
                    if (page == 0) {
                        adapter.setNewData(result.getData());
                    } else {
                        adapter.addData(result.getData());
                    }
                    updateEmptyView();
                }
            }
        }, activity, showLoadingView, showLoadingView));
    }

    private void toggleFollow(String id) {
        api.updateShopStatus(id, new ProgressSubscriber<ResultObBean>(new ApiCallback() {
            @Override
            public void onNext(Object o) {
                handleResult((ResultObBean) o);
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showShort(msg);
            }

            public void handleResult(ResultObBean result) {
                if (result.getStatus()) {
                    // Flips the local flag of the row at the stored position: 0 becomes 1, any
                    // other value becomes 0. The list is then redrawn.
                    if (ShopNearActivity.this.adapter.getItem(position).IsCared == 0) {
                        ShopNearActivity.this.adapter.getItem(position).IsCared = 1;
                    } else {
                        ShopNearActivity.this.adapter.getItem(position).IsCared = 0;
                    }
                    ShopNearActivity.this.adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showShort(result.getStatusMessage());
                }
            }
        }, activity, false, false));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_near;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sent as the shop type with every nearby-shops request.
     */
    private int shopType = 7;

    @Override
    protected void bindViewModel(ShopNearBinding binding, ViewModel viewModel) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WelfareEventBus(WelfareEvent bean) {
        // Only events of type 0 reload the list, starting from the first page; other types are
        // ignored.
        if (bean.type == 0) {
            page = 0;
            loadShops(false);
        }
    }

    @Override
    protected ViewModel createViewModel() {
        return null;
    }

    private void updateEmptyView() {
        // Returns early while no adapter exists; once initView has built one, the check always
        // passes.
        if (adapter == null) {
            return;
        }
        if (CollectionUtils.isNotEmpty(adapter.getData())) {
            binding.listLayout.recyclerView.setVisibility(View.VISIBLE);
            binding.listLayout.emptyView.setVisibility(View.GONE);
        } else {
            binding.listLayout.recyclerView.setVisibility(View.GONE);
            binding.listLayout.emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

}
