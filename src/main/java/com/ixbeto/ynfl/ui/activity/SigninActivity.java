/*
 * Shows a coupon's redemption code and lets the user punch in (打卡) to claim it. start() passes the
 * coupon id and a type; initView reads them, makes the merchant or user verification layout
 * visible, then loads details through FanGatewayApi. handleCouponResult keeps the coupon, draws a
 * QR code from "fanscard" plus its code and fills the labels, picking the layout again by
 * ValidType. A tap on the punch image submits a record only after the coupon has loaded and while
 * its Status is 0; success posts a WelfareEvent and marks the coupon as Status 1 locally.
 */
package com.ixbeto.ynfl.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import androidx.lifecycle.ViewModel;

import cn.bertsir.zbar.utils.QRUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.api.FanGatewayApi;
import com.ixbeto.ynfl.base.activity.BaseActivityWithHeader;
import com.ixbeto.ynfl.databinding.ActivitySigninBinding;
import com.ixbeto.ynfl.event.WelfareEvent;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.entity.SubmitShopDiscountBean;

import org.greenrobot.eventbus.EventBus;

public class SigninActivity extends BaseActivityWithHeader<ViewModel, ActivitySigninBinding> {

    /**
     * A type of 1 first shows the merchant layout and 2 the user layout; any other value shows
     * neither until details load.
     */
    public static void start(Context context, String id,int type) {
        Intent intent = new Intent(context, SigninActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    private int                       type;
    private String                    couponId;
    /**
     * Created in initView before loadCoupon, which needs it.
     */
    private FanGatewayApi             discountRepository;
    /**
     * Null until the detail request succeeds; taps before then do nothing.
     */
    private SubmitShopDiscountBean    coupon;
    private Bitmap           qrBitmap;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_signin;
    }

    @Override
    protected ViewModel createViewModel() {
        return null;
    }

    @Override
    protected void bindViewModel(ActivitySigninBinding binding, ViewModel viewModel) {
        setTitle("查看券码");
    }

    @Override
    protected void initView() {
        // Defaults to 0 when no "type" extra is present.
        type = getIntent().getIntExtra("type",0);
        couponId = getIntent().getStringExtra("id");
        if (type == 1){
            binding.layoutMerchantVerify.setVisibility(View.VISIBLE);
        }else if (type == 2){
            binding.layoutUserVerify.setVisibility(View.VISIBLE);
        }
        binding.ivPunch.setOnClickListener(this::onNavigationClick);
        discountRepository = new FanGatewayApi();
        // 查询优惠券详情
        loadCoupon();
    }

    private void onNavigationClick(View view) {
        if (coupon != null) {
            // Only Status 0 submits; code, ValidType and FaceValue are sent as strings by joining
            // each onto an empty string.
            if (coupon.Status == 0){
                // 提交打卡
                discountRepository.submitShopRecord(coupon.Code, "" + coupon.ValidType, "" + coupon.FaceValue, new ProgressSubscriber<ResultObBean>(new ApiCallback() {
                    @Override
                    public void onNext(Object o) {
                        handlePunchResult((ResultObBean) o);
                    }
                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showShort(msg);
                    }
                }, activity));
            }
        }
    }

    private void handlePunchResult(ResultObBean resultObBean) {
        if (resultObBean.getStatus()){
            EventBus.getDefault().post(new WelfareEvent());
            // Setting Status to 1 makes later taps skip the submit because of the Status check in
            // onNavigationClick.
            coupon.Status = 1;
            binding.ivPunch.setImageResource(R.mipmap.dakachenggong);
            binding.tvPunchHint.setText("请尽快去店家享受福利，以免福利过期！");
        }else{
            // A false status only toasts the server message; the coupon stays at Status 0, so the
            // user can tap again.
            ToastUtils.showShort(resultObBean.getStatusMessage());
        }
    }

    private void loadCoupon() {
        discountRepository.fetchShopDiscountDetail(couponId, new ProgressSubscriber<ResultObBean<SubmitShopDiscountBean>>(new ApiCallback() {
            @Override
            public void onNext(Object o) {
                // The callback receives Object, so it is cast back to the detail result type.
                handleCouponResult((ResultObBean<SubmitShopDiscountBean>) o);
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        }, activity));
    }

    private void handleCouponResult(ResultObBean<SubmitShopDiscountBean> resultObBean) {
        if (resultObBean.getStatus()){
            coupon = resultObBean.getData();
            // For example, a code "A1" is encoded as "fanscardA1".
            qrBitmap= QRUtils.getInstance().createQRCode("fanscard"+coupon.Code);
            binding.ivQrCode.setImageBitmap(qrBitmap);
            binding.tvVerifyCode.setText("核销码  "+coupon.Code);
            binding.tvCouponType.setText(coupon.DiscountType == 1 ? "折扣券" : "优惠券");
            // DiscountType 1 means a percentage discount: a FaceValue of 8 shows "8折", while any
            // other type shows "8元".
            binding.tvFaceValue.setText(coupon.FaceValue + (coupon.DiscountType == 1 ? "折" : "元"));
            binding.tvValidPeriod.setText("· "+coupon.ValidPeriod);
            binding.tvValidPeriodExtra.setText("· "+coupon.ValidPeriod);
            binding.tvVerifyType.setText(coupon.ValidType == 1 ? "· 商家核销 " : "· 用户核销");
            // Layouts are only ever made visible here and in initView, never hidden.
            if (coupon.ValidType == 1) {
                // 商家核销
                binding.layoutMerchantVerify.setVisibility(View.VISIBLE);
                // Status 1 shows "已使用", any value other than 0 and 1 shows "已失效", and 0 adds no
                // state label.
                if (coupon.Status == 1) {
                    binding.layoutCouponState.setVisibility(View.VISIBLE);
                    binding.tvCouponState.setText("已使用");
                } else if (coupon.Status != 0) {
                    binding.layoutCouponState.setVisibility(View.VISIBLE);
                    binding.tvCouponState.setText("已失效");
                }
            } else {
                // For user verification, Status 1 shows the punched image, 0 shows the tap prompt,
                // and other values leave the layout's defaults.
                binding.layoutUserVerify.setVisibility(View.VISIBLE);
                // 用户核销
                if (coupon.Status == 1) {
                    binding.ivPunch.setImageResource(R.mipmap.dakachenggong);
                    binding.tvPunchHint.setText("请尽快去店家享受福利，以免福利过期！");
                } else if (coupon.Status == 0 ) {
                    binding.tvPunchHint.setText("点击打卡按钮，即可成功享受福利");
                }
            }
        }else{
            // A false status leaves coupon null, so the punch image stays inactive.
            ToastUtils.showShort(resultObBean.getStatusMessage());
        }
    }
}
