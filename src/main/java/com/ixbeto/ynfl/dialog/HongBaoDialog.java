/*
 * Shows one packet, named by packetNo, as a popup whose first view depends on status, and sends
 * the user's taps to the server through FanGatewayApi. The view setup in m() binds the views and
 * wires three click paths: the two share buttons each send a status update of "1" and then call
 * WxShareUtils.share, while the open icon sends the dialog's own status. When the checkbox is
 * checked, each of these paths also calls requestRedPacket with openId. A successful reply posts a
 * WelfareEvent on the default EventBus and reports to HongBaoCallback, and a failed one shows a
 * short toast.
 */
package com.ixbeto.ynfl.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.core.BasePopupView;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.api.FanGatewayApi;
import com.ixbeto.ynfl.event.WelfareEvent;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.utils.TimeUtil;
import com.ixbeto.ynfl.utils.WxShareUtils;

import org.greenrobot.eventbus.EventBus;

public class HongBaoDialog extends BasePopupView {

    private Context context;
    /**
     * Assigned in m() rather than in a constructor, and used by both request methods.
     */
    private FanGatewayApi presenter;
    private Bitmap bitmap;
    /**
     * A value of 1 picks one unit suffix for tipText; every other value picks the other.
     */
    private int type;
    private String packetNo;
    private TextView tipText, moneyText;
    private TextView titleText;
    /**
     * A value of 1 opens on the share layout showing endTime; any other value shows startTime. It
     * is also the status that the open icon sends.
     */
    private int status;
    /**
     * Holds a number already formatted for display. moneyText shows it, not a time.
     */
    private String startTime;
    private String endTime;
    private ImageView openIcon;
    private CheckBox checkBox;
    /**
     * Only 0 shows the checkbox. Because m() checks the box in every case, a hidden box still
     * counts as checked, so each click also requests the reward.
     */
    private int mode;
    private String openId;
    private String shareTitle;
    private String shareDesc;
    private HongBaoCallback listener;
    private LinearLayout bottomLayout;

    /**
     * Sets only the context, so type, status and mode stay 0 and the strings stay null. m() then
     * takes the mode 0 and status-not-1 branches.
     */
    public HongBaoDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public HongBaoDialog(@NonNull Context context, Bitmap bitmap, int type, String packetNo, int status, Double startTime, Double endTime, int mode, String openId, String shareTitle, String shareDesc, HongBaoCallback listener) {
        super(context);
        this.listener = listener;
        this.context = context;
        this.bitmap = bitmap;
        this.type = type;
        this.packetNo = packetNo;
        this.status = status;
        this.mode = mode;
        this.openId = openId;
        // Both numbers are formatted once, here. m() and the open callback only display the
        // resulting strings.
        this.startTime = TimeUtil.df.format(startTime);
        this.endTime = TimeUtil.df.format(endTime);
        this.shareTitle = shareTitle;
        this.shareDesc = shareDesc;
    }

    @Override
    protected void m() {
        super.m();
        presenter = new FanGatewayApi();
        findViewById(R.id.cl_parent).setOnClickListener(this::onRootClick);
        checkBox = findViewById(R.id.rb_check);
        tipText = findViewById(R.id.tv_tip);
        titleText = findViewById(R.id.tv_title);
        moneyText = findViewById(R.id.tv_money);
        openIcon = findViewById(R.id.iv_open);
        bottomLayout = findViewById(R.id.ll_bottom);
        tipText.setText(type == 1 ? "折" : "元");
        if(mode == 0){
            checkBox.setVisibility(View.VISIBLE);
        }else {
            checkBox.setVisibility(View.GONE);
        }
        // Checked whatever the mode, so the reward request is on by default.
        checkBox.setChecked(true);
        if(status == 1){
            moneyText.setText(endTime);
            bottomLayout.setVisibility(VISIBLE);
            openIcon.setVisibility(GONE);
            titleText.setText("分享让红包升级");
        }else {
            moneyText.setText(startTime);
            titleText.setText("无门槛专属福利");
        }
        findViewById(R.id.tv_pyq).setOnClickListener(this::onShareSessionClick);
        findViewById(R.id.tv_wxhaibao).setOnClickListener(this::onShareTimelineClick);
        openIcon.setOnClickListener(this::onOpenClick);
    }

