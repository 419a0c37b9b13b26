/*
 * Plays a full-screen, vertically paged video feed, moving one VideoView into whichever page is
 * selected and playing it through a caching proxy URL. The intent supplies the starting list,
 * start index and paging keys (ItemFrom, MinId, TbP). Nearing the end of the list or reaching the
 * bottom page fetches more with the current minId and tbPValue cursor. Pull-to-refresh resets that
 * cursor to "1" and "1", and its first non-empty successful response restarts playback at index 0.
 * The loading flag keeps the page listener from overlapping requests, and lifecycle callbacks hand
 * the shared player its pause, resume and release calls.
 */
package com.ixbeto.ynfl.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.dueeeke.videoplayer.player.VideoView;
import com.gyf.immersionbar.h;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.c.d_2;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.adapter.TikTokAdapter;
import com.ixbeto.ynfl.base.activity.BaseVideoActivity;
import com.ixbeto.ynfl.entity.GoodCricleBean;
import com.ixbeto.ynfl.entity.ResultBean;
import com.ixbeto.ynfl.api.FanGatewayApi;
import com.ixbeto.ynfl.ui.view.tiktok.OnViewPagerListener;
import com.ixbeto.ynfl.ui.view.tiktok.TikTokUtils;
import com.ixbeto.ynfl.ui.view.tiktok.ViewPagerLayoutManager;
import com.ixbeto.ynfl.ui.view.tiktok.cache.ProxyVideoCacheManager;
import com.ixbeto.ynfl.ui.view.tiktok.controller.TikTokController;
import com.ixbeto.ynfl.ui.view.tiktok.render.TikTokRenderViewFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 仿抖音播放
 */
public class VideoActivity extends BaseVideoActivity<VideoView> {

    private RecyclerView recyclerView;
    private Toolbar toolbar;
    private SmartRefreshLayout refreshLayout;

    /**
     * Page to start playing at: the intent's "index" extra (default 0), reset to 0 by
     * pull-to-refresh.
     */
    private int initialIndex;
    private List<GoodCricleBean> videoList = new ArrayList<>();
    private TikTokAdapter adapter;
    private FanGatewayApi videoRepository;

