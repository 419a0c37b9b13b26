/*
 * Shows one category's feed as a two-column grid and pages through it with two cursors, minId and
 * tbP, that the server returns. The category key comes in through newInstance. Both cursors start
 * at "1". Each successful non-empty response replaces them, and pull-to-refresh sets them back to
 * "1" so that the next response replaces the list instead of appending to it. Tapping an item
 * opens VideoActivity with the whole loaded list, the tapped index and the current cursors.
 * initView starts the first request, and its response uses the adapter built in initData, so both
 * must have run before that response arrives.
 */
package com.ixbeto.ynfl.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.log.util.LogUtils;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.adapter.GoodCircleAdapter;
import com.ixbeto.ynfl.api.FanGatewayApi;
import com.ixbeto.ynfl.base.fragment.BindingFragment;
import com.ixbeto.ynfl.databinding.FragmentGoodCircleChildBinding;
import com.ixbeto.ynfl.entity.GoodCricleBean;
import com.ixbeto.ynfl.entity.ResultBean;
import com.ixbeto.ynfl.ui.activity.VideoActivity;

import java.io.Serializable;

public class GoodCircleChildFragment extends BindingFragment<ViewModel, FragmentGoodCircleChildBinding> {

    /**
     * Stores the category key as an int under "ItemFrom". initView reads it back with 0 as the
     * default and sends it to the server as a string, so key 3 is sent as "3".
     */
    public static GoodCircleChildFragment newInstance(int id) {
        GoodCircleChildFragment message = new GoodCircleChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("ItemFrom", id);
        message.setArguments(bundle);
        return message;
    }

    private GoodCircleAdapter adapter;
    /**
     * Server paging cursors. Only the pair "1"/"1" makes loadData call setNewData; any other pair
     * makes it append.
     */
    private String minId = "1";
    private String tbP = "1";
    private String itemFrom;
    private FanGatewayApi repository;

    @Override
    protected void initView() {
        repository = new FanGatewayApi();
        itemFrom = String.valueOf(getArguments().getInt("ItemFrom", 0));
        loadData(false);
    }

    @Override
    protected void initData() {
        adapter = new GoodCircleAdapter(null);
        binding.recyclerView.setItemAnimator(null);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        adapter.bindToRecyclerView(binding.recyclerView);
    }

    @Override
    protected void initListeners() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // 加载更多
                loadData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting both cursors makes the next successful response go through setNewData,
                // so the refreshed page replaces the old items instead of following them.
                minId = "1";
                tbP = "1";
                loadData(false);
            }
        });
        adapter.setOnItemClickListener((adapter, view, position) -> {
            openVideo(adapter, view, position);
        });
    }

    /**
     * The adapter's whole data list is cast to Serializable and put in the bundle, so the list the
     * adapter holds must be serializable. The cursors sent are the ones from the last successful
     * response, so they point past what is already shown.
     */
    private void openVideo(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), VideoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("index", position);
        bundle.putString("MinId", minId);
        bundle.putString("TbP", tbP);
        bundle.putInt("ItemFrom", getArguments().getInt("ItemFrom", 0));
        bundle.putSerializable("bean", (Serializable) this.adapter.getData());
        intent.putExtras(bundle);
        getActivity().startActivity(intent);
    }

    private void loadData(boolean isLoding) {
        // Every call in this class passes false for isLoding, and that value is given to
        // ProgressSubscriber twice.
        repository.fetchGoodCircleByParams(itemFrom, minId, tbP, new ProgressSubscriber<ResultBean<GoodCricleBean>>(new ApiCallback<ResultBean<GoodCricleBean>>() {
            @Override
            public void onNext(ResultBean<GoodCricleBean> result) {
                binding.refreshLayout.b();
                binding.refreshLayout.c();
                LogUtils.json(new Gson().toJson(result));
                // A false status or an empty page leaves both the list and the cursors unchanged,
                // so the next load-more asks for the same page again.
                if (result.getStatus() && CollectionUtils.isNotEmpty(result.getData())) {
                    if (minId.equals("1") && tbP.equals("1")) {
                        adapter.setNewData(result.getData());
                    } else {
                        adapter.addData(result.getData());
                    }
                    // The cursors are updated only after the data is placed. The first response is
                    // therefore still judged against "1"/"1", and later responses are appended.
                    minId = result.getMinId();
                    tbP = result.getTbP();
                }

                updateEmptyView();
            }

            @Override
            public void onError(int code, String msg) {
                binding.refreshLayout.b();
                binding.refreshLayout.c();
                updateEmptyView();
            }
        }, getActivity(), isLoding, isLoding));
    }

    /**
     * Hides the list and shows the empty view only when the adapter holds no items. After an
     * error, a list that already has items stays visible.
     */
    private void updateEmptyView() {
        if (CollectionUtils.isNotEmpty(adapter.getData())) {
            binding.emptyView.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
        } else {
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    protected boolean isLoadSirEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_good_circle_child;
    }
}
