/*
 * Shows one info red packet, either as a preview from a passed InfoBean or as a detail fetched by
 * id, and lets the viewer claim it. initView reads the extras and picks the path: a passed bean is
 * bound at once; otherwise requestDetail fetches the bean and binds it on success. Both paths call
 * bindData, which fills the texts and images and, when isLook is 0, the claim state. Both paths
 * then call loadVideo if the bean has a Video value. A successful claim in onClick posts
 * HomeEvent2 and calls requestDetail again, so bindData and loadVideo can run more than once
 * against the same views.
 */
package com.ixbeto.ynfl.ui.inforedpacket;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.dueeeke.videocontroller.component.GestureView;
import com.dueeeke.videocontroller.component.TitleView;
import com.dueeeke.videocontroller.component.VodControlView;
import com.dueeeke.videoplayer.player.VideoView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.utils.log.LogUtils;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.base.activity.BaseActivityWithHeader;
import com.ixbeto.ynfl.api.FanGatewayApi;
import com.ixbeto.ynfl.databinding.ActivityInfoRedDetailsBinding;
import com.ixbeto.ynfl.dialog.InfoHongBaoDialog;
import com.ixbeto.ynfl.entity.InfoBean;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.entity.UserInfo;
import com.ixbeto.ynfl.event.HomeEvent2;
import com.ixbeto.ynfl.ui.inforedpacket.view.CompleteView;
import com.ixbeto.ynfl.ui.inforedpacket.view.StandardVideoController;
import com.ixbeto.ynfl.ui.inforedpacket.view.VideoPrepareView;
import com.ixbeto.ynfl.utils.DialogUtils;
import com.ixbeto.ynfl.utils.GlideLoader;
import com.ixbeto.ynfl.utils.MapToString;

import org.greenrobot.eventbus.EventBus;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * @describe: 信息红包详情（浏览、预览共用）
 */
public class InfoRedDetailsActivity extends BaseActivityWithHeader<ViewModel, ActivityInfoRedDetailsBinding> implements View.OnClickListener {

    private FanGatewayApi presenter;
    private VideoPrepareView prepareView;
    private StandardVideoController videoController;
    /**
     * Set only when Images is non-empty, by splitting that value on semicolons.
     */
    private List<String> images;
    private String id;
    private InfoBean passedInfoBean;  // 预览时携带的 bean
    private InfoBean infoBean;         // 最终展示用
    /**
     * Copied from the bound bean in bindData and sent by the claim request in onClick, so they
     * stay null until a bean has been bound.
     */
    private String guid;
    private String redPackageId;
    /**
     * Rebuilt on every claim tap; the timestamp is in whole seconds.
     */
    private String timeStamp;
    private String sign;
    /**
     * Read from the extra with a default of 0; only 0 shows the title bar's right icon and runs
     * the status switch in bindData.
     */
    private int isLook;

