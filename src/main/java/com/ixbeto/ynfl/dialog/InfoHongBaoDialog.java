/*
 * Shows a popup whose content depends on two values. state 0 shows cl_parent and hides cl_bottom,
 * and any other state does the reverse. UserInfo.get().isBlackCard == 0 shows the open and invite
 * views, and any other value shows the tip and fxd texts instead. The open views start
 * PrivilegeActivity, and four share views call WxShareUtils.infoShare with either the session or
 * the timeline scene. Every action, including a tap on the root, then calls q().
 */
package com.ixbeto.ynfl.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lxj.xpopup.core.BasePopupView;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.entity.UserInfo;
import com.ixbeto.ynfl.ui.activity.PrivilegeActivity;
import com.ixbeto.ynfl.utils.WxShareUtils;

public class InfoHongBaoDialog extends BasePopupView {

    private Context context;
    private TextView moneyText;
    /**
     * Public but read only in m(), so changing it after m() has run does not change the
     * visibility.
     */
    public int state;
    private ConstraintLayout parentLayout;
    private LinearLayout bottomLayout;
    private TextView openText, yqText;
    private TextView tipText, fxdText;
    private LinearLayout openLayout;
    /**
     * When null or empty, moneyText keeps the text from the layout.
     */
    private String money;

    /**
     * Leaves state 0 and money null, so m() shows cl_parent and keeps the layout's money text.
     */
    public InfoHongBaoDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public InfoHongBaoDialog(@NonNull Context context, int state, String money) {
        super(context);
        this.context = context;
        this.state = state;
        this.money = money;
    }

    @Override
    protected void m() {
        super.m();
        moneyText = findViewById(R.id.tv_money);
        parentLayout = findViewById(R.id.cl_parent);
        bottomLayout = findViewById(R.id.cl_bottom);
        parentLayout.setVisibility(state == 0 ? VISIBLE : GONE);
        bottomLayout.setVisibility(state == 0 ? GONE : VISIBLE);
        openText = findViewById(R.id.tv_open);
        yqText = findViewById(R.id.tv_yq);
        tipText = findViewById(R.id.tv_tip);
        fxdText = findViewById(R.id.tv_fxd);
        openLayout = findViewById(R.id.ll_open);
        findViewById(R.id.ll_parent).setOnClickListener(this::onParentClick);

        // Each of the five lines calls UserInfo.get() again, all with the same test. openText uses
        // INVISIBLE rather than GONE, so it keeps its space in the layout while hidden.
        openText.setVisibility(UserInfo.get().isBlackCard == 0 ? View.VISIBLE : View.INVISIBLE);
        yqText.setVisibility(UserInfo.get().isBlackCard == 0 ? View.VISIBLE : View.GONE);
        tipText.setVisibility(UserInfo.get().isBlackCard == 0 ? View.GONE : View.VISIBLE);
        openLayout.setVisibility(UserInfo.get().isBlackCard == 0 ? VISIBLE : GONE);
        fxdText.setVisibility(UserInfo.get().isBlackCard == 0 ? GONE : VISIBLE);
        if(!TextUtils.isEmpty(money))
            moneyText.setText(money);
        // The listener is attached only when the test above made openText visible, that is, when
        // isBlackCard was 0.
        if (openText.getVisibility() == View.VISIBLE)
            openText.setOnClickListener(this::onOpenTextClick);
        // The listener is set in every case, but when isBlackCard is not 0 this view is GONE and
        // cannot be tapped.
        findViewById(R.id.ll_open).setOnClickListener(this::onOpenLayoutClick);

        findViewById(R.id.tv_shape_friend1).setOnClickListener(this::onShareFriendClick);
        findViewById(R.id.tv_shape_circle1).setOnClickListener(this::onShareCircleClick);
        findViewById(R.id.tv_wx).setOnClickListener(this::onWxClick);
        findViewById(R.id.tv_pyq).setOnClickListener(this::onPyqClick);
    }

    private void onParentClick(View view) {
        q();
    }

    private void onOpenTextClick(View view) {
        PrivilegeActivity.start(context);
        q();
    }

    private void onOpenLayoutClick(View view) {
        PrivilegeActivity.start(context);
        q();
    }

    /**
     * tv_shape_friend1 and tv_wx both share to the timeline scene, while tv_shape_circle1 and
     * tv_pyq both share to the session scene.
     */
    private void onShareFriendClick(View view) {
        WxShareUtils.infoShare(context, WxShareUtils.SHARE_TYPE.Type_WXSceneTimeline);
        q();
    }

    private void onShareCircleClick(View view) {
        WxShareUtils.infoShare(context, WxShareUtils.SHARE_TYPE.Type_WXSceneSession);
        q();
    }

    private void onWxClick(View view) {
        WxShareUtils.infoShare(context, WxShareUtils.SHARE_TYPE.Type_WXSceneTimeline);
        q();
    }

    private void onPyqClick(View view) {
        WxShareUtils.infoShare(context, WxShareUtils.SHARE_TYPE.Type_WXSceneSession);
        q();
    }

    @Override
    protected int getPopupLayoutId() {
        return R.layout.dialog_info_hongbao;
    }
}
