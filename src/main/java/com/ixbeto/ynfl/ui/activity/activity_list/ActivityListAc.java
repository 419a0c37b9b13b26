/*
 * Pages through activities from MerchantApi into a RecyclerView with pull-to-refresh and
 * load-more. The field page holds the last requested page index, starting at 0. Refresh resets it
 * to 0, load-more increments it, and each request passes that number into loadActivities. The
 * callback uses the number to choose between replacing and appending the list, and a failed
 * load-more steps the field back so the same page is asked for next time. Tapping a row opens
 * ActivityDetailAc with that row's id.
 */
package com.ixbeto.ynfl.ui.activity.activity_list;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.h;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.api.MerchantApi;
import com.ixbeto.ynfl.base.activity.BaseActivity;
import com.ixbeto.ynfl.databinding.ActivityListBinding;
import com.ixbeto.ynfl.entity.ActivityItemEntity;
import com.ixbeto.ynfl.entity.ResultBean;
import com.ixbeto.ynfl.mvvm.BaseViewModel;
import com.ixbeto.ynfl.ui.activity.activity_list.adapter.ActivityListAdapter;

/**
 * 活动列表页面
 */
public class ActivityListAc extends BaseActivity<BaseViewModel, ActivityListBinding> {
    /**
     * Zero-based; page 0 means a fresh list that replaces the adapter's data.
     */
    private int page;
    /**
     * Sent to the server as the page size on every request.
     */
    private int pageSize = 20;
    private ActivityListAdapter activityAdapter;
    private MerchantApi repository;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_activity_list;
    }

    @Override
    protected BaseViewModel createViewModel() {
        return null;
    }

    @Override
    protected void bindViewModel(ActivityListBinding binding, BaseViewModel viewModel) {
        h.a(this).b(false).c(false).a(R.color.translucent).a();
        //初始化接口仓库
        repository = new MerchantApi();
    }

    @Override
    protected void initViews() {
        // Starts with no data; the load at the end of initViews fills it.
        activityAdapter = new ActivityListAdapter(null);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(activityAdapter);
        activityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.setClass(ActivityListAc.this, ActivityDetailAc.class);
                // The id is read from the adapter's current data at the tapped position;
                // ActivityDetailAc reads it back under the same key "id".
                intent.putExtra("id", ((ActivityItemEntity) activityAdapter.getData().get(position)).getId());
                startActivity(intent);
            }
        });
        //设置刷新
        binding.refreshLayout.a(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter moves forward before the request; a failed request sets it back and
                // a refresh resets it.
                page++;
                loadActivities(page, pageSize);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 0;
                loadActivities(page, pageSize);
            }
        });
        binding.toolbar.setNavigationOnClickListener(this::close);
        // Initial load of page 0, since the field starts at 0.
        loadActivities(page, pageSize);
    }

    private void close(View view) {
        finish();
    }

    /**
     * 获取活动列表集合
     *
     * @param page
     * @param pageSize
     */
    private void loadActivities(int page, int pageSize) {
        repository.getActivityItems(page, pageSize, new ProgressSubscriber<ResultBean<ActivityItemEntity>>(new ApiCallback<ResultBean<ActivityItemEntity>>() {
            @Override
            public void onNext(ResultBean<ActivityItemEntity> o) {
                showActivities(o);
            }

            public void showActivities(ResultBean<ActivityItemEntity> resultBean) {
                // Inside the callback, page is the method parameter captured when the request was
                // made, not the field, so each response is handled as the page it asked for.
                if (page == 0) {
                    binding.refreshLayout.b();
                } else {
                    binding.refreshLayout.c();
                }
                if (resultBean.getStatus()) {
                    if (page == 0) {
                        // Page 0 replaces the list, so a refresh drops earlier pages; any later
                        // page is appended.
                        activityAdapter.setNewData(resultBean.getData());
                    } else {
                        activityAdapter.addData(resultBean.getData());
                    }
                    // The count is compared with a literal 20, not with pageSize: 7 items take the
                    // false branch, and exactly 20 take the true branch.
                    if (resultBean.getData().size() < 20) {
                        binding.refreshLayout.b(false);
                    } else {
                        binding.refreshLayout.b(true);
                    }
                    // A new empty view is inflated and set on every response, whether the status
                    // is true or false.
                    View view = LayoutInflater.from(ActivityListAc.this).inflate(R.layout.layout_empty, null);
                    activityAdapter.setEmptyView(view);
                } else {
                    ToastUtils.showShort(resultBean.getStatusMessage());
                    View view = LayoutInflater.from(ActivityListAc.this).inflate(R.layout.layout_empty, null);
                    activityAdapter.setEmptyView(view);
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showShort(msg);
                if (page == 0) {
                    binding.refreshLayout.b();
                } else {
                    binding.refreshLayout.c();
                    // Only the field is decremented, undoing the increment from onLoadMore so the
                    // next load-more asks for the same page again; a failed page 0 has no
                    // increment to undo.
                    ActivityListAc.this.page--;
                }
            }
        }, this));
    }
}
