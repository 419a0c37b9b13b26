/*
 * Runs a paid upgrade: it shows the price from fetchPurse, lets the user pick WeChat or Alipay and
 * a district, then asks the server for a payment order with upgradeByPaid and hands the result to
 * the chosen payment SDK. The district fields start from the stored UserInfo and can be replaced
 * by the result of CitySelectedActivity. Alipay runs on a worker thread and reports back through
 * payHandler, while WeChat success arrives as a WePayEvent over EventBus, so the activity
 * registers in bindViewModel and unregisters in onDestroy. Either success path shows a dialog
 * whose callback closes the page.
 */
package com.ixbeto.ynfl.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.ViewModel;

import cn.bertsir.zbar.utils.PermissionUtils;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.api.FanGatewayApi;
import com.ixbeto.ynfl.base.activity.BaseActivityWithHeader;
import com.ixbeto.ynfl.databinding.OpenPayBinding;
import com.ixbeto.ynfl.entity.MyPurseBeen;
import com.ixbeto.ynfl.entity.PayResult;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.entity.UserInfo;
import com.ixbeto.ynfl.entity.WePayEvent;
import com.ixbeto.ynfl.event.UserInfoRefreshEvent;
import com.ixbeto.ynfl.ui.city_search.activity.CitySelectedActivity;
import com.ixbeto.ynfl.utils.DialogUtils;
import com.ixbeto.ynfl.weight.CityPermissions;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Description: <支付><br>
 */
public class OpenPayActivity extends BaseActivityWithHeader<ViewModel, OpenPayBinding> implements View.OnClickListener {
    private IWXAPI wxApi;//微信支付
    private FanGatewayApi payRepository;//接口请求
    //0=default,未设（无效）1=微信支付，2=支付宝支付
    private int payType = 0;
    /**
     * Code sent to the server, kept in step with payType by onClick: WeChat (payType 1) sends "1"
     * and Alipay (payType 2) sends "0".
     */
    private String payTypeCode = "0";//0 支付宝 1微信
    private String provinceId;//省
    private String cityId;//市
    private String city;//城市
    /**
     * District code used for payment; submitPay derives the province and city codes from its
     * leading characters.
     */
    private String districtId;//区县
    private String districtName;//区县
    /**
     * Set on payment success when the stored user has no usable district id, then passed to the
     * success dialog.
     */
    private boolean showDistrictHint;

