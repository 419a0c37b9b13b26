/*
 * Shows the signed-in user's privilege card page: nickname, avatar, a card tip, a yearly price,
 * and panels shown or hidden by the card and level fields of the cached UserInfo. initData reads
 * the optional "type" extra into pageType, sets a custom font on the price views, and starts a
 * purse request and a user-info request. onResume redraws the page from UserInfo each time the
 * page comes back to the foreground. A UserInfoRefreshEvent on the EventBus repeats both requests,
 * so the activity stays registered from initData until onDestroy.
 */
package com.ixbeto.ynfl.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModel;

import com.gyf.immersionbar.ImmersionBar;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.api.FanGatewayApi;
import com.ixbeto.ynfl.api.UserApi;
import com.ixbeto.ynfl.base.activity.BaseVMActivity;
import com.ixbeto.ynfl.databinding.ActivityPrivilegeBinding;
import com.ixbeto.ynfl.event.UserInfoRefreshEvent;
import com.ixbeto.ynfl.entity.MyPurseBeen;
import com.ixbeto.ynfl.entity.ResultNewObBean;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.entity.UserInfo;
import com.ixbeto.ynfl.utils.GlideLoader;
import com.ixbeto.ynfl.utils.TimeUtil;
import com.ixbeto.ynfl.utils.ToolUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 特权界面
 */
public class PrivilegeActivity extends BaseVMActivity<ViewModel, ActivityPrivilegeBinding> {
    /**
     * Read from the "type" extra and 0 when absent. A value of 1 keeps layoutOpenCard hidden in
     * the non-black-card and level-0 branches; any other value shows it there.
     */
    private int pageType;


    /**
     * Starts the page without a type, so pageType falls back to 0 and the open-card panel can
     * show.
     */
    public static void start(Context content) {
        Intent intent = new Intent(content, PrivilegeActivity.class);
        content.startActivity(intent);
    }

    /**
     * Stores type under the "type" extra that initData reads; passing 1 hides the open-card panel.
     */
    public static void start(Context content, int type) {
        Intent intent = new Intent(content, PrivilegeActivity.class);
        intent.putExtra("type", type);
        content.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privilege;
    }

    @Override
    protected ViewModel createViewModel() {
        // Requests go straight through FanGatewayApi and UserApi, so no view model is created.
        return null;
    }

    @Override
    protected void initView(ActivityPrivilegeBinding binding) {
        ImmersionBar.with(this).t();
        ImmersionBar.with(this)
                .b(binding.toolbar)
                .b(true)
                .a(R.color.translucent)
                .a();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws on each resume so changes saved to UserInfo while another screen was on top
        // appear when the user returns.
        refreshCardState();
    }

    /**
     * Builds the page from the cached UserInfo alone, then requests the price again. A non-black
     * card takes precedence over level. For black-card holders, level 0 shows the card panel with
     * its expiry, level 1 the badge, level 2 the server's levelTitle, and level 3 a fixed
     * background image. layoutStatistics shows for levels 1 to 3. Any other level leaves
     * visibility as an earlier call set it.
     */
    private void refreshCardState() {
        binding.tvNickname.setText(UserInfo.get().nickName);
        // An empty district ID is treated as never activated, so the button reads activate;
        // otherwise it reads renew.
        if (TextUtils.isEmpty(UserInfo.get().getDistrictId())) {
            //这个ID就是区县ID
            binding.tvCardActivationTitle.setText("福卡激活");
        } else {
            binding.tvCardActivationTitle.setText("福卡续费");
        }
        // This branch sets only the tip text and two panels; tvCardTip visibility and
        // layoutStatistics keep whatever an earlier call set.
        if (UserInfo.get().isBlackCard == 0) {
            binding.tvCardTip.setText("开通年卡，尊享特权");
            binding.layoutBlackCard.setVisibility(View.GONE);
            binding.layoutOpenCard.setVisibility(pageType == 1 ? View.GONE : View.VISIBLE);
        } else if (UserInfo.get().level == 0) {
            binding.layoutBlackCard.setVisibility(View.VISIBLE);
            binding.tvLevelTitle.setVisibility(View.GONE);
            binding.viewLevelBadge.setVisibility(View.GONE);
            binding.tvCardTip.setVisibility(View.VISIBLE);
            binding.layoutOpenCard.setVisibility(pageType == 1 ? View.GONE : View.VISIBLE);
            binding.layoutStatistics.setVisibility(View.GONE);
            // blackCardExpireDate holds milliseconds as a string and is formatted to minutes with
            // the expiry suffix; an empty value falls back to the open-card prompt.
            binding.tvCardTip.setText(TextUtils.isEmpty(UserInfo.get().blackCardExpireDate) ? "开通年卡，尊享特权" : TimeUtil.millis2StringMins(UserInfo.get().blackCardExpireDate) + "到期");
        } else if (UserInfo.get().level == 1) {
            binding.tvCardTip.setVisibility(View.GONE);
            binding.tvLevelTitle.setVisibility(View.GONE);
            binding.layoutBlackCard.setVisibility(View.GONE);
            binding.viewLevelBadge.setVisibility(View.VISIBLE);
            binding.layoutOpenCard.setVisibility(View.GONE);
            binding.layoutStatistics.setVisibility(View.VISIBLE);
        } else if (UserInfo.get().level == 2) {
            binding.tvCardTip.setVisibility(View.GONE);
            binding.layoutBlackCard.setVisibility(View.GONE);
            binding.tvLevelTitle.setVisibility(View.VISIBLE);
            binding.viewLevelBadge.setVisibility(View.GONE);
            binding.tvLevelTitle.setText(UserInfo.get().levelTitle);
            binding.layoutOpenCard.setVisibility(View.GONE);
            binding.layoutStatistics.setVisibility(View.VISIBLE);
        } else if (UserInfo.get().level == 3) {
            // The text is cleared so the background image stands in for the title instead of a
            // leftover levelTitle.
            binding.tvLevelTitle.setText("");
            binding.tvCardTip.setVisibility(View.GONE);
            binding.layoutBlackCard.setVisibility(View.GONE);
            binding.tvLevelTitle.setVisibility(View.VISIBLE);
            binding.viewLevelBadge.setVisibility(View.GONE);
            binding.layoutOpenCard.setVisibility(View.GONE);
            binding.layoutStatistics.setVisibility(View.VISIBLE);
            binding.tvLevelTitle.setBackgroundResource(R.mipmap.chengshihehuoren);
        }
        // Uses the cached userImage here, while the network reply in loadUserInfo loads ImageAddr
        // instead.
        GlideLoader.loadHead(self, UserInfo.get().userImage, binding.ivAvatar);

        // The price is fetched again on each resume, so the first display also overlaps with the
        // request made in initData.
        loadPurseInfo(false);
    }

