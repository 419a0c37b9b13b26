/*
 * Loads one tab's product grid in pages of PAGE_SIZE and appends further pages when the user
 * scrolls to the bottom. Page state lives in page, hasMore, loading and requestSeq. loadData
 * snapshots the page and bumps requestSeq. The scroll listener advances page only while no load
 * runs and more may follow. The category event restarts at page 0 for the new commerceId. Replies
 * whose sequence is no longer the latest are dropped, so a slow reply for an old category or page
 * cannot overwrite newer data. Registration with EventBus happens in initData and is undone in
 * onDestroy.
 */
package com.ixbeto.ynfl.ui.activity.preferred;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.adapter.PreferredCommodityAdapter;
import com.ixbeto.ynfl.api.FanGatewayApi;
import com.ixbeto.ynfl.base.fragment.lazy.LazyBindingFragment;
import com.ixbeto.ynfl.d.FragmentCommerceSelectionChileBinding;
import com.ixbeto.ynfl.entity.EventBusBean;
import com.ixbeto.ynfl.entity.PreferredCommodityEntity;
import com.ixbeto.ynfl.entity.ResultBean;
import com.ixbeto.ynfl.event.CommerceSelectedEvent;
import com.ixbeto.ynfl.mvvm.BaseViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One tab of the commerce selection page: preferred products of the chosen commerce category in
 * one order (type 0 recommended, 2 sales, 3 price), 20 a page, the next page loaded at the
 * bottom. Choosing another category in the strip reloads the tab.
 */
public class PreferredPageFactory extends LazyBindingFragment<BaseViewModel, FragmentCommerceSelectionChileBinding> {
    private static final int PAGE_SIZE = 20;
    private final PreferredCommodityAdapter adapter = new PreferredCommodityAdapter();
    private FanGatewayApi api;
    private RecyclerView recyclerView;
    private int type;
    /**
     * Empty until a CommerceSelectedEvent arrives; sent with every request.
     */
    private String commerceId = "";
    /**
     * Zero-based index of the last requested page; rolled back by one when a later page fails.
     */
    private int page;
    /**
     * Set false when a page returns fewer than PAGE_SIZE items, which stops the scroll listener
     * from asking for more.
     */
    private boolean hasMore = true;
    private boolean loading;
    /**
     * Incremented by each loadData call; only the reply carrying the current value is applied.
     */
    private int requestSeq;

    public static PreferredPageFactory newInstance(int type) {
        PreferredPageFactory fragment = new PreferredPageFactory();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View getLoadTargetView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_commerce_selection_chile;
    }

    @Override
    protected void initViews() {
        recyclerView = binding.g().findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        api = new FanGatewayApi();
        type = getArguments().getInt("type", 0);
        loadData();
    }

    @Override
    protected void initListeners() {
        adapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (a, view, position) -> {
            Intent intent = new Intent(getActivity(), PreferredCommodityDetailAc.class);
            intent.putExtra("productId", adapter.getData().get(position).getProductId());
            startActivity(intent);
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // dy > 0 limits this to downward scrolls, and canScrollVertically(1) being false
                // means the list can go no further down; loading blocks a second request while one
                // is pending.
                if (dy > 0 && !view.canScrollVertically(1) && hasMore && !loading) {
                    page++;
                    loadData();
                }
            }
        });
    }

    private void loadData() {
        loading = true;
        final int seq = ++requestSeq;
        // page can change before the reply arrives, so the page this request is for is captured to
        // choose between replacing and appending.
        final int requestedPage = page;
        api.fetchPreferredCommodities(new ProgressSubscriber<ResultBean<PreferredCommodityEntity>>(new ApiCallback() {
            @Override
            public void onNext(Object o) {
                // Example: category A's page 1 is in flight as seq 3 when a new category starts
                // seq 4; the reply to 3 is ignored here, and loading stays true until seq 4's
                // reply clears it.
                if (seq != requestSeq) {
                    return;
                }
                ResultBean<PreferredCommodityEntity> result = (ResultBean<PreferredCommodityEntity>) o;
                loading = false;
                // A null body just ends the load, leaving the list and hasMore as they were.
                if (result.getData() == null) {
                    return;
                }
                if (requestedPage == 0) {
                    adapter.setNewData(result.getData());
                } else {
                    adapter.addData(result.getData());
                }
                // A full page of 20 leaves hasMore true, while 13 items mark the end; a last page
                // that is exactly full costs one more request, which comes back short.
                hasMore = result.getData().size() >= PAGE_SIZE;
            }

            @Override
            public void onError(int code, String msg) {
                if (seq != requestSeq) {
                    return;
                }
                loading = false;
                if (requestedPage > 0) {
                    // Page 0 is never rolled back; for later pages the index steps back, so the
                    // next bottom scroll retries the same page.
                    page--;
                }
            }
        }, getActivity(), false, false), "", type, page, PAGE_SIZE, commerceId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommerceSelected(CommerceSelectedEvent event) {
        commerceId = event.getCommerceId();
        // Restarting at page 0 makes the reply replace the grid instead of appending to the old
        // category's items.
        page = 0;
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackToTop(EventBusBean bean) {
        if (bean != null && "local_life_top".equals(bean.getType())) {
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
