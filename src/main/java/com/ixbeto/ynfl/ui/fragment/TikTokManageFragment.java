/*
 * Shows a two-column staggered grid of videos loaded page by page for the area code saved under
 * "AdCode", and opens a player screen on tap. loadVideos sends the page index, page size 10 and
 * the area code to fetchVideoDetail; page 0 replaces the grid and later pages append. Pull refresh
 * resets pageIndex to 0, load-more raises it, and a failed later page lowers it again. The player
 * receives the tapped position, the page number the server last reported and the whole loaded
 * list.
 */
package com.ixbeto.ynfl.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.base.fragment.lazy.LazyBindingFragment;
import com.ixbeto.ynfl.databinding.FragmentTikTokManageBinding;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.entity.VideoDetailChildEntity;
import com.ixbeto.ynfl.entity.VideoDetailEntity;
import com.ixbeto.ynfl.mvvm.BaseViewModel;
import com.ixbeto.ynfl.api.FanGatewayApi;
import com.ixbeto.ynfl.ui.activity.adapter.VideoTikTokAdapter;
import com.ixbeto.ynfl.ui.activity.tik_tok.TikTokVideoActivity;
import com.ixbeto.ynfl.utils.ParamsUtil;
import com.ixbeto.ynfl.utils.SPUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TikTokManageFragment extends LazyBindingFragment<BaseViewModel, FragmentTikTokManageBinding> {

    static {
        //设置加载完毕的文字
        ClassicsFooter.g = "已经全部加载完毕";
    }

    private VideoTikTokAdapter adapter;
    private FanGatewayApi repository;
    private StaggeredGridLayoutManager layoutManager;
    /**
     * Collects the records of every successful page, appended in the order replies arrive.
     */
    protected List<VideoDetailChildEntity> videoList = new ArrayList<>();
    /**
     * Zero-based page to ask for next. loadVideos receives it as a parameter that shadows this
     * field.
     */
    private int pageIndex = 0;
    private int pageSize = 10;
    /**
     * Taken from the response's current field, and only when the records pass the CollectionUtils.isNotEmpty check. It is
     * sent to the player as "pageIndex".
     */
    private int serverPage = 0;//返回数据的页数

    public static TikTokManageFragment newInstance() {
        Bundle args = new Bundle();
        TikTokManageFragment fragment = new TikTokManageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View getLoadTargetView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tik_tok_manage;
    }

    @Override
    protected void initViews() {
        repository = new FanGatewayApi();
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initData() {
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new VideoTikTokAdapter(null);
        binding.recyclerView.setAdapter(adapter);
        // The first page loads before the listeners are set. AdCode is read again on each load, so
        // a changed saved code takes effect on the next page or refresh.
        loadVideos(pageIndex, pageSize, SPUtils.getString("AdCode"));
        //加载
        binding.refreshLayout.a(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                pageIndex++;
                loadVideos(pageIndex, pageSize, SPUtils.getString("AdCode"));
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 0;
                loadVideos(pageIndex, pageSize, SPUtils.getString("AdCode"));
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), TikTokVideoActivity.class);
                Bundle bundle = new Bundle();
                //将数据传递给播放页面
                bundle.putInt("index", position);
                // Sends serverPage, the page number the server last reported, rather than the
                // local pageIndex.
                bundle.putInt("pageIndex", serverPage);
                // Hands over the adapter's current list, which holds every page loaded so far, as
                // one Serializable extra.
                bundle.putSerializable("bean", (Serializable) TikTokManageFragment.this.adapter.getData());
                intent.putExtras(bundle);
                // Started through the activity, so request code 1002 is delivered to the
                // activity's onActivityResult rather than to this fragment's.
                getActivity().startActivityForResult(intent, 1002);
            }
        });
    }

    private void loadVideos(int pageIndex, int pageSize, String adCode) {
        repository.fetchVideoDetail(ParamsUtil.videoList(pageIndex, pageSize, adCode), new ProgressSubscriber<ResultObBean<VideoDetailEntity>>(new ApiCallback() {
            @Override
            public void onNext(Object o) {
                handleResult((ResultObBean<VideoDetailEntity>) o);
            }

            public void handleResult(ResultObBean<VideoDetailEntity> bean) {
                // pageIndex here is the captured parameter, so a later refresh or load-more does
                // not change which branch this reply takes.
                if (pageIndex == 0) {
                    binding.refreshLayout.b();
                }
                if (bean.getStatus()) {
                    if (pageIndex == 0) {
                        adapter.setNewData(bean.getData().getRecords());
                    } else {
                        adapter.addData(bean.getData().getRecords());
                    }
                    // serverPage moves only when the page has records; an empty page keeps the
                    // previous value.
                    if (CollectionUtils.isNotEmpty(bean.getData().getRecords())) {
                        serverPage = bean.getData().getCurrent();
                        if (bean.getData().getCurrent() == 0) {
                            binding.refreshLayout.b(true);
                        } else {
                            binding.refreshLayout.c();
                        }
                    }

                    videoList.addAll(bean.getData().getRecords());
                    //全部加载完毕
                    if (adapter.getData().size() == bean.getData().getTotal()) {
                        binding.refreshLayout.c();
                        binding.refreshLayout.e();
                    } else {
                        binding.refreshLayout.b(true);
                    }
                    // A fresh empty view is inflated and set after every reply, whether it
                    // succeeded or not.
                    View emptyView = LayoutInflater.from(context).inflate(R.layout.layout_empty, null);
                    adapter.setEmptyView(emptyView);
                } else {
                    ToastUtils.showShort(bean.getStatusMessage());
                    View emptyView = LayoutInflater.from(context).inflate(R.layout.layout_empty, null);
                    adapter.setEmptyView(emptyView);
                    binding.refreshLayout.b();
                    binding.refreshLayout.c();
                }
            }

            @Override
            public void onError(int code, String error) {
                // Rolls back a failed later page only if the field still holds the page that was
                // asked for. For example, if page 2 fails with the field at 2, it returns to 1 and
                // the next load-more retries page 2.
                if (pageIndex > 0 && TikTokManageFragment.this.pageIndex == pageIndex) {
                    TikTokManageFragment.this.pageIndex = pageIndex - 1;
                }
                View emptyView = LayoutInflater.from(context).inflate(R.layout.layout_empty, null);
                adapter.setEmptyView(emptyView);
                binding.refreshLayout.b();
                binding.refreshLayout.c();
            }
        }, getActivity(), false, false));
    }

    private static final String[] PERMISSIONS = new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};

}