    @Override
    protected View getLoadTargetView() {
        return null;
    }


    @Override
    protected void initData() {
        // Paired with the unregister in onDestroy; without it the refresh event never arrives.
        EventBus.getDefault().register(this);

        pageType = getIntent().getIntExtra("type", 0);

        // createFromAsset throws if the font asset is absent from the package.
        Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/YouSheBiaoTiHei-2.ttf");
        binding.tvPrice.setTypeface(typeFace);
        binding.tvPriceTitle.setTypeface(typeFace);

        loadPurseInfo(false);
        loadUserInfo();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void onBackClicked(View view) {
        exitActivity();
    }

    @Override
    protected void initListeners() {
        binding.toolbar.setNavigationOnClickListener(view -> PrivilegeActivity.this.onBackClicked(view));
        binding.btnCardActivation.setOnClickListener(view -> openCardActivation(view));
        binding.btnOpenPay.setOnClickListener(view -> openPayActivity(view));
        // The statistics panel opens FokaStatisticsAc through onLoadRetry.
        binding.layoutStatistics.setOnClickListener(view -> onLoadRetry(view));
    }

    private void openCardActivation(View view) {
        openActivity(CardActivationAc.class);
    }

    private void openPayActivity(View view) {
        openActivity(OpenPayActivity.class);
    }

    private void onLoadRetry(View view) {
        openActivity(FokaStatisticsAc.class);
    }

    /**
     * showDialog is passed as both trailing ProgressSubscriber flags, and each caller here passes
     * false. Errors are ignored, so after a failure the price keeps its previous text. For
     * example, price 199 shows as "199/年".
     */
    private void loadPurseInfo(boolean showDialog) {
        new FanGatewayApi().fetchPurse(new ProgressSubscriber<ResultObBean<MyPurseBeen>>(new ApiCallback() {
            @Override
            public void onNext(Object result) {
                handleResult((ResultObBean<MyPurseBeen>) result);
            }


            public void handleResult(ResultObBean<MyPurseBeen> resultBean) {
                if (resultBean.getStatus()) {
                    binding.tvPrice.setText(resultBean.getData().price + "/年");
                }
            }

            @Override
            public void onError(int code, String msg) {
            }
        }, self, showDialog, showDialog));
    }

    /**
     * Delivered on the main thread, so the view updates inside the reloads are allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UserInfoRefreshEventBus(UserInfoRefreshEvent userInfoRefreshEvent) {
        loadUserInfo();
        loadPurseInfo(false);
    }

    /**
     * Stores the reply through ToolUtils.saveInfo, then updates the tip, avatar and nickname. It
     * does not rerun refreshCardState, so panel visibility changes only on the next resume.
     */
    private void loadUserInfo() {
        new UserApi().getUserInfo(new ProgressSubscriber<ResultNewObBean<UserInfo>>(new ApiCallback() {
            @Override
            public void onNext(Object result) {
                handleUserInfo((ResultNewObBean<UserInfo>) result);
            }

            public void handleUserInfo(ResultNewObBean<UserInfo> resultBean) {
                // Runs before the status check, so the data is saved whatever getStatus returns.
                ToolUtils.saveInfo(resultBean.getData());
                if (resultBean.getStatus()) {
                    if (resultBean.getData().isBlackCard == 0) {
                        binding.tvCardTip.setText("开通年卡，尊享特权");
                    } else {
                        // Reads the expiry through UserInfo.get() rather than from resultBean.
                        binding.tvCardTip.setText(TextUtils.isEmpty(UserInfo.get().blackCardExpireDate) ? "开通年卡，尊享特权" : TimeUtil.millis2StringMins(UserInfo.get().blackCardExpireDate) + "到期");
                    }
                    GlideLoader.loadHead(self, resultBean.getData().ImageAddr, binding.ivAvatar);
                    binding.tvNickname.setText(resultBean.getData().nickName);
                }
            }

            @Override
            public void onError(int code, String msg) {
            }
        }, self, false, false));
    }
}