    private TikTokController tikTokController;
    /**
     * Position of the page that currently holds the player; startPlay sets it and onPageSelected
     * uses it to skip reselection.
     */
    private int currentPosition;
    /**
     * Set after the first onInitComplete so later init callbacks do not restart playback; cleared
     * again when a refresh response restarts playback.
     */
    private boolean pageLoaded;
    /**
     * Raised by pull-to-refresh and consumed by the first successful non-empty response, which
     * then starts playback at index 0.
     */
    private boolean restartPending;
    /**
     * True while a fetch is outstanding. Only the two load-more triggers in the page listener
     * check it; onRefresh does not.
     */
    private boolean loading;
    private int itemFrom;
    /**
     * Paging cursor sent with each request and replaced from each successful non-empty response.
     * Values of "1" for both minId and tbPValue mark the first page. The intent values read in
     * initVideo overwrite these defaults.
     */
    private String minId = "1";
    private String tbPValue = "1";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_video;
    }

    @Override
    protected int getTitleResId() {
        return R.string.app_name;
    }

    @Override
    protected void initVideo() {
        super.initVideo();
        videoRepository = new FanGatewayApi();
        Intent intent = getIntent();
        // The extra is cast to a list without checking; any exception while adding is printed and
        // the feed keeps whatever it already held.
        if (intent.getSerializableExtra("bean") != null) {
            try {
                videoList.addAll((List<GoodCricleBean>) intent.getSerializableExtra("bean"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //当前位置
        initialIndex = intent.getIntExtra("index", 0);
        itemFrom = intent.getIntExtra("ItemFrom", 0);
        minId = intent.getStringExtra("MinId");
        tbPValue = intent.getStringExtra("TbP");
        // The player and controller are created before initViews, because the page listener
        // registered there uses videoView.
        videoView = new VideoView<>(this);
        videoView.setRenderViewFactory(TikTokRenderViewFactory.create());
        videoView.setLooping(true);
        tikTokController = new TikTokController(this);
        videoView.setVideoController(tikTokController);
        initViews();
        addData(null);
        // After scrolling to the start page, the layout manager's onInitComplete starts playback
        // at initialIndex.
        recyclerView.scrollToPosition(initialIndex);
        bindListeners();
    }

    private void bindListeners() {
        // Pull-to-refresh is routed to onRefresh.
        refreshLayout.a((d_2) layout -> onRefresh(layout));
        //标签栏退回键
        toolbar.setNavigationOnClickListener(view -> onBackClick(view));
    }

    private void onRefresh(j refreshLayout) {
        minId = "1";
        initialIndex = 0;
        restartPending = true;
        tbPValue = "1";
        loadVideos(false);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void loadVideos(boolean showLoading) {
        loading = true;
        videoRepository.fetchGoodCircleByParams(String.valueOf(itemFrom), minId, tbPValue, new ProgressSubscriber<ResultBean<GoodCricleBean>>(new ApiCallback<ResultBean<GoodCricleBean>>() {
            @Override
            public void onNext(ResultBean<GoodCricleBean> value) {
                handleResult(value);
            }

            void handleResult(ResultBean<GoodCricleBean> res) {
                // loading is cleared first on both success and error so paging can request again,
                // and the same two refreshLayout calls run in onError as well.
                loading = false;
                refreshLayout.b();
                refreshLayout.c();
                if (res.getStatus()) {
                    if (CollectionUtils.isNotEmpty(res.getData())) {
                        minId = res.getMinId();
                        tbPValue = res.getTbP();
                        // The check uses the cursor just taken from the response. Example: a
                        // refresh sends "1","1"; if the response also returns "1","1", the old
                        // items are cleared before the new ones are added, while any other cursor
                        // appends.
                        if (minId.equals("1") && tbPValue.equals("1")) {
                            videoList.clear();
                            adapter.clearItems();
                        }
                        adapter.addItems(res.getData());
                        // Only the first data after a refresh restarts playback at index 0.
                        // pageLoaded is cleared so the next onInitComplete starts playback again.
                        if (initialIndex == 0 && restartPending) {
                            restartPending = false;
                            pageLoaded = false;
                            startPlay(initialIndex);
                        }
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                loading = false;
                refreshLayout.b();
                refreshLayout.c();
            }
        }, this, showLoading, showLoading));
    }

    private void initViews() {
        recyclerView = findViewById(R.id.recyclerView);
        toolbar = findViewById(R.id.toolbar);
        h.a(this).b(toolbar).a(R.color.translucent).a();
        refreshLayout = findViewById(R.id.smartRefreshLayout);
        adapter = new TikTokAdapter(videoList);
        // Vertical paging layout; its listener below drives both playback and load-more requests.
        ViewPagerLayoutManager layoutManager = new ViewPagerLayoutManager(this, OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        layoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                if (!pageLoaded) {
                    startPlay(initialIndex);
                }
                pageLoaded = true;
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                // The player gets its u() call only when the released page is the one currently
                // holding it.
                if (currentPosition == position) {
                    videoView.u();
                }
                // Example: with 20 videos, releasing page 15 requests more; a list of 5 or fewer
                // never triggers a load from here.
                if (position == videoList.size() - 5 && videoList.size() > 5 && !loading) {
                    loadVideos(false);
                }
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                // Reaching the bottom page also requests more, unless a request is still pending.
                if (isBottom && !loading) {
                    loadVideos(false);
                }
                // Reselecting the page that is already playing does nothing beyond the load-more
                // check above.
                if (currentPosition == position) return;
                startPlay(position);
            }
        });
    }

    private void startPlay(int position) {
        // The view holder comes from the tag of the RecyclerView's first attached child, not from
        // a lookup by position.
        TikTokAdapter.TikTokViewHolder itemView = (TikTokAdapter.TikTokViewHolder) recyclerView.getChildAt(0).getTag();
        videoView.u();
        // The single player is detached from its previous page before being added at index 0 of
        // the new page's container.
        TikTokUtils.removeViewFromParent(videoView);
        GoodCricleBean bean = videoList.get(position);
        // The video URL is passed through the proxy from ProxyVideoCacheManager, and that proxy
        // URL is what the player loads.
        String proxyUrl = ProxyVideoCacheManager.getProxy(this).b(bean.DyVideoUrl);
        com.dueeeke.videoplayer.a.b_2.c("startPlay: position: " + position + "  url: " + proxyUrl);
        videoView.setUrl(proxyUrl);
        tikTokController.a(itemView.tikTokView, true);
        itemView.container.addView(videoView, 0);
        videoView.a();
        // currentPosition is updated only after the player has been moved and started.
        currentPosition = position;
    }

    public void addData(View view) {

    }

    @Override protected void onPause() {
        super.onPause();
        videoView.b();
    }

    @Override protected void onResume() {
        super.onResume();
        videoView.t();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        videoView.u();
    }

    @Override public void onBackPressed() {
        // Back reaches the default handling only when videoView.B() returns false.
        if (!videoView.B()) {
            super.onBackPressed();
        }
    }
}
