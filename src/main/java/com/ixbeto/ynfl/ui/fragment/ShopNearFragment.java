/*
 * Lists nearby shops in pages, lets the user follow or unfollow a shop from its row, and opens a
 * shop's welfare screen on tap. loadShops sends status, sortType, regionCode, keyword and
 * pageIndex to fetchNearbyShops; pageIndex 0 replaces the list and higher pages append. setFilter
 * and type-0 WelfareEvent events restart at page 0, while pull refresh and load-more move
 * pageIndex before calling loadShops. Follow changes go through requestFollow, which flips the
 * stored IsCared of the row at clickedPosition and posts a WelfareEvent.
 */
package com.ixbeto.ynfl.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.adapter.ShopNearAdapter;
import com.ixbeto.ynfl.base.fragment.lazy.LazyBindingFragment;
import com.ixbeto.ynfl.databinding.ShopNearBinding;
import com.ixbeto.ynfl.entity.ResultBean;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.entity.ShopNearBean;
import com.ixbeto.ynfl.event.WelfareEvent;
import com.ixbeto.ynfl.mvvm.BaseViewModel;
import com.ixbeto.ynfl.api.FanGatewayApi;
import com.ixbeto.ynfl.ui.activity.StoreWelfareActivity;
import com.ixbeto.ynfl.utils.DialogUtils;
import com.ixbeto.ynfl.utils.ToolUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopNearFragment extends LazyBindingFragment<BaseViewModel, ShopNearBinding> implements View.OnClickListener {
    /**
     * Starts as the "Status" argument, and initData then maps it to the value sent to
     * fetchNearbyShops.
     */
    private int status = 1;
    private ShopNearAdapter adapter;
    /**
     * Set by onItemChildClick. requestFollow's callback reads it to pick the row to flip, so it
     * points at whichever row was clicked most recently when the reply arrives.
     */
    private int clickedPosition;
    private FanGatewayApi repository;
    /**
     * Zero-based page number. Load-more raises it before loading, and a failed later page lowers
     * it back.
     */
    private int pageIndex;
    private String regionCode;
    private String sortType;
    private String keyword;

    public static ShopNearFragment newInstance(int status) {
        ShopNearFragment shopNearFragment = new ShopNearFragment();
        final Bundle bundle = new Bundle();
        bundle.putInt("Status", status);
        shopNearFragment.setArguments(bundle);
        return shopNearFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_near;
    }

    @Override
    protected void initData() {
        status = getArguments().getInt("Status", 1);
        // Registered here and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        binding.headerLayout.setVisibility(View.GONE);
        repository = new FanGatewayApi();
        adapter = new ShopNearAdapter(null);
        binding.listLayout.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.listLayout.recyclerView.setAdapter(adapter);
        // Maps the argument to the request status. An argument of 0 becomes 1 with no load, 1
        // becomes 2 and 2 becomes 4, each with an immediate load. Any other value is kept as it is
        // and waits for setFilter or a refresh.
        switch (status) {
            case 0:
                status = 1;
                break;
            case 1:
                status = 2;
                loadShops(true);
                break;
            case 2:
                status = 4;
                loadShops(true);
                break;
        }

        // initListeners dereferences adapter, so it must run after the adapter is created above.
        initListeners();
        // With no rows yet, CollectionUtils.isNotEmpty fails and the empty layout shows.
        updateEmptyView();
    }

    private void loadShops(boolean isShow) {
        // Covers a call to the public setFilter made before initData has created the repository.
        if (repository == null) {
            repository = new FanGatewayApi();
        }
        // Captures the page this request asks for, so the callbacks can tell whether pageIndex has
        // moved since. For example, if page 3 fails while pageIndex is still 3, it drops to 2 and
        // the next load-more asks for 3 again. If a refresh set it to 0 in the meantime, it is
        // left alone.
        final int requestedPage = pageIndex;
        repository.fetchNearbyShops(status, sortType, regionCode, keyword, "", pageIndex, new ProgressSubscriber<ResultBean<ShopNearBean>>(new ApiCallback() {
            @Override
            public void onNext(Object o) {
                handleResult((ResultBean<ShopNearBean>) o);
            }

            public void handleResult(ResultBean<ShopNearBean> bean) {
                binding.listLayout.refreshLayout.b();
                binding.listLayout.refreshLayout.c();
                if (bean.getStatus()) {
                    if (adapter == null) {
                        adapter = new ShopNearAdapter(null);
                    }
                    // Chooses between replace and append using the current pageIndex, not
                    // requestedPage.
                    if (pageIndex == 0) {
                        adapter.setNewData(bean.getData());
                    } else {
                        adapter.addData(bean.getData());
                    }
                    updateEmptyView();
                } else if (requestedPage > 0 && pageIndex == requestedPage) {
                    pageIndex--;
                }
            }

            @Override
            public void onError(int code, String error) {
                binding.listLayout.refreshLayout.b();
                binding.listLayout.refreshLayout.c();
                updateEmptyView();
                if (requestedPage > 0 && pageIndex == requestedPage) {
                    pageIndex--;
                }
                // Every failure shows the error text. The rows already loaded stay in place.
                ToastUtils.showShort(error);
            }
        }, getActivity(), isShow, isShow));
    }

    private void updateEmptyView() {
        if (adapter == null) return;
        if (CollectionUtils.isNotEmpty(adapter.getData())) {
            binding.listLayout.recyclerView.setVisibility(View.VISIBLE);
            binding.listLayout.emptyLayout.setVisibility(View.GONE);
        } else {
            binding.listLayout.recyclerView.setVisibility(View.GONE);
            binding.listLayout.emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {
        adapter.setOnItemClickListener((adapter, view, position) -> {
            onItemClick(adapter, view, position);
        });
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            onItemChildClick(adapter, view, position);
        });
        binding.listLayout.refreshLayout.a(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageIndex++;
                loadShops(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 0;
                loadShops(false);
            }
        });
        binding.searchEdit.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the shop's welfare screen with the row's ShopId and ShopType; the trailing 1 is
        // passed as given.
        StoreWelfareActivity.startWithShopId(context, this.adapter.getItem(position).ShopId,
                this.adapter.getItem(position).ShopType, 1);
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        clickedPosition = position;
        switch (view.getId()) {
            case R.id.iv_gu_or_no:
            case R.id.iv_gu_or_no_no:
                // A followed shop (IsCared 1) asks for confirmation before sending the request,
                // and an unfollowed one sends it right away. Both paths make the same
                // updateShopStatus call.
                if (this.adapter.getItem(position).IsCared == 1) {
                    DialogUtils.getInstance().showCancleDialog(context, "是否取消关注？", () -> {
                        toggleFollowAt(position);
                    });
                } else {
                    requestFollow(this.adapter.getItem(position).ShopId);
                }
                break;
        }
    }

    private void toggleFollowAt(int position) {
        requestFollow(adapter.getItem(position).ShopId);
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning false for other actions lets the editor handle them as usual.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        ToolUtils.hidePan(binding.searchEdit, context);
        // The search action only hides the keyboard and warns on blank input. The keyword used for
        // loading comes from setFilter.
        if (TextUtils.isEmpty(binding.searchEdit.getText().toString().trim())) {
            ToastUtils.showShort("请输入搜索内容");
        }
        // Returning true marks the search action as handled.
        return true;
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    //关注或取消关注
    private void requestFollow(String shopId) {
        repository.updateShopStatus(shopId, new ProgressSubscriber<ResultObBean>(new ApiCallback() {
            @Override
            public void onNext(Object o) {
                handleResult((ResultObBean) o);
            }

            public void handleResult(ResultObBean bean) {
                // On success the row's IsCared is flipped between 0 and 1 locally instead of
                // reloading, and the whole list is redrawn.
                if (bean.getStatus()) {
                    // Other WelfareEvent subscribers learn that a follow state changed.
                    EventBus.getDefault().post(new WelfareEvent());
                    if (adapter.getItem(clickedPosition).IsCared == 0) {
                        adapter.getItem(clickedPosition).IsCared = 1;
                    } else {
                        adapter.getItem(clickedPosition).IsCared = 0;
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showShort(bean.getStatusMessage());
                }
            }

            @Override
            public void onError(int code, String error) {
                ToastUtils.showShort(error);
            }
        }, context, false, false));
    }

    @Override
    protected View getLoadTargetView() {
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WelfareEventBus(WelfareEvent event) {
        // Only events with type 0 reload. They restart at page 0 without the progress display.
        if (event.type == 0) {
            pageIndex = 0;
            loadShops(false);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //设置筛选条件
    public void setFilter(String regionCode, String sortType, String keyword) {
        // String.valueOf turns a null regionCode or sortType into the text "null", while keyword
        // is stored as given. Any filter change restarts at page 0 with the progress display.
        this.regionCode = String.valueOf(regionCode);
        this.sortType = String.valueOf(sortType);
        this.keyword = keyword;
        pageIndex = 0;
        loadShops(true);
    }
}