    /**
     * Starts the fetched-detail path; with no isLook extra, isLook falls back to 0, so the claim
     * UI is shown.
     */
    public static void startWithId(Context context, String id) {
        Intent intent = new Intent(context, InfoRedDetailsActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Starts the preview path; the bean travels as a Serializable extra, and initView binds it
     * without a network call.
     */
    public static void startWithBean(Context context, InfoBean infoBean, int look) {
        Intent intent = new Intent(context, InfoRedDetailsActivity.class);
        intent.putExtra("infoBean", infoBean);
        intent.putExtra("isLook", look);
        context.startActivity(intent);
    }

    /**
     * Starts the fetched-detail path with an explicit isLook; any value other than 0 hides the
     * right icon and skips the status switch.
     */
    public static void startWithLookAndId(Context context, int look, String id) {
        Intent intent = new Intent(context, InfoRedDetailsActivity.class);
        intent.putExtra("isLook", look);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() { return R.layout.activity_info_red_details; }

    @Override
    protected ViewModel createViewModel() { return null; }

    @Override
    protected void bindViewModel(ActivityInfoRedDetailsBinding viewDataBinding, ViewModel baseViewModel) { }

    @Override
    protected void initView() {
        id = getIntent().getStringExtra("id");
        isLook = getIntent().getIntExtra("isLook", 0);
        passedInfoBean = (InfoBean) getIntent().getSerializableExtra("infoBean");

        presenter = new FanGatewayApi();

        // The right icon opens InfoHongBaoDialog through onNavigationClick, so it is offered only
        // when isLook is 0.
        headerBinding.titleBar.rightIcon.setVisibility(isLook == 0 ? View.VISIBLE : View.GONE);

        // The controller is created before any data arrives so that loadVideo can add its
        // components to it later.
        videoController = new StandardVideoController(this);

        // Listeners are bound before any data, because bindData can start the countdown and its
        // end listener must already be set.
        bindListeners();

        // A passed bean takes priority over the id extra; when both are present, no request is
        // made.
        if (passedInfoBean != null) {
            setTitle("预览信息红包");
            infoBean = passedInfoBean;
            bindData();
            if (!TextUtils.isEmpty(infoBean.Video)) {
                loadVideo(infoBean.Video);
            }
        } else {
            setTitle("信息红包详情");
            requestDetail();
        }
    }

    private void bindListeners() {
        headerBinding.titleBar.rightIcon.setOnClickListener(v -> onNavigationClick(v));
        binding.countdownView.setSingleCountDownEndListener(() -> onCountDownEnd());
        binding.scrollView.setOnScrollChangeListener(
                (NestedScrollView.OnScrollChangeListener) (v, sx, sy, osx, osy) -> onScrollChanged(v, sx, sy, osx, osy));
        // When the player reports state 5 and A() returns true, the view calls z() and then
        // stopVideo; every other state is ignored.
        binding.videoView.setOnStateChangeListener(new VideoView.b_2() {
            @Override
            public void b(int state) {
                if (state == 5) {
                    if (binding.videoView.A()) {
                        binding.videoView.z();
                        stopVideo();
                    }
                }
            }
        });
    }

    /**
     * Fetches the bean by id. A successful status with code "503" only shows a tip dialog and
     * leaves the screen as it is. Any other successful code binds the data, and a null payload is
     * dropped without a message. A failed status or a transport error shows its message in a
     * toast.
     */
    private void requestDetail() {
        presenter.fetchInfoById(id, new ProgressSubscriber<ResultObBean<InfoBean>>(new ApiCallback() {
            @Override
            public void onNext(Object result) { handleResult((ResultObBean<InfoBean>) result); }

            public void handleResult(ResultObBean<InfoBean> result) {
                if (result.getStatus()) {
                    if (result.getStatusCode().equals("503")) {
                        DialogUtils.getInstance().TipInfoDialog(activity, result.getStatusMessage());
                    } else {
                        infoBean = result.getData();
                        if (infoBean == null) return;
                        bindData();
                        if (!TextUtils.isEmpty(result.getData().Video)) {
                            loadVideo(result.getData().Video);
                        }
                    }
                } else {
                    ToastUtils.showShort(result.getStatusMessage());
                }
            }

            @Override
            public void onError(int code, String msg) { ToastUtils.showShort(msg); }
        }, activity));
    }

    /**
     * Resolves the Video value to a list of playable URLs and sets up the player with the first
     * one only.
     */
    private void loadVideo(String videoUrl) {
        LogUtils.log("info", "-------------------video>" + videoUrl);
        presenter.fetchVideoUrls(videoUrl, new ProgressSubscriber<List<String>>(new ApiCallback() {
            @Override
            public void onNext(Object result) { handleVideoUrls((List<String>) result); }

            public void handleVideoUrls(List<String> v) {
                // prepareView also serves as a set-up-once flag: after a claim, requestDetail runs
                // loadVideo again, and this check stops a second set of components being added to
                // the same controller. The destroyed check keeps a late response from touching a
                // finished activity.
                if (CollectionUtils.isNotEmpty(v) && !isDestroyed() && prepareView == null) {
                    binding.videoLayout.setVisibility(View.VISIBLE);
                    prepareView = new VideoPrepareView(activity);
                    prepareView.thumbView.setMaskColor(ColorUtils.getColor(R.color.translucentBack));
                    prepareView.thumbView.showMask();
                    GlideLoader.loadRoundAll(activity, infoBean.VideoImage, prepareView.thumbView);
                    prepareView.enableClickToStart();
                    TitleView titleView = new TitleView(activity);
                    titleView.setTitle(infoBean.Title);
                    videoController.addControlComponent(new CompleteView(activity), new GestureView(activity),
                            new VodControlView(activity), prepareView, titleView);
                    // The controller is synced to the player's current state before it is
                    // attached.
                    videoController.setPlayState(binding.videoView.getCurrentPlayState());
                    binding.videoView.setVideoController(videoController);
                    binding.videoView.setUrl(v.get(0));
                }
            }

            // Errors are ignored, so a failed lookup leaves the video layout untouched and shows
            // no message.
            @Override
            public void onError(int code, String msg) { }
        }, activity, false, false));
    }

    /**
     * Copies the ids the claim request needs, then fills the views from infoBean; it must only run
     * once infoBean is non-null.
     */
    private void bindData() {
        guid = infoBean.Guid;
        redPackageId = infoBean.Id;

        binding.titleText.setText(infoBean.Title);
        binding.userNameText.setText(infoBean.UserName);
        binding.publishTimeText.setText("发布时间：" + infoBean.PublishOn);
        binding.descText.setText(infoBean.Desc);
        GlideLoader.loadRoundDefault(activity, infoBean.UserImage, binding.avatarImage);

        // An empty Images value leaves the image layout exactly as it was, including any images
        // added by an earlier bind.
        if (!TextUtils.isEmpty(infoBean.Images)) {
            images = Arrays.asList(infoBean.Images.split(";"));
            // Old children are removed first because bindData runs again after a claim.
            binding.imageLayout.removeAllViews();
            // The test is on the list's printed form. A single entry "a.jpg" prints as "[a.jpg]",
            // which is 7 characters, so the layout is hidden. Two entries print as "[a.jpg,
            // b.jpg]", which is 14 characters, so they are shown.
            if (images.toString().length() > 10) {
                int size = images.size();
                for (int i = 0; i < size; i++) {
                    ImageView iv = new ImageView(activity);
                    iv.setAdjustViewBounds(true);
                    iv.setOnClickListener(this);
                    // -1 is MATCH_PARENT, used here for both width and height.
                    iv.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
                    GlideLoader.loadShopHead(activity, images.get(i), iv);
                    binding.imageLayout.addView(iv);
                }
                binding.imageLayout.setVisibility(View.VISIBLE);
            } else {
                binding.imageLayout.setVisibility(View.GONE);
            }
        }

        // The status picks which block is shown. 0 starts a 30-second countdown before the claim
        // image appears. 1 shows the received block. 2 shows the status block with its existing
        // text. Any other value shows the status block with the expired text.
        if (isLook == 0) {
            switch (infoBean.Status) {
                case 0:
                    binding.countdownLayout.setVisibility(View.VISIBLE);
                    binding.pendingLayout.setVisibility(View.VISIBLE);
                    binding.receiveImage.setVisibility(View.GONE);
                    binding.receivedLayout.setVisibility(View.GONE);
                    // The starting label matches the total so that it reads 30s before the first
                    // tick.
                    binding.countdownView.setDisplayText("(30s)");
                    binding.countdownView.setTotalTime(30);
                    binding.countdownView.setTextColor("#ffffff");
                    binding.countdownView.setSuffixText("s");
                    binding.countdownView.startCountDown();
                    break;
                case 1:
                    binding.pendingLayout.setVisibility(View.GONE);
                    binding.receiveImage.setVisibility(View.GONE);
                    binding.statusLayout.setVisibility(View.GONE);
                    binding.countdownView.setVisibility(View.GONE);
                    binding.countdownLayout.setVisibility(View.GONE);
                    binding.receivedLayout.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    binding.statusLayout.setVisibility(View.VISIBLE);
                    binding.countdownLayout.setVisibility(View.GONE);
                    binding.receiveImage.setVisibility(View.GONE);
                    binding.receivedLayout.setVisibility(View.GONE);
                    break;
                default:
                    binding.statusLayout.setVisibility(View.VISIBLE);
                    binding.countdownLayout.setVisibility(View.GONE);
                    binding.receivedLayout.setVisibility(View.GONE);
                    binding.statusText.setText("红包已失效");
                    break;
            }
        }
    }

    private static void onScrollChanged(NestedScrollView scrollView, int x, int y, int oldx, int oldy) { }

    /**
     * Opens InfoHongBaoDialog in mode 1 with an empty value, sliding in from the bottom.
     */
    private void onNavigationClick(View v) {
        new XPopup.Builder(activity)
                .popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
                .asCustom(new InfoHongBaoDialog(activity, 1, ""))
                .show();
    }

    /**
     * Runs when the 30-second countdown from bindData finishes. The countdown block becomes
     * INVISIBLE, so it keeps its space, and the claim image is shown in its place.
     */
    private void onCountDownEnd() {
        binding.countdownView.setDisplayText("结束");
        binding.countdownLayout.setVisibility(View.INVISIBLE);
        binding.receiveImage.setVisibility(View.VISIBLE);
        // Glide.with throws for a destroyed activity, so the load only happens while this screen
        // is alive.
        if (!isDestroyed()) Glide.with(activity).load(R.mipmap.info_details).into(binding.receiveImage);
    }

    /**
     * Calls u() on the player, then n() only when o() returns true, then returns the screen to
     * portrait if any other orientation was requested.
     */
    private void stopVideo() {
        binding.videoView.u();
        if (binding.videoView.o()) binding.videoView.n();
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Forwards the activity lifecycle to the player: b() on pause and t() on resume.
     */
    @Override
    public void onPause() { super.onPause(); binding.videoView.b(); }

    @Override
    protected void onResume() { super.onResume(); binding.videoView.t(); }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.videoView.u();
        // Stopping the countdown keeps its end listener from running against this finished
        // activity.
        binding.countdownView.stopCountDown();
    }

    @Override
    public void onBackPressed() {
        // Back goes to the activity only when B() returns false; when it returns true, the press
        // goes no further.
        if (!binding.videoView.B()) super.onBackPressed();
    }

    /**
     * Handles the claim tap and the two links to the claim list.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_get:
                // Milliseconds divided down to seconds, e.g. 1700000000123 ms becomes
                // "1700000000".
                timeStamp = System.currentTimeMillis() / 1000 + "";
                Map<String, String> maps = new ArrayMap<>();
                maps.put("redPackageId", redPackageId);
                maps.put("guid", guid);
                maps.put("timeStamp", timeStamp);
                // The three request fields go through buildSign, and the current user's id is
                // appended before encode, so the sign also depends on who is signed in.
                String encode = MapToString.buildSign(maps);
                sign = MapToString.encode(encode + UserInfo.get().userId);
                presenter.fetchInfoByParams(redPackageId, guid, timeStamp, sign,
                        new ProgressSubscriber<ResultObBean<InfoBean>>(new ApiCallback() {
                            @Override
                            public void onNext(Object result) { handleResult((ResultObBean<InfoBean>) result); }

                            public void handleResult(ResultObBean<InfoBean> result) {
                                if (result.getStatus()) {
                                    if (result.getStatusCode().equals("503")) {
                                        DialogUtils.getInstance().TipInfoDialog(activity, result.getStatusMessage());
                                    } else {
                                        // On success the claim controls are hidden, other
                                        // listeners get HomeEvent2, and the detail is fetched
                                        // again so the status reflects the claim. The dialog shows
                                        // the returned result value.
                                        binding.countdownLayout.setVisibility(View.GONE);
                                        binding.receiveImage.setVisibility(View.GONE);
                                        EventBus.getDefault().post(new HomeEvent2());
                                        requestDetail();
                                        new XPopup.Builder(activity)
                                                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                                                .asCustom(new InfoHongBaoDialog(activity, 0, result.getResultValue()))
                                                .show();
                                    }
                                } else {
                                    // A failed claim status is shown in a titled info dialog,
                                    // where requestDetail uses a toast.
                                    DialogUtils.getInstance().InfoDialog(activity, "提示", result.getStatusMessage());
                                }
                            }

                            @Override
                            public void onError(int code, String msg) { ToastUtils.showShort(msg); }
                        }, activity));
                break;

            // Both link views open the claim list for the id extra; on the preview path that id is
            // null.
            case R.id.tv_cklqxq:
            case R.id.tv_cklqxq1:
                InfoGetActivity.start(activity, id);
                break;
        }
    }
}
