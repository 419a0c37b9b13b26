/*
 * Shows the result of a recharge payment and lets the user go back home or pay again. start() with
 * an order id opens the failure state, and start() without one opens the pending-success state;
 * initView picks the texts and icon from that id and loads a promo banner. The action button's
 * label decides what a click does, and a successful repay or a WePayEvent switches the label to
 * the home action. EventBus registration in initView is undone in onDestroy.
 */
package com.ixbeto.ynfl.ui.charge;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.adapter.BannerImageAdapter2;
import com.ixbeto.ynfl.api.FanGatewayApi;
import com.ixbeto.ynfl.base.activity.BaseActivityWithHeader;
import com.ixbeto.ynfl.databinding.PayResultBinding;
import com.ixbeto.ynfl.dialog.PhoneDialog;
import com.ixbeto.ynfl.event.ChargeEvent;
import com.ixbeto.ynfl.entity.BannerBean;
import com.ixbeto.ynfl.entity.ResultBean;
import com.ixbeto.ynfl.entity.WePayEvent;
import com.ixbeto.ynfl.ui.view.PrivilegeEntryType;
import com.ixbeto.ynfl.ui.view.PrivilegeNavigator;
import com.ixbeto.ynfl.utils.PayUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CharePayResultAc extends BaseActivityWithHeader<ViewModel, PayResultBinding> implements View.OnClickListener {

    /**
     * Null or empty means the success layout; any other value selects the failure layout and is
     * passed back into the repay dialog.
     */
    private String orderId;
    private FanGatewayApi presenter;

    /**
     * Opening with an order id puts the page into the failed-payment state.
     */
    public static void start(Context context, String orderId) {
        Intent starter = new Intent(context, CharePayResultAc.class);
        starter.putExtra("OrderId", orderId);
        context.startActivity(starter);
    }

    /**
     * Opening without an order id leaves orderId null, so the page shows the pending-success
     * state.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, CharePayResultAc.class);
        context.startActivity(starter);
    }

    @Override
    protected void bindViewModel(PayResultBinding viewBinding, ViewModel viewModel) {
        setTitle("支付结果");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_paychare_success;
    }

    @Override
    protected ViewModel createViewModel() {
        return null;
    }

    @Override
    protected void initView() {
        binding.banner.setVisibility(View.VISIBLE);
        // Registration is needed for payStateEventBus to receive WePayEvent; onDestroy unregisters
        // it.
        EventBus.getDefault().register(this);
        presenter = new FanGatewayApi();
        orderId=getIntent().getStringExtra("OrderId");
        loadBanners();
        // TextUtils.isEmpty treats both null and "" as the success case.
        if (TextUtils.isEmpty(orderId)){
            SpanUtils.with(binding.tvDes)
                    .a("充值稍后到账，请耐心等待\n如对充值有疑问，请咨询客服热线 \n ")
                    .a(ColorUtils.getColor(R.color.color_999999))
                    .a("800 555 0100").a(Color.parseColor("#0089FF"))
                    .c();
            binding.tvAction.setText("返回首页");
            binding.ivStatus.setImageResource(R.mipmap.info_chenggong);
        }else {
            SpanUtils.with(binding.tvDes)
                    .a("支付失败，请重新支付\n如在支付中有疑问，请咨询客服热线 \n ")
                    .a(ColorUtils.getColor(R.color.color_999999))
                    .a("800 555 0100").a(Color.parseColor("#0089FF"))
                    .c();
            binding.tvAction.setText("重新支付");
            binding.tvResult.setText("支付失败");
            binding.ivStatus.setImageResource(R.mipmap.info_shibai);
        }
        // Only tvAction is wired here; the tv_des case in onClick runs only if that listener is
        // set on the view elsewhere.
        binding.tvAction.setOnClickListener(v->onNavigationClick(v));
    }

    private void onNavigationClick(View v) {
        // The branch is chosen by comparing the button label, so every place that sets tvAction's
        // text must use exactly this string to reach the home path.
        if (binding.tvAction.getText().equals("返回首页")){
            // ChargeEvent is posted before finishing so subscribers can react when the user leaves
            // this page.
            EventBus.getDefault().post(new ChargeEvent());
            finishCurrentActivity();
        }else {
            //展示支付信息
            PayUtils.getInstance().payNewDialog(activity,orderId, 1, new PayUtils.POrderCallBack() {
                @Override
                public void onSuccess(String orderId) {
                    binding.tvAction.setText("返回首页");
                    binding.ivStatus.setImageResource(R.mipmap.info_chenggong);
                }

                @Override
                public void onError(int code) {
                    ToastUtils.showShort("支付失败");
                }
            });
        }

    }

    /**
     * 支付结果页Banner
     */
    private void loadBanners() {
        // The banner set is chosen by the PaySuccess entry type, for both the success and the
        // failure layouts.
        presenter.fetchBanner(PrivilegeEntryType.PaySuccess.toString(), new ProgressSubscriber<ResultBean<BannerBean>>(new ApiCallback() {


            @Override
            public void onNext(Object result) {
                showBanners((ResultBean<BannerBean>) result);
            }

            public void showBanners(ResultBean<BannerBean> banner) {
                // With a false status or an empty list no adapter is set, so the banner view stays
                // visible but empty.
                if (banner.getStatus() && CollectionUtils.isNotEmpty(banner.getData())) {
                    BannerImageAdapter2 adapter = new BannerImageAdapter2(banner.getData(), activity);
                    adapter.setOnBannerListener((data, position) -> {
                        // The clicked item is looked up by position in the same list the adapter
                        // was built from.
                        PrivilegeNavigator.handleBanner(activity, (BannerBean) banner.getData().get(position));
                    });
                    binding.banner.setAdapter(adapter);
                    binding.banner.start();
                    // Observing the activity's lifecycle lets the banner react to its state after
                    // start() has begun the rotation.
                    binding.banner.addBannerLifecycleObserver(activity);
                }
            }

            // Banner failures are ignored, and the page stays usable without it.
            @Override
            public void onError(int code, String msg) {

            }
        }, activity, false, false));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_des:
                // The phone dialog is given the same hotline number shown in the description text.
                new XPopup.Builder(activity).popupAnimation(PopupAnimation.TranslateFromBottom).a(new PhoneDialog(activity, "800 555 0100")).h();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payStateEventBus(WePayEvent event){
        // A failed payment only restores the retry label and leaves the current status icon in
        // place.
        if (event.getSuccess()){
            binding.ivStatus.setImageResource(R.mipmap.info_chenggong);
            binding.tvAction.setText("返回首页");
        }else {
            binding.tvAction.setText("重新支付");
        }
    }
}
