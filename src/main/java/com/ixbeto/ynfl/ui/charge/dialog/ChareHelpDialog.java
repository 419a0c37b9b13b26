/*
 * Popup on the friend-help screen whose content depends on mode: 0 shows the first block, 1 shows
 * two coupon offers with a receive button, 3 shows a received-coupon block, and 2 changes no
 * block's visibility. Clicks lead to share actions, to the caller's ChareHelpListener, or to a
 * coupon request; a successful request swaps the offer block for the received block. While the
 * received block (layout4) is showing, closing the popup posts a ChargeEvent on EventBus and
 * finishes the host FriendsHelpAc.
 */
package com.ixbeto.ynfl.ui.charge.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.core.BasePopupView;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.api.FanGatewayApi;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.event.ChargeEvent;
import com.ixbeto.ynfl.listener.ChareHelpListener;
import com.ixbeto.ynfl.ui.activity.InviteFriendsAc;
import com.ixbeto.ynfl.ui.charge.FriendsHelpAc;
import com.ixbeto.ynfl.ui.charge.bean.ChareHelpBean;
import com.ixbeto.ynfl.utils.WxShareUtils;

import org.greenrobot.eventbus.EventBus;

public class ChareHelpDialog extends BasePopupView {
    private FriendsHelpAc activity;
    private String couponId;
    private FanGatewayApi couponPresenter;
    private ChareHelpBean couponBean;
    private ChareHelpBean shareBean;
    private String titleText;
    private String expireText;
    private String shareUrl;
    private TextView tvFourthTitle;
    private TextView tvFourthTime;
    private TextView tvRightShare;
    private TextView tvLeftReceive;
    private TextView tvThirdTime;
    private TextView tvThirdTitle;
    private TextView tvTitle1;
    private TextView tvDesc1;
    private ImageView ivRight;
    private ImageView ivLeft;
    private int mode;
    private ConstraintLayout layout3;
    private ConstraintLayout layout2;
    private ConstraintLayout layout1;
    private ConstraintLayout layout4;
    private ChareHelpListener callback;

    /**
     * Leaves couponId, both beans, titleText, expireText and callback null. Mode 1 setup reads
     * both beans and the invite click reads callback, so those need the seven-argument
     * constructor.
     */
    public ChareHelpDialog(FriendsHelpAc activity, String  shareUrl, int mode) {
        super(activity);
        this.mode = mode;
        this.activity=activity;
        this.shareUrl=shareUrl;

    }
    /**
     * The only constructor that sets couponId, the two beans and callback, which mode 1 and the
     * receive and invite clicks rely on.
     */
    public ChareHelpDialog(FriendsHelpAc activity, String  shareUrl, String couponId, int mode, ChareHelpBean couponBean, ChareHelpBean shareBean, ChareHelpListener callback) {
        super(activity);
        this.mode = mode;
        this.activity=activity;
        this.couponId = couponId;
        this.shareBean = shareBean;
        this.couponBean = couponBean;
        this.shareUrl=shareUrl;
        this.callback = callback;


    }

    /**
     * Supplies the title and expiry text that mode 3 shows in the received block.
     */
    public ChareHelpDialog(FriendsHelpAc activity, String  shareUrl, int mode, String titleText, String expireText) {
        super(activity);
        this.mode = mode;
        this.activity=activity;
        this.titleText = titleText;
        this.expireText = expireText;
        this.shareUrl=shareUrl;

    }

    /**
     * Binds every view before branching on mode, because the click handlers and later visibility
     * changes use these fields whatever the mode.
     */
    @Override
    protected void m() {
        super.m();

        layout1 = findViewById(R.id.cl1);
        layout2 = findViewById(R.id.cl2);
        layout3 = findViewById(R.id.cl3);
        layout4 = findViewById(R.id.cl4);
        findViewById(R.id.llParent).setOnClickListener(this::onRootClick);
        tvTitle1 = findViewById(R.id.tv_title1);
        tvDesc1 = findViewById(R.id.tv_desrc1);
        ivLeft = findViewById(R.id.iv_left);
        ivRight = findViewById(R.id.iv_right);
        tvLeftReceive = findViewById(R.id.tv_left_zjlq);
        tvRightShare = findViewById(R.id.tv_right_share);
        tvThirdTitle = findViewById(R.id.tv3_title);
        tvThirdTime = findViewById(R.id.tv3_time);
        tvFourthTitle = findViewById(R.id.tv4_title);
        tvFourthTime = findViewById(R.id.tv4_time);

        // couponPresenter is created only in the mode 1 branch, so requestCoupon relies on mode 1.
        if (mode == 0) {
            layout1.setVisibility(View.VISIBLE);

        } else if (mode == 1) {
            //分享未领取
            couponPresenter = new FanGatewayApi();
            layout2.setVisibility(View.VISIBLE);

            // Both labels format a bean's CouponValue string; for example, a value of "9.5"
            // renders as "9.5折话费券". Both beans must be non-null here.
            tvLeftReceive.setText(String.format("%s折话费券", couponBean.CouponValue));
            tvRightShare.setText(String.format("%s折话费券", shareBean.CouponValue));
        } else if (mode == 2) {

        } else if (mode == 3) {

            tvFourthTitle.setText(titleText);
            // The suffix is appended to expireText as given, the same way ExpireOn is shown after
            // a successful receive.
            tvFourthTime.setText(expireText + "到期");
            layout4.setVisibility(View.VISIBLE);

        }
        // Listeners are attached in every mode, including those on views inside blocks that are
        // not shown.
        findViewById(R.id.iv_delete).setOnClickListener(this::onDeleteClick);
        ivLeft.setOnClickListener(this::onShareTimelineClick);
        ivRight.setOnClickListener(this::onShareSessionClick);
        findViewById(R.id.tv_zjlq).setOnClickListener(this::onReceiveClick);
        findViewById(R.id.tv_fenxiang).setOnClickListener(this::onShareClick);
        findViewById(R.id.tv4_fxhyxy).setOnClickListener(this::onAgreementClick);
    }

