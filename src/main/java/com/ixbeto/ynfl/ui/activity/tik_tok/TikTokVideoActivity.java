/*
 * Plays a vertically paged list of videos, moving one shared VideoView into whichever item is
 * current. initVideo reads the start index, page number and an initial list from the intent,
 * builds the player and its TikTokController, then initViews sets up a RecyclerView with a
 * vertical ViewPagerLayoutManager, and the list is scrolled to the start index. The page callbacks
 * call playVideo, which takes the player off its old parent, points it at a cached proxy URL and
 * attaches it to the visible holder. The same callbacks call loadVideos near or at the end of the
 * list, and pull-to-refresh reloads from page 0.
 */
package com.ixbeto.ynfl.ui.activity.tik_tok;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.dueeeke.videocontroller.component.PrepareView;
import com.dueeeke.videocontroller.component.VodControlView;
import com.dueeeke.videoplayer.player.VideoView;
import com.gyf.immersionbar.h;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.c.d_2;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.api.FanGatewayApi;
import com.ixbeto.ynfl.base.activity.BaseVideoActivity;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.entity.VideoDetailChildEntity;
import com.ixbeto.ynfl.entity.VideoDetailEntity;
import com.ixbeto.ynfl.ui.activity.adapter.TikTokVideoAdapter;
import com.ixbeto.ynfl.ui.view.tiktok.ViewPagerLayoutManager;
import com.ixbeto.ynfl.ui.view.tiktok.ViewPagerListener;
import com.ixbeto.ynfl.ui.view.tiktok.VideoPlayerUtils;
import com.ixbeto.ynfl.ui.view.tiktok.controller.TikTokController;
import com.ixbeto.ynfl.ui.view.tiktok.render.TikTokRenderFactory;
import com.ixbeto.ynfl.ui.view.tiktok.cache.ProxyVideoCacheManager;
import com.ixbeto.ynfl.utils.ParamsUtil;
import com.ixbeto.ynfl.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class TikTokVideoActivity extends BaseVideoActivity<VideoView> {

    private RecyclerView recyclerView;
    private Toolbar toolbar;
    private SmartRefreshLayout refreshLayout;
    private TikTokVideoAdapter adapter;
    private FanGatewayApi presenter;
    private TikTokController controller;
    /**
     * Position from the "index" extra, default 0; it picks the first clip to play and the clip
     * replayed after a refresh of page 0.
     */
    private int startIndex;
    private List<VideoDetailChildEntity> videoList = new ArrayList<>();
    /**
     * Last position given to playVideo; it starts at 0, so when the activity opens at index 0,
     * onPageChanged(0) returns early and the first playback comes from onPageRelease instead.
     */
    private int currentPosition;
    /**
     * False until the first onPageRelease, so that callback plays startIndex only once; loadVideos
     * sets it back to false after a page-0 refresh.
     */
    private boolean pageLoaded;
    /**
     * Replaced by the server's current page after each non-empty response, and reset to 0 by
     * onRefresh.
     */
    private int pageIndex = 0;
    /**
     * Both the request size and the distance from the end that triggers prefetching in
     * onPageSelected.
     */
    private int pageSize = 10;

    @Override
    protected void initVideo() {
        super.initVideo();
        presenter = new FanGatewayApi();
        if (getIntent() != null) {
            startIndex = getIntent().getIntExtra("index", 0);
            pageIndex = getIntent().getIntExtra("pageIndex", 0);
            // Requires a "bean" extra holding a List of VideoDetailChildEntity; the cast is
            // unchecked, and addAll needs a non-null list.
            List<VideoDetailChildEntity> bean = (List<VideoDetailChildEntity>) getIntent().getSerializableExtra("bean");
            videoList.addAll(bean);
        }
        // One VideoView serves the whole activity and moves between items; looping keeps the
        // current clip repeating until the page changes.
        videoView = new VideoView<>(this);
        videoView.setRenderViewFactory(TikTokRenderFactory.create());
        videoView.setLooping(true);
        controller = new TikTokController(this);
        controller.a(new PrepareView(this));
        controller.a(new VodControlView(this));
        videoView.setVideoController(controller);
        // initViews assigns recyclerView, refreshLayout and toolbar, so it must run before
        // scrollToPosition and bindEvents use them.
        initViews();
        recyclerView.scrollToPosition(startIndex);

        bindEvents();
    }

    private void bindEvents() {
        refreshLayout.a((d_2) refreshLayout -> TikTokVideoActivity.this.onRefresh(refreshLayout));
        toolbar.setNavigationOnClickListener(TikTokVideoActivity.this::onBackClick);
    }

    private void onRefresh(j refreshLayout) {
        // Resetting to 0 makes the request ask for the first page, and a response reporting page 0
        // clears the old items before new ones are added.
        pageIndex = 0;
        loadVideos(false, pageSize, SPUtils.getString("AdCode"));
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * 获取短视频列表
     *
     * @param requestSize
     * @param adCode
     */
    private void loadVideos(boolean isLocal, int requestSize, String adCode) {
        // Captured before the request because the response handler overwrites pageIndex; it tells
        // a page-0 request apart from the page the server reports back.
        final int requestedPage = pageIndex;
        presenter.fetchVideoDetail(ParamsUtil.videoList(pageIndex, requestSize, adCode), new ProgressSubscriber<>(new ApiCallback<ResultObBean<VideoDetailEntity>>() {
            @Override
            public void onNext(ResultObBean<VideoDetailEntity> response) {
                //结束刷新和加载动画
                refreshLayout.b();
                refreshLayout.c();
                // A failed status or an empty record list leaves the list and pageIndex unchanged,
                // so the next trigger requests the same page again.
                if (response.getStatus() && CollectionUtils.isNotEmpty(response.getData().getRecords())) {
                    pageIndex = response.getData().getCurrent();
                    if (pageIndex == 0) {
                        videoList.clear();
                        adapter.clearItems();
                    }
                    adapter.addItems(response.getData().getRecords());
                    // When opened at index 0, playback restarts at the first item after a refresh.
                    // Resetting pageLoaded lets the next onPageRelease start it again.
                    if (startIndex == 0 && requestedPage == 0) {
                        pageLoaded = false;
                        playVideo(startIndex);
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                //结束刷新和加载动画
                refreshLayout.b();
                // Errors only stop the refresh and load animations; pageIndex and the list are
                // left unchanged.
                refreshLayout.c();
            }
        }, this, isLocal, isLocal));
    }

    private void initViews() {
        recyclerView = findViewById(R.id.recyclerView);
        toolbar = findViewById(R.id.toolbar);
        h.a(this).b(toolbar).a(R.color.translucent).a();
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
        refreshLayout.b(false);
        adapter = new TikTokVideoAdapter(videoList);
        ViewPagerLayoutManager layoutManager = new ViewPagerLayoutManager(this, OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        layoutManager.setViewPagerListener(new ViewPagerListener() {
            @Override
            public void onPageRelease() {
                // The first release after layout plays startIndex, and setting pageLoaded to true
                // afterwards blocks any repeat until loadVideos resets it.
                if (!pageLoaded) {
                    playVideo(startIndex);
                }
                pageLoaded = true;
            }

            // Prefetch example: with 30 items and pageSize 10, selecting position 20 requests
            // another page. With 10 or fewer items this check never passes, and only the isBottom
            // path in onPageChanged loads more.
            @Override
            public void onPageSelected(boolean isNext, int position) {
                if (currentPosition == position) {
                    videoView.u();
                }
                //加载更多的数据
                if (position == videoList.size() - pageSize && videoList.size() > pageSize)//需要加载
                    loadVideos(false, pageSize, SPUtils.getString("AdCode"));
            }

            @Override
            public void onPageChanged(int position, boolean isBottom) {
                com.cjt2325.cameralibrary.c.f.b("onPageSelected..." + position + "..." + isBottom);
                if (isBottom)
                    //加载更多的数据
                    loadVideos(false, pageSize, SPUtils.getString("AdCode"));
                // Skipping the current position avoids restarting a clip that is already playing.
                if (currentPosition == position) return;
                playVideo(position);
            }
        });

    }

    private void playVideo(int position) {
        // Assumes the paging layout keeps exactly the current item at child index 0 and that each
        // holder is stored as its view's tag; at least one child must be attached.
        TikTokVideoAdapter.VideoViewHolder viewHolder = (TikTokVideoAdapter.VideoViewHolder) recyclerView.getChildAt(0).getTag();
        // 释放之前的
        videoView.u();
        //VideoView必须从当前父控件移除才能加入到其他控件中
        VideoPlayerUtils.release(videoView);
        VideoDetailChildEntity videoBean = videoList.get(position);
        // The proxy URL is derived from the video id through ProxyVideoCacheManager instead of
        // using a direct stream address.
        String url = ProxyVideoCacheManager.getInstance(TikTokVideoActivity.this).getProxyUrl(videoBean.getVideoId());
        videoView.setUrl(url);
        controller.a(viewHolder.tikTokView, true);
        // 添加到TikTok播放视图
        viewHolder.container.addView(videoView, 0);
        // 开始播放
        videoView.a();
        // Set only after playback starts, so onPageChanged and onPageSelected compare against the
        // clip that is actually attached.
        currentPosition = position;
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoView.b();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoView.t();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        videoView.u();
    }

    @Override
    public void onBackPressed() {
        if (!videoView.B()) {
            super.onBackPressed();
        }
    }

    public void addData(View view) {
    }

    @Override
    protected int getTitleResId() {
        return R.string.app_name;
    }

    @Override
    protected int getLayoutResId() {
        // This layout must provide the recyclerView, toolbar and smartRefreshLayout ids that
        // initViews looks up.
        return R.layout.activity_video_tik_tok;
    }
}
