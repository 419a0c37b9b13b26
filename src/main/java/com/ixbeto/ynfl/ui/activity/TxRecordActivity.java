/*
 * Shows withdrawal records in a paged list fetched straight from FanGatewayApi, without a view
 * model. The page field is shared by all loads: the first load and refresh use page 0, load-more
 * increments it, and an error steps it back. Each response goes to an inner handler that replaces
 * or appends rows and then sets emptyState. The binding can read emptyState through the activity
 * passed to it in initView.
 */
package com.ixbeto.ynfl.ui.activity;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.a.a.c_2;
import com.gyf.immersionbar.h;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.c.e_2;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.adapter.IncomeRecordAdapter;
import com.ixbeto.ynfl.base.activity.BaseVMActivity;
import com.ixbeto.ynfl.databinding.ActivityTxRecordBinding;
import com.ixbeto.ynfl.entity.InComeRecordInfo;
import com.ixbeto.ynfl.entity.ResultBean;
import com.ixbeto.ynfl.api.FanGatewayApi;

public class TxRecordActivity extends BaseVMActivity<ViewModel, ActivityTxRecordBinding> {

    private FanGatewayApi recordRepository;
    private int page;
    private IncomeRecordAdapter recordAdapter;

    /**
     * True means the adapter holds rows. It is false when the list is empty or the last request
     * failed.
     */
    public ObservableBoolean emptyState = new ObservableBoolean(false);

    @Override
    protected void initView(ActivityTxRecordBinding recordBinding) {
        recordBinding.setActivity(this);
    }

    @Override
    protected void initData() {
        h.a(this)
                .b(true)
                .a(R.color.white)
                .a();
        recordRepository = new FanGatewayApi();
        recordAdapter = new IncomeRecordAdapter(null);
        binding.recyclerView.setAdapter(recordAdapter);
        // The first load passes true for both of ProgressSubscriber's flags, while refresh and
        // load-more pass false.
        loadRecords(true);
    }

    @Override
    protected ViewModel createViewModel() {
        return null;
    }

    @Override
    protected void initListeners() {
        binding.titleBar.tvTitle.setText("提现记录");
        binding.titleBar.toolbar.setNavigationOnClickListener(view -> onBackClick(view));
        // Load-more increments page before fetching, and refresh resets it to 0.
        binding.refreshLayout.a(new e_2() {

            @Override
            public void onLoadMore(j refreshLayout) {
                page++;
                loadRecords(false);
            }

            @Override
            public void onRefresh(j refreshLayout) {
                page = 0;
                loadRecords(false);
            }
        });
        recordAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
    }

    private void onBackClick(View view) {
        exitActivity();
    }

    private void loadRecords(Boolean requestDialog) {
        // Requests the current page, sent as a string.
        recordRepository.fetchIncomeRecord(String.valueOf(page), new ProgressSubscriber<ResultBean<InComeRecordInfo>>(new ApiCallback() {
            @Override
            public void onNext(Object o) {
                handleResult((ResultBean<InComeRecordInfo>) o);
            }

            // An error undoes a load-more increment: if page 2 fails, page returns to 1 and the
            // next load-more asks for 2 again. emptyState goes false even when rows from earlier
            // pages remain.
            @Override
            public void onError(int code, String msg) {
                if (page > 0) {
                    page--;
                }
                emptyState.set(false);
                ToastUtils.showShort(msg);
                binding.refreshLayout.b();
                binding.refreshLayout.c();
            }

            // A true status with an empty list leaves the rows and page unchanged. Otherwise page
            // 0 replaces the rows and later pages append. emptyState is then set from whatever the
            // adapter holds.
            public void handleResult(ResultBean<InComeRecordInfo> resultBean) {
                binding.refreshLayout.b();
                binding.refreshLayout.c();
                if (resultBean.getStatus()) {
                    if (CollectionUtils.isNotEmpty(resultBean.getData())) {
                        if (page == 0) {
                            recordAdapter.setNewData(resultBean.getData());
                        } else {
                            recordAdapter.addData(resultBean.getData());
                        }
                    }
                } else {
                    ToastUtils.showShort(resultBean.getStatusMessage());
                }
                if (CollectionUtils.isNotEmpty(recordAdapter.getData())) {
                    emptyState.set(true);
                } else {
                    emptyState.set(false);
                }

            }
        }, self, requestDialog, requestDialog));
    }



    private static void onItemClick(c_2 adapter, View view, int position) {
    }

    @Override
    protected View getLoadTargetView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tx_record;
    }
}
