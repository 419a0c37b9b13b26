/*
 * Lists income detail records of one type, with paging and with channel and source filters. The
 * page index and both filter indexes are fields sent with every fetchIncomeList call. Load-more
 * increments page and appends results. Refresh and either filter choice reset page to 0, which
 * makes the response replace the list. Each successful response also pushes the grand total to the
 * hosting IncomeActivity and writes the header total. Tapping a row opens InComeDetailActivity
 * with that row's bean.
 */
package com.ixbeto.ynfl.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.a.a.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.adapter.IncomeDetailAdapter;
import com.ixbeto.ynfl.api.FanGatewayApi;
import com.ixbeto.ynfl.base.fragment.lazy.LazyBindingFragment;
import com.ixbeto.ynfl.databinding.FragmentIconmeBinding;
import com.ixbeto.ynfl.dialog.IconmeSelectDialog;
import com.ixbeto.ynfl.entity.ICComeBean;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.mvvm.BaseViewModel;
import com.ixbeto.ynfl.ui.activity.IncomeActivity;
import com.ixbeto.ynfl.ui.activity.InComeDetailActivity;
import com.ixbeto.ynfl.utils.ToolUtils;

public class IncomeFragment extends LazyBindingFragment<BaseViewModel, FragmentIconmeBinding> {

    public static IncomeFragment newInstance(int position) {
        IncomeFragment message = new IncomeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", position);
        message.setArguments(bundle);
        return message;
    }

    private int type;
    /**
     * -1 until a choice is made in the channel dialog, then the position that dialog reports.
     * sourceIndex follows the same rule for the source dialog.
     */
    private int channelIndex = -1;
    private int sourceIndex = -1;
    /**
     * Starts true, so the first loadData passes true to ProgressSubscriber. Refresh and load-more
     * set it to false for good. Filter changes reuse whatever value it holds at that moment.
     */
    private boolean isLoding = true;
    private IncomeDetailAdapter adapter;
    private FanGatewayApi repository;
    private IncomeActivity ac;
    /**
     * Zero-based page index. 0 means the response replaces the list; anything higher appends.
     */
    private int page;
    @Override
    protected void initViews() {
    }



    @Override
    public void onAttach(Context context) {
        // The host must be an IncomeActivity, or this cast throws when the fragment attaches. ac
        // is used by loadData to report the grand total.
        ac = (IncomeActivity) getActivity();
        super.onAttach(context);
    }

    @Override
    protected void initData() {
        binding.header.filterLayout.setVisibility(View.VISIBLE);

        repository = new FanGatewayApi();
        adapter = new IncomeDetailAdapter(null);
        binding.recyclerView.setAdapter(adapter);
        // type must be read before loadData, because it is sent with the request.
        type = getArguments().getInt("type", 0);
        bindFilterClicks();
        loadData(); // 加载数据
    }

    @Override
    protected void initListeners() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // 加载更多
                page = page + 1;
                // page was already incremented above. onError undoes the increment, so a failed
                // page is requested again on the next load-more.
                isLoding = false;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 0;
                isLoding = false;
                loadData();
            }
        });

        adapter.setOnItemClickListener((adapter, view, position) -> {
            openDetail(adapter, view, position);
        });
    }

    private void openDetail(BaseQuickAdapter adapter, View view, int position) {
        // Reads the row from the fragment's own adapter field, not from the lambda's adapter
        // parameter.
        ICComeBean.DetailsBean detailsBean = this.adapter.getData().get(position);
        Intent intent = new Intent(context, InComeDetailActivity.class);
        intent.putExtra("InComeDetail", detailsBean);
        startActivity(intent);
    }
    private void onChannelSelected(String name, int position) {
        channelIndex = position;
        binding.header.tvChannel.setText(name);
        // Resetting page makes the filtered results replace the list rather than append to it.
        page = 0;
        loadData();
    }

    private void onSourceSelected(String name, int position) {
        sourceIndex = position;
        binding.header.tvSource.setText(name);
        page = 0;
        loadData();
    }
    private void loadData() {
        repository.fetchIncomeList(new ProgressSubscriber<ResultObBean<ICComeBean>>(new ApiCallback<ResultObBean<ICComeBean>>() {
            @Override
            public void onNext(ResultObBean<ICComeBean> object) {
                binding.refreshLayout.b();
                binding.refreshLayout.c();

                if (object.getStatus()) {
                    // The grand total is sent to the activity on every successful response,
                    // whatever the page.
                    ac.setIncomeText(object.getData().getGrandTotal());
                    if (binding.header.tvTotal != null) {
                        // getTotal is parsed as a double before formatting. A value such as "12.5"
                        // is formatted by ToolUtils.formatDoubleNumber, while a non-numeric string
                        // throws NumberFormatException.
                        binding.header.tvTotal.setText(ToolUtils.formatDoubleNumber(Double.parseDouble(object.getData().getTotal())));
                    }
                    if (page == 0) {
                        adapter.setNewData(object.getData().getDetails());
                    } else {
                        adapter.addData(object.getData().getDetails());
                    }

                    updateEmptyView();
                } else {
                    // A false status only shows the message. The list, page and empty view stay as
                    // they were.
                    ToastUtils.showShort(object.getStatusMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Example: if page 3 fails, page drops back to 2, so the next load-more asks for 3
                // again. A failed page 0 stays at 0.
                if (page > 0) page--;
                updateEmptyView();
                ToastUtils.showShort(msg);
                binding.refreshLayout.b();
                binding.refreshLayout.c();
            }
        }, getActivity(),isLoding,isLoding),type, channelIndex, sourceIndex, page);
    }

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
    protected int getLayoutId() {
        return R.layout.fragment_iconme;
    }
    /**
     * Opens the selection dialog with kind "1". While the label still shows "渠道", the dialog is
     * given "全部" as the current choice; otherwise it gets the label text.
     */
    private void showChannelDialog(View view) {
        new XPopup.Builder(getActivity())
                .asCustom(new IconmeSelectDialog(getActivity(), "1",
                        binding.header.tvChannel.getText().toString().equals("渠道") ? "全部" :
                                binding.header.tvChannel.getText().toString(),  (name,position) -> onChannelSelected(name,position))).h();
    }
    private void bindFilterClicks() {
        binding.header.tvChannel.setOnClickListener(this::showChannelDialog);
        // Tapping the source label opens the source dialog through onReloadClick.
        binding.header.tvSource.setOnClickListener(this::onReloadClick);
    }


    /**
     * Same pattern as the channel dialog, but with kind "2" and default label "收益来源". The chosen
     * name and position go to onSourceSelected.
     */
    private void onReloadClick(View view) {
        new XPopup.Builder(getActivity())
                .asCustom(new IconmeSelectDialog(getActivity(), "2",
                        binding.header.tvSource.getText().toString().equals("收益来源") ? "全部" :
                        binding.header.tvSource.getText().toString(), (name,position) -> onSourceSelected(name,position))).h();
    }
    @Override
    protected View getLoadTargetView() {
        return null;
    }
}