    private void onRootClick(View view) {
        q();
    }

    private void onShareSessionClick(View view) {
        // Sends the literal "1" whatever the dialog's status. A successful reply therefore skips
        // the open-icon update in requestOpenPacket.
        requestOpenPacket("1");
        WxShareUtils.share(context, packetNo, shareTitle, shareDesc, WxShareUtils.SHARE_TYPE.Type_WXSceneSession, bitmap);
        // Unchecking the box leaves only the status update and the share.
        if (checkBox.isChecked())
            requestRedPacket();
    }

    private void onShareTimelineClick(View view) {
        requestOpenPacket("1");
        WxShareUtils.share(context, packetNo, shareTitle, shareDesc, WxShareUtils.SHARE_TYPE.Type_WXSceneTimeline, bitmap);
        if (checkBox.isChecked())
            requestRedPacket();
    }

    private void onOpenClick(View view) {
        // When status is 1 this sends "1", the same as the share buttons. Any other status hides
        // the icon if the request succeeds.
        requestOpenPacket(String.valueOf(status));
        if (checkBox.isChecked())
            requestRedPacket();
    }

    // 点击后的状态变更
    private void requestOpenPacket(String statusValue) {
        // Every value other than "1" is replaced by the dialog's own status. For example, "0" with
        // status 2 becomes "2".
        if(!statusValue.equals("1")) statusValue = String.valueOf(status);
        // The copy is needed because statusValue is reassigned, and the anonymous callback can
        // capture only an effectively final local.
        String finalStatusValue = statusValue;
        presenter.submitShopUpdate(packetNo, statusValue,
                new ProgressSubscriber<ResultObBean>(new ApiCallback() {
                    @Override
                    public void onNext(Object obj) {
                        ResultObBean resultBean = (ResultObBean) obj;
                        if (resultBean.getStatus()) {
                            EventBus.getDefault().post(new WelfareEvent());
                            // Only a status other than "1" hides the open icon and switches
                            // moneyText from startTime to endTime. This matches the status 1
                            // layout from m().
                            if(!finalStatusValue.equals("1")){
                                openIcon.setVisibility(GONE);
                                moneyText.setText(endTime);
                            }
                            // Requires the full constructor, the only one that sets listener.
                            // onOpened runs before q().
                            listener.onOpened();
                            q();
                        } else {
                            ToastUtils.showShort(resultBean.getStatusMessage());
                        }
                    }

                    @Override
                    public void onError(int code, String error) {
                        ToastUtils.showShort(error);
                    }
                }, context));
    }

    private void requestRedPacket() {
        presenter.updateShopStatus(openId,
                new ProgressSubscriber<ResultObBean>(new ApiCallback() {
                    @Override
                    public void onNext(Object obj) {
                        ResultObBean resultBean = (ResultObBean) obj;
                        if (resultBean.getStatus()) {
                            EventBus.getDefault().post(new WelfareEvent());
                            // The result value is parsed as a decimal int, so "3" calls
                            // onRewardGranted(3). A non-numeric value throws NumberFormatException
                            // here.
                            listener.onRewardGranted(Integer.parseInt(resultBean.getResultValue()));
                        } else {
                            ToastUtils.showShort(resultBean.getStatusMessage());
                        }
                    }

                    @Override
                    public void onError(int code, String error) {
                        ToastUtils.showShort(error);
                    }
                }, context, false,false));
    }

    @Override
    protected int getPopupLayoutId() {
        return R.layout.dialog_hongbao;
    }

    /**
     * onOpened follows a successful status update. onRewardGranted follows a successful reward
     * request and receives the parsed count.
     */
    public interface HongBaoCallback {
        void onOpened();
        void onRewardGranted(int count);
    }

}