    /**
     * Tapping the outer container closes the popup. If the received block is visible, it first
     * posts ChargeEvent and finishes the host activity, the same sequence as the close icon.
     */
    private void onRootClick(View view) {
        if(layout4.getVisibility()==View.VISIBLE){
            EventBus.getDefault().post(new ChargeEvent());
            activity.finishCurrentActivity();

        }
        q();
    }

    /**
     * layout4 visibility, not mode, decides whether the host activity is finished, so this also
     * applies after a successful receive in mode 1.
     */
    private void onDeleteClick(View view) {
        if(layout4.getVisibility()==View.VISIBLE){
            EventBus.getDefault().post(new ChargeEvent());
            activity.finishCurrentActivity();
        }
        q();
    }

    /**
     * Shares shareUrl to the timeline scene and then calls q(). The left icon maps to the timeline
     * scene and the right icon to the session scene.
     */
    private void onShareTimelineClick(View view) {
        WxShareUtils.PhoneShare(activity, shareUrl, WxShareUtils.SHARE_TYPE.Type_WXSceneTimeline);
        q();
    }

    private void onShareSessionClick(View view) {
        WxShareUtils.PhoneShare(activity, shareUrl, WxShareUtils.SHARE_TYPE.Type_WXSceneSession);
        q();
    }

    /**
     * Does not call q(), so the popup stays open and requestCoupon can replace the offer block
     * with the received block.
     */
    private void onReceiveClick(View view) {
        requestCoupon();
    }
    /**
     * Needs callback from the seven-argument constructor; the listener is notified before q() is
     * called.
     */
    private void onShareClick(View view) {
        callback.onInviteClick();
        q();
    }
    /**
     * The event is posted and InviteFriendsAc is started with argument 3 before the host activity
     * is finished.
     */
    private void onAgreementClick(View view) {
        EventBus.getDefault().post(new ChargeEvent());
        InviteFriendsAc.start(activity,3);
        activity.finishCurrentActivity();
        q();
    }

    /**
     * Sends couponId through couponPresenter. The ApiCallback is wrapped in a ProgressSubscriber
     * that also receives the host activity.
     */
    private void requestCoupon() {

        couponPresenter.receivePowerCouponForUser(couponId, new ProgressSubscriber<ResultObBean<ChareHelpBean>>(new ApiCallback() {


            @Override
            public void onNext(Object o) {
                // The callback receives an Object, so it is cast back to the declared ResultObBean
                // type. The data is read only when getStatus() is true.
                ResultObBean<ChareHelpBean> bean = (ResultObBean<ChareHelpBean>) o;
                if (bean.getStatus()) {
                    // Posts ChargeEvent, then fills layout4 from CouponText and ExpireOn and hides
                    // layout2. From then on, closing the popup also finishes the host activity.
                    EventBus.getDefault().post(new ChargeEvent());
                    //刷新界面
                    tvFourthTitle.setText(bean.getData().CouponText);
                    tvFourthTime.setText(bean.getData().ExpireOn + "到期");
                    layout4.setVisibility(View.VISIBLE);
                    layout2.setVisibility(View.GONE);


                } else {

                    // A false status shows the server's message and keeps the offer block, so
                    // receive can be tapped again.
                    ToastUtils.showShort(bean.getStatusMessage());
                }
            }

            @Override
            public void onError(int code, String errorMessage) {

                // Every failure shows the same fixed toast; code and errorMessage are not used.
                ToastUtils.showShort("网络错误");
            }

        }, activity));

    }

    @Override
    protected int getPopupLayoutId() {
        return R.layout.dialog_help_chare;
    }
}