    public static void launch(Context context) {
        Intent intent = new Intent(context, OpenPayActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void bindViewModel(OpenPayBinding binding, ViewModel viewModel) {
        setTitle("支付");
        // Registers for WePayEvent before any payment can start; onDestroy removes the
        // registration.
        EventBus.getDefault().register(this);
        provinceId = UserInfo.get().provinceId;
        cityId = UserInfo.get().cityId;
        districtId = UserInfo.get().getDistrictId();
        city = UserInfo.get().city;
        districtName = UserInfo.get().district;
        payRepository = new FanGatewayApi();
        //刷新显示
        loadBalance();
    }

    /**
     * 加载价格
     */
    private void loadBalance() {
        // When a district name is known, the location tip and picker row are hidden; the price
        // request below runs either way.
        if (!TextUtils.isEmpty(districtName)) {
            Drawable drawable = getResources().getDrawable(R.mipmap.dingwei_red);
            binding.tvLocation.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            binding.tvLocation.setText(districtName);
            binding.locationTip.setVisibility(View.GONE);
            binding.tvLocation.setVisibility(View.GONE);
        }
        // Only a successful status updates the price text; errors are ignored and the previous
        // text stays.
        payRepository.fetchPurse(new ProgressSubscriber<ResultObBean<MyPurseBeen>>(new ApiCallback() {
            @Override
            public void onNext(Object o) {
                bindResult((ResultObBean<MyPurseBeen>) o);
            }

            public void bindResult(ResultObBean<MyPurseBeen> result) {
                if (result.getStatus()) {
                    binding.tvPrice.setText(String.valueOf(result.getData().price));
                }
            }

            @Override
            public void onError(int code, String msg) {
            }
        }, activity));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_wx:
                payType = 1;
                payTypeCode = "1";
                binding.cbWx.setChecked(true);
                binding.cbZfb.setChecked(false);
                break;
            case R.id.ll_zfb:
                payType = 2;
                binding.cbWx.setChecked(false);
                binding.cbZfb.setChecked(true);
                payTypeCode = "0";
                break;
            case R.id.tv_location:
                // This local shadows the field: the picker opens only when the stored user's
                // district id is empty or the literal text "null", otherwise the tap does nothing.
                String districtId = UserInfo.get().getDistrictId();
                if (TextUtils.isEmpty(districtId)) {
                    // Whether the location permissions are granted or denied, the city picker
                    // opens under request code 10000, which onActivityResult handles.
                    PermissionUtils.a(this, CityPermissions.PERMISSIONS)
                            .a(request -> {
                                request.a(true);
                            }).a(new PermissionUtils.a_2() {
                        @Override
                        public void onGranted(List<String> permissionsGranted) {
                            Intent intent = new Intent(activity, CitySelectedActivity.class);
                            startActivityForResult(intent, 10000);
                        }

                        @Override
                        public void onDenied(List<String> permissionsDenied, List<String> permissionsDeniedForever) {
                            Intent intent = new Intent(activity, CitySelectedActivity.class);
                            startActivityForResult(intent, 10000);
                        }
                    }).b();
                } else {
                    if (districtId.equals("null")) {
                        PermissionUtils.a(this, CityPermissions.PERMISSIONS)
                                .a(request -> {
                                    request.a(true);
                                }).a(new PermissionUtils.a_2() {
                            @Override
                            public void onGranted(List<String> permissionsGranted) {
                                Intent intent = new Intent(activity, CitySelectedActivity.class);
                                startActivityForResult(intent, 10000);
                            }

                            @Override
                            public void onDenied(List<String> permissionsDenied, List<String> permissionsDeniedForever) {
                                Intent intent = new Intent(activity, CitySelectedActivity.class);
                                startActivityForResult(intent, 10000);
                            }
                        }).b();
                    }
                }
                break;
            case R.id.tv_pay:
                // The district check comes before the payment-type check, so a user missing both
                // sees only the district message.
                if (TextUtils.isEmpty(this.districtId)) {
                    ToastUtils.showShort("请选择区县");
                    return;
                }
                if (payType == 0) {
                    ToastUtils.showShort("请选择支付方式");
                    return;
                }
                com.e.a.a_2.b("info", "-------------------typePay");
                submitPay();
                break;
        }

    }

    /**
     * 调起支付
     */
    private void submitPay() {
        // Province and city codes are built from the district code, e.g. "110105" gives "110000"
        // and "110100"; districtId needs at least four characters or substring throws.
        payRepository.upgradeByPaid(districtId.substring(0, 2) + "0000", districtId.substring(0, 4) + "00", districtId, payTypeCode, new ProgressSubscriber<ResultObBean<MyPurseBeen>>(new ApiCallback() {
            @Override
            public void onNext(Object o) {
                bindResult((ResultObBean<MyPurseBeen>) o);
            }

            public void bindResult(ResultObBean<MyPurseBeen> result) {
                if (result.getStatus()) {
                    // Alipay (payType 2) receives the order string from getResultValue; any other
                    // type, which after the checks in onClick means WeChat, receives the prepay
                    // fields in getData.
                    if (payType == 2) {
                        startAlipay(result.getResultValue());
                    } else {
                        startWxPay(result.getData());
                    }
                } else {
                    ToastUtils.showShort(result.getStatusMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        }, activity));
    }

    @Override
    protected void initView() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_pay;
    }

    @Override
    protected ViewModel createViewModel() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result carrying both a non-empty cityId and cityName replaces the district; a
        // result without data keeps the previous choice.
        if (requestCode == 10000) {
            if (requestCode == 10000 && data != null && !TextUtils.isEmpty(data.getStringExtra("cityId")) && !TextUtils.isEmpty(data.getStringExtra("cityName"))) {
                districtId = data.getStringExtra("cityId");
                districtName = data.getStringExtra("cityName");
                binding.tvLocation.setText(districtName);
            }
        }
    }

    /**
     * Creates and registers the WeChat API object, then sends the pay request on a new thread.
     */
    private void startWxPay(final MyPurseBeen options) {
        wxApi = WXAPIFactory.createWXAPI(activity, null);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        Runnable payRunnable = () -> sendWxPayRequest(options);
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Copies the server's prepay fields into a PayReq; packageValue is the fixed "Sign=WXPay"
     * value the WeChat pay request uses.
     */
    private void sendWxPayRequest(final MyPurseBeen options) {
        PayReq payReq = new PayReq();
        payReq.appId = options.Appid;
        payReq.partnerId = options.Mch_id;
        payReq.prepayId = options.Prepay_id;
        payReq.packageValue = "Sign=WXPay";
        payReq.nonceStr = options.Nonce_str;
        payReq.timeStamp = options.Timestamp;
        payReq.sign = options.Sign;
        wxApi.sendReq(payReq);
    }

    /**
     * Runs on the main thread for WeChat results; failures are ignored, and success shows the
     * dialog whose callback finishes the page without posting UserInfoRefreshEvent, unlike the
     * Alipay path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payStateEventBus(WePayEvent event) {
        if (event.getSuccess()) {
            if (TextUtils.isEmpty(UserInfo.get().getDistrictId()) || UserInfo.get().getDistrictId().equals("null")) {
                showDistrictHint = true;
            } else {
                showDistrictHint = false;
            }
            DialogUtils.getInstance().showActiveDialog(activity, showDistrictHint, () -> {
                finishPage();
            });
        }
    }

    private void finishPage() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Runs payByAlipay on a new thread because PayTask.payV2 blocks until the Alipay flow returns.
     */
    private void startAlipay(String results) {
        Runnable aliPayRun = () -> payByAlipay(results);
        Thread aliPayThread = new Thread(aliPayRun);
        aliPayThread.start();
    }

    private void payByAlipay(String results) {
        PayTask alipay = new PayTask(this);
        Map<String, String> payResult = alipay.payV2(results, true);
        Log.i("msp", payResult.toString());

        // The result map goes to payHandler with what set to 1, the only code it acts on.
        Message msg = new Message();
        msg.what = 1;
        msg.obj = payResult;
        payHandler.sendMessage(msg);
    }


    /**
     * Created during field setup on the main thread, so handleMessage runs there.
     */
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();

                    com.e.a.a_2.b("info", "--------------------" + resultStatus);
                    // "9000" is the status Alipay returns for a successful payment; every other
                    // status, including "6001", shows the same failure toast.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        if (TextUtils.isEmpty(UserInfo.get().getDistrictId()) || UserInfo.get().getDistrictId().equals("null")) {
                            showDistrictHint = true;
                        } else {
                            showDistrictHint = false;
                        }
                        // runOnUiThread calls the Thread object's run method, which runs
                        // showPaySuccessDialog; no separate thread is started.
                        runOnUiThread(new Thread(this::showPaySuccessDialog));
                    } else {
                        if (TextUtils.equals(resultStatus, "6001")) {
                            ToastUtils.showShort("支付失败");
                        } else {
                            ToastUtils.showShort("支付失败");
                        }
                    }
                    break;
                default:
                    break;
            }
        }

        private void showPaySuccessDialog() {
            DialogUtils.getInstance().showActiveDialog(activity, showDistrictHint, () -> {
                closeAfterPay();
            });
        }

        // Posts UserInfoRefreshEvent so subscribers can reload user data, then finishes the
        // activity.
        private void closeAfterPay() {
            EventBus.getDefault().post(new UserInfoRefreshEvent());
            activity.finish();
        }
    };
}
