/*
 * Shows paged records from fetchFukaMerchant, 20 per page, with the same paging scheme as the
 * income list: refresh resets pageIndex to 0 and replaces rows, load-more increments it and
 * appends, and a failed request steps the page back. After every response or error,
 * updateEmptyView switches between binding.d and binding.c depending on whether the adapter holds
 * any rows. Tapping a child view of a row copies that row's Id through ToolUtils.copy and shows a
 * toast.
 */
package com.ixbeto.ynfl.ui.activity;

import android.view.View;

import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.a.a.c_2;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.c.e_2;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.adapter.FokaRecordAdapter;
import com.ixbeto.ynfl.api.FanGatewayApi;
import com.ixbeto.ynfl.base.activity.BaseActivityWithHeader;
import com.ixbeto.ynfl.databinding.FokaRecordBinding;
import com.ixbeto.ynfl.entity.FukaMerchantBean;
import com.ixbeto.ynfl.entity.ResultBean;
import com.ixbeto.ynfl.utils.ToolUtils;

public class FokaRecordAc extends BaseActivityWithHeader<ViewModel, FokaRecordBinding> {
    private FokaRecordAdapter adapter;
    /**
     * Starts at 0 by default, so the first loadRecords call replaces the adapter's initial empty
     * data.
     */
    private int pageIndex;
    private FanGatewayApi api;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_foka_record;
    }

    @Override
    protected ViewModel createViewModel() {
        return null;
    }

    @Override
    protected void bindViewModel(FokaRecordBinding binding, ViewModel viewModel) {
        api = new FanGatewayApi();
    }

    @Override
    protected void initView() {
        setTitle("福卡记录");
        adapter = new FokaRecordAdapter(null);
        binding.d.setAdapter(adapter);

        // The first request passes true to both ProgressSubscriber flags; the pull gestures pass
        // false.
        loadRecords(true);

        binding.e.a(new e_2() {
            @Override
            public void onLoadMore(j refreshlayout) {
                pageIndex++;
                loadRecords(false);
            }

            @Override
            public void onRefresh(j refreshlayout) {
                pageIndex = 0;
                loadRecords(false);
            }
        });

        adapter.setOnItemChildClickListener(this::onItemChildClick);
    }

    private void onItemChildClick(c_2 baseAdapter, View view, int position) {
        // Copies the row's Id no matter which child view of the row was tapped.
        ToolUtils.copy(activity, adapter.getItem(position).Id);
        ToastUtils.showShort("复制成功");
    }

    private void loadRecords(boolean loadGlobal) {
        api.fetchFukaMerchant(pageIndex, 20, new ProgressSubscriber<ResultBean<FukaMerchantBean>>(new ApiCallback() {
            @Override
            public void onNext(Object o) {
                handleResult((ResultBean<FukaMerchantBean>) o);
            }

            public void handleResult(ResultBean<FukaMerchantBean> resultBean) {
                binding.e.b();
                binding.e.c();
                if (resultBean.getStatus()) {
                    if (pageIndex == 0) {
                        adapter.setNewData(resultBean.getData());
                    } else {
                        adapter.addData(resultBean.getData());
                    }
                } else {
                    ToastUtils.showShort(resultBean.getStatusMessage());
                }
                // Runs after a success and after a false status alike, so the empty view matches
                // whatever rows remain.
                updateEmptyView();
            }

            @Override
            public void onError(int code, String msg) {
                // Keeps page 0 at 0 and lets the next load-more retry the page that failed.
                if (pageIndex > 0) pageIndex--;
                binding.e.b();
                binding.e.c();
                updateEmptyView();
            }
        }, activity, loadGlobal, loadGlobal));
    }

    private void updateEmptyView() {
        // CollectionUtils.isNotEmpty treats null data as empty, so a null list also shows
        // binding.c.
        if (CollectionUtils.isNotEmpty(adapter.getData())) {
            binding.d.setVisibility(View.VISIBLE);
            binding.c.setVisibility(View.GONE);
        } else {
            binding.d.setVisibility(View.GONE);
            binding.c.setVisibility(View.VISIBLE);
        }
    }
}
