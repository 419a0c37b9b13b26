/*
 * Shows a paged list of welfare items for a search name, with an on/off switch and a type filter
 * that narrow the query. Every load goes through loadData, which sends the name, typeFilter,
 * openFlag, the minId cursor and the type argument to fetchWelfarePage. minId is the shared paging
 * state: "1" means first page, so results replace the list, and any other value makes them append.
 * The name comes from saved preferences at start and from SearchNameBean events later. A new name,
 * a pull refresh, the switch and the type filter each reset minId to "1".
 */
package com.ixbeto.ynfl.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.a.a.BaseQuickAdapter;
import com.debug.log.DebugLog;
import com.google.gson.Gson;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.adapter.WelfareSearchAdapter;
import com.ixbeto.ynfl.base.fragment.SupportVMFragment;
import com.ixbeto.ynfl.databinding.FragmentSearchWelfareBinding;
import com.ixbeto.ynfl.entity.ResultBean;
import com.ixbeto.ynfl.entity.SearchNameBean;
import com.ixbeto.ynfl.entity.WelfareMainBottomBean;
import com.ixbeto.ynfl.mvvm.BaseViewModel;
import com.ixbeto.ynfl.api.FanGatewayApi;
import com.ixbeto.ynfl.ui.activity.CommodityDetailsAc;
import com.ixbeto.ynfl.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchWelfareFragment extends SupportVMFragment<BaseViewModel, FragmentSearchWelfareBinding> {

    private WelfareSearchAdapter adapter;
    /**
     * Paging cursor sent with each request. "1" asks for the first page and makes handleResult
     * replace the list instead of appending; later values come from the response's getMinId.
     */
    private String minId = "1";
    private String searchName;
    private FanGatewayApi repository;
    /**
     * Passed as both flags of ProgressSubscriber. Load-more sets it to false, and only the switch
     * and the type filter set it back to true.
     */
    private boolean isRefresh = true;
    /**
     * Sent as "1" while the switch is on and "0" while it is off.
     */
    private String openFlag = "0";
    private String typeFilter = "0";
    private boolean switchOn;
    /**
     * Read from the "type" argument in initView and sent with every request.
     */
    private int type;

    /**
     * Keeps type in the arguments so initView can read it back, including after the fragment is
     * recreated.
     */
    public static SearchWelfareFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        SearchWelfareFragment fragment = new SearchWelfareFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_welfare;
    }

    /**
     * Delivered on the main thread, so it can touch views, and only while the registration made in
     * initView holds. A new name restarts paging at "1" and keeps the switch and type filter as
     * they are.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SearchNameEventBus(SearchNameBean searchName) {

        this.searchName = searchName.getName();
        minId = "1";
        loadData();
    }

    //初始化
    @Override
    protected void initData() {
        // Starts from the name saved under "name" in SPUtils. loadData needs the repository and
        // adapter that initView creates.
        searchName = SPUtils.getString("name");
        minId = "1";
        loadData();
    }

    private void loadData() {
        repository.fetchWelfarePage(new ProgressSubscriber<ResultBean<WelfareMainBottomBean>>(new ApiCallback() {
            @Override
            public void onNext(Object o) {
                handleResult((ResultBean<WelfareMainBottomBean>) o);
            }

            public void handleResult(ResultBean<WelfareMainBottomBean> bean) {
                // When status is false the list is left as it was, and only the visibility check
                // below runs.
                if (bean.getStatus()) {
                    if (CollectionUtils.isNotEmpty(bean.getData())) {
                        if (minId.equals("1")) {
                            adapter.setNewData(bean.getData());
                        } else {
                            adapter.addData(bean.getData());
                        }
                        // The cursor moves only when status is true and the data passes the CollectionUtils.isNotEmpty
                        // check. Otherwise the next load-more sends the same cursor again.
                        minId = bean.getMinId();
                    } else if (minId.equals("1")) {
                        // An empty first page clears old results, so a search with no hits shows
                        // the empty layout. An empty later page keeps what is already loaded.
                        adapter.setNewData(new ArrayList<>());
                    }
                }
                // Shows the list when it holds any row and the empty layout otherwise. onError
                // runs the same check, so a failed load-more keeps loaded rows visible.
                if (CollectionUtils.isNotEmpty(adapter.getData())) {
                    binding.recyclerView.setVisibility(View.VISIBLE);
                    binding.emptyLayout.setVisibility(View.GONE);
                } else {
                    binding.recyclerView.setVisibility(View.GONE);
                    binding.emptyLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(int code, String error) {
                if (CollectionUtils.isNotEmpty(adapter.getData())) {
                    binding.recyclerView.setVisibility(View.VISIBLE);
                    binding.emptyLayout.setVisibility(View.GONE);
                } else {
                    binding.recyclerView.setVisibility(View.GONE);
                    binding.emptyLayout.setVisibility(View.VISIBLE);
                }
            }
        }, getActivity(), isRefresh, isRefresh), searchName, typeFilter, openFlag, minId,type);
        binding.refreshLayout.c();
        binding.refreshLayout.b();
        // The click listener is set again on each load. It reads rows from the adapter at click
        // time, so it follows replaced or appended data.
        if (adapter != null) {
            adapter.setOnItemClickListener((adapter, view, position) -> {
                openDetail(adapter, view, position);
            });
        }
    }
    // 跳转详情
    private void openDetail(BaseQuickAdapter adapter, View view, int position) {
        // Reads the row through this.adapter, the fragment's WelfareSearchAdapter, and logs the
        // whole row as JSON before opening details.
        DebugLog.print("info", "----------------------------" + new Gson().toJson(this.adapter.getItem(position)));
        Intent intent = new Intent(getActivity(), CommodityDetailsAc.class);
        intent.putExtra("ItemId", this.adapter.getItem(position).getItemId());
        intent.putExtra("ItemFrom", this.adapter.getItem(position).getItemFrom());
        getActivity().startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so events stop reaching this fragment once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected BaseViewModel createViewModel() {
        return null;
    }

    @Override
    protected void initView(FragmentSearchWelfareBinding binding, BaseViewModel viewModel) {
        EventBus.getDefault().register(this);
        type = getArguments().getInt("type", 0);
        repository = new FanGatewayApi();
        initListeners();
        adapter = new WelfareSearchAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);
    }

    // 事件处理
    protected void initListeners() {
        binding.ivSwitch.setOnClickListener(view -> onSwitchClick(view));
        binding.refreshLayout.a(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more keeps minId, so it asks for the page after the cursor from the last
                // non-empty result.
                isRefresh = false;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull refresh restarts from the first page but leaves isRefresh as it is.
                minId = "1";
                loadData();
            }
        });
        binding.typeSelectView.setOnTypeSelect(type -> onTypeSelected(type));
    }

    /**
     * Each tap flips switchOn. For example, off to on sets openFlag to "1" and shows the on icon,
     * then reloads from the first page with both progress flags on.
     */
    private void onSwitchClick(View view) {
        if (!switchOn) {
            switchOn = true;
            openFlag = "1";
            binding.ivSwitch.setImageResource(R.mipmap.switchkaiqi);
        } else {
            switchOn = false;
            openFlag = "0";
            binding.ivSwitch.setImageResource(R.mipmap.switchguanbi);
        }
        isRefresh = true;
        minId = "1";
        loadData();
    }

    private void onTypeSelected(int selectedType) {
        isRefresh = true;
        // The selected int is sent as text, so 3 becomes "3".
        typeFilter = String.valueOf(selectedType);
        minId = "1";
        loadData();
    }
}
