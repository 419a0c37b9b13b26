/*
 * Shows one tab's paged list of income and expenditure details, loaded through CenterViewModel
 * five rows at a time. initViews registers for EventBus and reads the tab type. initData builds
 * the adapter, asks for page 0 with businessType 1 and empty dates, and wires refresh and
 * load-more. initListeners connects detailsByType to onDetailsLoaded. A RevenueChangeEvent
 * replaces the business type and date range and reloads page 0, and later refreshes and load-mores
 * reuse those values.
 */
package com.ixbeto.ynfl.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.a.a.b.b_2;

import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.adapter.ExpenditureDetailsIncomeAdapter;
import com.ixbeto.ynfl.base.fragment.lazy.LazyBindingFragment;
import com.ixbeto.ynfl.databinding.FragmentMyOrderTotalBinding;
import com.ixbeto.ynfl.entity.ExpenditureDetailsIncomeEntity;
import com.ixbeto.ynfl.entity.ResultNewListBean;
import com.ixbeto.ynfl.event.RevenueChangeEvent;
import com.ixbeto.ynfl.mvvm.BaseViewModel;
import com.ixbeto.ynfl.mvvm.viewmodel.CenterViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderListFragmentFactory extends LazyBindingFragment<BaseViewModel, FragmentMyOrderTotalBinding> {


    /**
     * Tab type from the arguments. Every request passes it on, and 3 or 4 picks the
     * item_my_order_total_head row layout.
     */
    private int type;
    private List<ExpenditureDetailsIncomeEntity> entries = new ArrayList<>();
    private ExpenditureDetailsIncomeAdapter adapter;
    /**
     * Zero-based page. onDetailsLoaded uses it to choose between replacing and appending, and
     * steps it back when a load fails.
     */
    private int pageIndex = 0;
    private int pageSize = 5;
    private CenterViewModel viewModel;

    private String currentMonth;
    private SimpleDateFormat monthFormat = new SimpleDateFormat("yyyyMM", Locale.getDefault());
    private SimpleDateFormat displayFormat = new SimpleDateFormat("yyyy年MM月", Locale.getDefault());
    private boolean hasMore = true;
    /**
     * Filter from the last RevenueChangeEvent. refreshList and loadMore send these values again,
     * so paging stays within the chosen type and dates.
     */
    private int businessType = 1;
    private String startDate = "";
    private String endDate = "";

    public static OrderListFragmentFactory newInstance(int position, int contentType) {
        OrderListFragmentFactory fragment = new OrderListFragmentFactory();
        Bundle b = new Bundle();
        b.putInt("type", position);
        b.putInt("OrderStatus", contentType);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_order_total;
    }

    @Override
    protected View getLoadTargetView() {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(RevenueChangeEvent event) {
        // Restarting at page 0 makes onDetailsLoaded replace the list with the filtered results.
        pageIndex = 0;
        businessType = event.getType();
        startDate = event.getStartDate();
        endDate = event.getEndDate();
        viewModel.loadDetailsByType(event.getType(), event.getStartDate(), event.getEndDate(), type, pageIndex, pageSize);
    }

    @Override
    protected void initViews() {
        EventBus.getDefault().register(this);
        viewModel = new CenterViewModel();
        type = getArguments().getInt("type", 0);
    }



    /**
     * Page 0 and later pages end the refresh layout through different calls before the data is
     * handled. On a false status, a load-more is undone so that a retry asks for the same page.
     * Example: with pageSize 5, a page of 3 rows passes false to b(boolean), and a full page of 5
     * passes true.
     */
    private void onDetailsLoaded(ResultNewListBean resultNewListBean) {
        if (pageIndex == 0)
            binding.refreshLayout.b();
        else binding.refreshLayout.c();
        if (resultNewListBean.getStatus()) {
            if (pageIndex == 0)
                adapter.setNewData(resultNewListBean.getData());
            else adapter.addData(resultNewListBean.getData());
            if (resultNewListBean.getData().size() < pageSize)
                binding.refreshLayout.b(false);
            else binding.refreshLayout.b(true);
            if (!b_2.b(resultNewListBean.getData())) {
                hasMore = false;
            }
        } else {
            if (pageIndex > 0)
                pageIndex--;
            ToastUtils.showShort(resultNewListBean.getStatusMessage());
        }
    }

    @Override
    protected void initListeners() {
        // Attached once initData has made the adapter: a page shown later still keeps its time
        // choice (refreshData), and its last answer reaches onDetailsLoaded now.
        viewModel.detailsByType.a(this, this::onDetailsLoaded);
    }

    @Override
    protected void initData() {

        if (type == 3 || type == 4) {
            // Tabs 3 and 4 use the head row layout; the adapter starts with no data until the
            // first answer arrives.
            adapter = new ExpenditureDetailsIncomeAdapter(R.layout.item_my_order_total_head, null);

        } else {
            adapter = new ExpenditureDetailsIncomeAdapter(R.layout.item_my_order_total, null);

        }
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);
        adapter.setNewData(null);
        View view = View.inflate(getActivity(), R.layout.adapter_no_data, null);
        // The empty view shows while the adapter holds no rows, including before the first answer.
        adapter.setEmptyView(view);
        // 首次加载数据
        viewModel.loadDetailsByType(businessType, "", "", type, pageIndex, pageSize);


        // 初始化当前月份
        Date currentDate = new Date(System.currentTimeMillis());
        currentMonth = monthFormat.format(currentDate);

        binding.refreshLayout.a(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshList(refreshLayout);
            }
        });
        binding.refreshLayout.a(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore(refreshLayout);
            }
        });
    }

    private void refreshList(RefreshLayout refreshLayout) {
        // Reloads from page 0 with the current filter, so onDetailsLoaded replaces the list.
        pageIndex = 0;
        viewModel.loadDetailsByType(businessType, startDate, endDate, type, pageIndex, pageSize);

    }

    private void loadMore(RefreshLayout refreshLayout) {
        // pageIndex is increased before the request; onDetailsLoaded steps it back if the answer
        // has a false status.
        pageIndex++;
        viewModel.loadDetailsByType(businessType, startDate, endDate, type, pageIndex, pageSize);

    }




    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

}
