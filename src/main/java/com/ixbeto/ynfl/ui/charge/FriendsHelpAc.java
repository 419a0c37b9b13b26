/*
 * Runs the friends-help page: it loads the user's invite progress, shows two coupon stages and a
 * paged list of helper records, and lets the user invite friends or claim a coupon. loadHelpInfo
 * fetches the summary, showHelpInfo fills the views and stores the shared id, url and stage beans,
 * then resets paging and calls loadReceiveList for page 0. The tv_more click moves to the next
 * page, and a failed page load steps pageIndex back. Clicks are ignored until a first load has set
 * helpInfo and both stages. Pull-to-refresh and GeTuiMessageEvent both reload the summary without
 * a progress dialog.
 */
package com.ixbeto.ynfl.ui.charge;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.c.d_2;
import com.ixbeto.ynfl.BaseApp;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.api.FanGatewayApi;
import com.ixbeto.ynfl.base.activity.BaseActivityWithHeader;
import com.ixbeto.ynfl.databinding.FriendsHelpBinding;
import com.ixbeto.ynfl.event.ChargeEvent;
import com.ixbeto.ynfl.event.GeTuiMessageEvent;
import com.ixbeto.ynfl.entity.ResultBean;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.listener.ChareHelpListener;
import com.ixbeto.ynfl.ui.charge.adapter.HelpAssistAdapter;
import com.ixbeto.ynfl.ui.charge.bean.ChareHelpBean;
import com.ixbeto.ynfl.ui.charge.dialog.ChareHelpDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FriendsHelpAc extends BaseActivityWithHeader<ViewModel, FriendsHelpBinding> implements View.OnClickListener, ChareHelpListener {


    /**
     * Starts at 0, grows via tv_more, and returns to 0 when the help info reloads. Page 0 with data replaces the list; any other page
     * appends.
     */
    private int pageIndex;
    private FanGatewayApi presenter;

    /**
     * Both come from the last help info; sharedId keys the record query and the coupon claim, and
     * sharedUrl is passed into every ChareHelpDialog.
     */
    private String sharedUrl, sharedId;
    /**
     * These stay null until a help-info load succeeds and both stages are read, and onClick does
     * nothing while any of them is null.
     */
    private ChareHelpBean helpInfo, firstStage, secondStage;
    private HelpAssistAdapter adapter;

    /**
     * Filled only while empty, so the marquee is started with the first loaded history and later
     * reloads never change it.
     */
    private List<String> receiveList = new ArrayList<>();
    /**
     * Records per request, and also the threshold for showing tv_more: a full page of 5 means more
     * may follow.
     */
    private int pageSize = 5;


    public static void start(Context context) {
        Intent starter = new Intent(context, FriendsHelpAc.class);
        context.startActivity(starter);
    }

    @Override
    protected void bindViewModel(FriendsHelpBinding viewBinding, ViewModel viewModel) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chare_friend_help;
    }

    @Override
    protected ViewModel createViewModel() {
        return null;
    }

    @Override
    protected void initView() {
        setTitle("好友助力");
        ImmersionBar.with(this).c(R.color.colorAccent).a();
        EventBus.getDefault().register(this);
        presenter = new FanGatewayApi();
        // The adapter starts with no data; loadReceiveList later replaces or appends rows.
        adapter = new HelpAssistAdapter(null);
        binding.rvHelpList.setAdapter(adapter);
        // The first load shows the progress dialog, while refreshes and push events pass false.
        loadHelpInfo(true);
        Glide.with(this).load(Integer.valueOf(R.mipmap.help_hyzl)).into(binding.ivTop);
        // Pulling to refresh routes to onRefresh, which reloads the summary without a progress
        // dialog.
        binding.refreshLayout.a((d_2) refreshLayout -> { onRefresh(refreshLayout);
        });

        // Both fonts are read from the app's assets folder and applied to the coupon value and the
        // bottom text.
        Typeface typeface = Typeface.createFromAsset(BaseApp.getInstance().getAssets(), "fonts/impact.ttf");
        Typeface typeface1 = Typeface.createFromAsset(BaseApp.getInstance().getAssets(), "fonts/bottom.ttf");
        binding.tvCouponValue.setTypeface(typeface);
        binding.tvBottomFont.setTypeface(typeface1);
    }


    private void onRefresh(RefreshLayout refreshLayout) {
        loadHelpInfo(false);
    }


    /**
     * 助力信息
     */
    private void loadHelpInfo(boolean showProgress) {

        presenter.fetchChareHelp(new ProgressSubscriber<ResultObBean<ChareHelpBean>>(new ApiCallback() {

            @Override
            public void onNext(Object result) {
                handleResult((ResultObBean<ChareHelpBean>) result);
            }

            public void handleResult(ResultObBean<ChareHelpBean> result) {
                // refreshLayout.b() is called before the status check and again in onError, so it
                // runs for every outcome.
                binding.refreshLayout.b();
                if (result.getStatus()) {
                    showHelpInfo(result.getData());
                }else {
                    ToastUtils.showShort(result.getStatusMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                binding.refreshLayout.b();
                ToastUtils.showShort("网络错误");
            }
        }, activity, showProgress, showProgress));
    }

    private void showHelpInfo(ChareHelpBean result) {
        helpInfo = result;
        if (CollectionUtils.isEmpty(receiveList)) {
            receiveList.addAll(result.ReceiveHis);
            binding.receiveHistoryView.startWithMessages(receiveList);
        }
        binding.tvPowerUsage.setText(result.PowerUsage);
        // With no helpers yet, the text shows the first stage's total requirement as the number
        // still missing; otherwise new and old helper counts are shown on separate colored lines.
        if ((result.PowerHaveOld + result.PowerHaveNew) == 0) {
            binding.tvHelpProgress.setText(String.format("拉新助力0人还差%s人可得优惠券", result.Stages.get(0).StageNeedAll));
        } else {

            SpanUtils.with(binding.tvHelpProgress)
                    .a("新用户已经助力：")
                    .a(result.PowerHaveNew+"").a(ColorUtils.getColor(R.color.color_E02F24))
                    .a("人\n").a(ColorUtils.getColor(R.color.color_FFAD26))
                    .a("老用户已经助力：")
                    .a(result.PowerHaveOld+"").a(ColorUtils.getColor(R.color.color_E02F24))
                    .a("人\n").a(ColorUtils.getColor(R.color.color_FFAD26))
                    .c();
        }
        sharedId = result.SharedId;
        sharedUrl = result.SharedUrl;

        try{
            // Two stages are expected; if the list holds only one, get(1) throws, the catch
            // swallows it and the remaining stage views keep their previous contents.
            if (CollectionUtils.isNotEmpty(result.Stages)) {
                firstStage=result.Stages.get(0);
                secondStage=result.Stages.get(1);
                // Once the second stage is in state 1 or 2 its coupon value is shown; otherwise
                // the first stage's value is shown.
                if(secondStage.StageState == 1 || secondStage.StageState == 2){
                    binding.tvCouponValue.setText(secondStage.CouponValue);
                }else{
                    binding.tvCouponValue.setText(firstStage.CouponValue);
                }

                setStageIcon(result.Stages.get(0).StageState,binding.ivStageOne);
                setStageIcon(result.Stages.get(1).StageState,binding.ivStageTwo);

                binding.tvStageOneNeed.setText(String.format("%s人时领取", result.Stages.get(0).StageNeedAll));
                binding.tvStageOneDiscount.setText(result.Stages.get(0).CouponValue + "折");
                binding.tvStageOneNew.setText(String.format("最少%s位新用户", result.Stages.get(0).StageNeedNew));
                binding.tvStageTwoNeed.setText(String.format("%s人时领取", result.Stages.get(1).StageNeedAll));
                binding.tvStageTwoDiscount.setText(result.Stages.get(1).CouponValue + "折");
                binding.tvStageTwoNew.setText(String.format("最少%s位新用户", result.Stages.get(1).StageNeedNew));
            }
        }catch (Exception e){

        }

        // Every summary reload restarts the record list at page 0, so the next response replaces
        // the adapter's rows.
        pageIndex = 0;
        loadReceiveList();
    }


    private void setStageIcon(int Stage, ImageView tvStage) {
        // The animated background is set first: state 0 and state 2 replace it with a static
        // drawable, state 1 animates it, and any other state keeps it unstarted.
        tvStage.setBackgroundResource(R.drawable.seek_animation);
        if (Stage == 0) {
            tvStage.setBackgroundResource(R.drawable.seek1);
        }

        if (Stage == 1) {
            AnimationDrawable animationDrawable = (AnimationDrawable) tvStage.getBackground();
            // stop() before start() makes the animation restart from its first frame even if it
            // was already running.
            animationDrawable.stop();
            animationDrawable.start();
        }

        if (Stage == 2) {
            tvStage.setBackgroundResource(R.drawable.seek85);
        }


    }

    /**
     * 助力信息
     */
    private void loadReceiveList() {

        presenter.fetchChareHelpByParams(sharedId, String.valueOf(pageIndex), String.valueOf(pageSize), new ProgressSubscriber<ResultBean<ChareHelpBean>>(new ApiCallback() {

            @Override
            public void onNext(Object result) {
                handleResult((ResultBean<ChareHelpBean>) result);
            }

            public void handleResult(ResultBean<ChareHelpBean> result) {
                if (result.getStatus()) {
                    // A null list hides tv_more and leaves the current rows untouched.
                    if (result.getData() == null) {
                        binding.tvMore.setVisibility(View.GONE);
                        return;
                    }
                    if (CollectionUtils.isNotEmpty(result.getData())) {
                        binding.llRecords.setVisibility(View.VISIBLE);
                    }
                    // Only page 0 with data replaces the rows; an empty page 0, or any later page,
                    // is appended. For example, after tv_more sets pageIndex to 1, three returned
                    // records are added below the first five and tv_more is hidden because 3 is
                    // less than 5.
                    if (pageIndex == 0 && CollectionUtils.isNotEmpty(result.getData())) {
                        adapter.setNewData(result.getData());
                    } else {
                        adapter.addData(result.getData());
                    }

                    if (result.getData().size() == pageSize) {
                        binding.tvMore.setVisibility(View.VISIBLE);
                    } else {
                        binding.tvMore.setVisibility(View.GONE);
                    }
                }else {
                    ToastUtils.showShort(result.getStatusMessage());
                    // Stepping back means the next tv_more click asks for the same page again; for
                    // example, a failed page 2 returns pageIndex to 1, and the next click requests
                    // 2 once more.
                    if (pageIndex > 0) pageIndex--;
                }


            }

            @Override
            public void onError(int code, String msg) {
                // A network error rolls back the page in the same way but shows no toast.
                if (pageIndex > 0) pageIndex--;
            }
        }, activity, false, false));
    }

    @Override
    public void onClick(View v) {
        if(helpInfo==null || firstStage==null || secondStage==null){
            return;
        }

        switch (v.getId()) {
            // Dialog mode 0 is opened with only the shared url, and is used for plain invite
            // prompts.
            case R.id.sv_gif:
                new XPopup.Builder(activity).popupAnimation(PopupAnimation.ScaleAlphaFromCenter).a(new ChareHelpDialog(((FriendsHelpAc)activity),
                        sharedUrl,0)).h();
                break;
            case R.id.tv_get_read:
            case R.id.cl_two:
                // For the second stage, state 1 opens mode 1 with both stages and this class as
                // listener, state 2 claims the coupon, and any other state falls back to the
                // invite dialog.
                if(secondStage.StageState == 1){
                    new XPopup.Builder(activity).popupAnimation(PopupAnimation.ScaleAlphaFromCenter).a(new ChareHelpDialog(((FriendsHelpAc)activity),
                            sharedUrl,sharedId,1,
                            firstStage,secondStage,this)).h();
                }else if(secondStage.StageState == 2){
                    claimCoupon();
                }else{
                    new XPopup.Builder(activity).popupAnimation(PopupAnimation.ScaleAlphaFromCenter).a(new ChareHelpDialog(((FriendsHelpAc)activity),
                            sharedUrl,0)).h();
                }
                break;
            case R.id.tv_more:
                pageIndex++;
                loadReceiveList();
                break;
            case R.id.cl_one:
                // A second stage in state 2 takes priority even on the first stage's card;
                // otherwise first-stage state 1 invites, state 2 opens mode 1, and other states do
                // nothing.
                if(secondStage.StageState == 2){
                    claimCoupon();
                }else{
                    if(firstStage.StageState == 1){
                        new XPopup.Builder(activity).popupAnimation(PopupAnimation.ScaleAlphaFromCenter).a(new ChareHelpDialog(((FriendsHelpAc)activity),
                                sharedUrl,0)).h();
                    }else if(firstStage.StageState == 2){
                        new XPopup.Builder(activity).popupAnimation(PopupAnimation.ScaleAlphaFromCenter).a(new ChareHelpDialog(((FriendsHelpAc)activity),
                                sharedUrl,sharedId,1,
                                firstStage,secondStage,this)).h();
                    }
                }
                break;
        }
    }


    /**
     * 领取第二阶段优惠卷
     */
    private void claimCoupon() {
        presenter.receivePowerCouponForUser(sharedId, new ProgressSubscriber<ResultObBean<ChareHelpBean>>(new ApiCallback() {

            @Override
            public void onNext(Object result) {
                handleResult((ResultObBean<ChareHelpBean>) result);
            }

            public void handleResult(ResultObBean<ChareHelpBean> result) {
                // ChargeEvent is posted before the status check, so subscribers are notified
                // whether the claim succeeded or failed, but not on a network error.
                EventBus.getDefault().post(new ChargeEvent());
                if(result.getStatus()){
                    // Mode 3 shows the claimed coupon's text and expiry from the response.
                    new XPopup.Builder(activity).popupAnimation(PopupAnimation.ScaleAlphaFromCenter).a(new ChareHelpDialog((FriendsHelpAc)activity,
                            sharedUrl,3,
                            result.getData().CouponText,result.getData().ExpireOn)).h();
                }else {
                    ToastUtils.showShort(result.getStatusMessage());
                }

            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showShort("网络错误");
            }
        }, activity));
    }

    @Override
    public void onInviteClick() {
        // Called back from a mode-1 ChareHelpDialog, which receives this class as its listener,
        // and opens the same invite dialog as sv_gif.
        new XPopup.Builder(activity).popupAnimation(PopupAnimation.ScaleAlphaFromCenter).a(new ChareHelpDialog((FriendsHelpAc)activity,
                sharedUrl,0)).h();
    }

    @Override
    public void onDialogDismiss() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateGeTuiEventBus(GeTuiMessageEvent event){
        loadHelpInfo(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the register call in initView, so events stop reaching this
        // page once it is destroyed.
        EventBus.getDefault().unregister(this);
    }


}
