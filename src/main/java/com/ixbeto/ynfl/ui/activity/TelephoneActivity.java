/*
 * Recharges a phone or other account for a privilege passed in the launching intent. It loads the
 * privilege's products, takes an account and a chosen product, creates an order, fetches a payment
 * signature and hands it to Alipay or WeChat Pay. Control runs from the recharge button through a
 * validation step and a pay-type dialog into the view model, whose three results come back as
 * callbacks in a fixed chain: products, then order, then signature. The chosen pay type waits in a
 * field between the order and signature steps, and Alipay reports back through a handler.
 */
package com.ixbeto.ynfl.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.a.a.c_2;
import com.gyf.immersionbar.h;
import com.lxj.xpopup.a_2.a_3;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.adapter.TelephoneAdapter;
import com.ixbeto.ynfl.base.activity.BaseVMActivity;
import com.ixbeto.ynfl.databinding.ActivityTelephoneBinding;
import com.ixbeto.ynfl.dialog.PayTypeDialog;
import com.ixbeto.ynfl.entity.FanPrivilegeBean;
import com.ixbeto.ynfl.entity.PayResult;
import com.ixbeto.ynfl.entity.ReChargeSignBean;
import com.ixbeto.ynfl.entity.RechargeProductBeen;
import com.ixbeto.ynfl.entity.ResultBean;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.mvvm.viewmodel.RechargeViewModel;
import com.ixbeto.ynfl.utils.GlideLoader;

import java.util.Collections;
import java.util.Map;

/**
 * 话费充值
 */
public class TelephoneActivity extends BaseVMActivity<RechargeViewModel, ActivityTelephoneBinding> {


    /**
     * Index of the chosen product in the adapter. -1 means none, which makes the recharge button
     * ask for an amount until products arrive (set to 0) or an item is tapped.
     */
    private int selectedPosition = -1;

    /**
     * Privilege read from the "been" extra. When it is absent, none of the product, hint,
     * input-limit, image or description setup in initData runs, and the record button does
     * nothing.
     */
    private FanPrivilegeBean fanPrivilege;
    private TelephoneAdapter productAdapter;
    /**
     * Pay type from the dialog, stored by pay so the later order and signature callbacks can use
     * it. In onSignResult, 0 selects Alipay and any other stored value selects WeChat Pay.
     */
    private int payType;
    /**
     * Kept in a field so the worker thread in sendWxPayRequest reaches the instance created and
     * registered on the calling thread.
     */
    private IWXAPI wxApi;

    /**
     * Built with no looper argument, so it runs on the thread that constructs the activity. That
     * lets handleMessage show toasts or open screens after the Alipay worker thread posts its
     * result with what = 1.
     */
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // The status string comes from PayResult's parsing of the Alipay result map. Only
                // two values are told apart; every other status is reported as a failure.
                if (TextUtils.equals(resultStatus, "9000")) {
                    // 支付成功
                    openActivityAndFinish(RechargeSuccessfullyAc.class);
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    // 支付取消
                    ToastUtils.showShort("支付取消");
                } else {
                    ToastUtils.showShort("支付失败");
                }
            }
        }
    };

    @Override
    protected RechargeViewModel createViewModel() {
        return ViewModelProviders.of(this).get(RechargeViewModel.class);
    }

    @Override
    protected void initView(ActivityTelephoneBinding activityTelephoneBinding) {
        Typeface typeface = Typeface.createFromAsset(self.getAssets(), "fonts/6e57ceb9c0c4e41b1b54b99194242b6e.ttf");
        activityTelephoneBinding.etAccount.setTypeface(typeface);
        // Each view-model result is passed, with this activity, to its handler: products to
        // showProducts, order creation to onRechargeResult and signing to onSignResult.
        viewModel.productsResult.a(this, resultBeanResultBean -> showProducts(resultBeanResultBean));
        viewModel.rechargeResult.a(this, r -> onRechargeResult(r));
        viewModel.signResult.a(this, resultBean -> onSignResult(resultBean));
    }

    /**
     * Only the first group in the response is shown. Its ProductList is sorted in place by the
     * elements' natural order before the adapter gets it, and the first product is preselected. An
     * empty data list leaves the adapter and selection untouched, while a null result shows the
     * network toast.
     */
    private void showProducts(ResultBean<RechargeProductBeen> resultBean) {
        if (resultBean != null) {
            if (CollectionUtils.isNotEmpty(resultBean.getData())) {
                Collections.sort(resultBean.getData().get(0).ProductList);
                productAdapter.setNewData(resultBean.getData().get(0).ProductList);
                selectedPosition = 0;
                productAdapter.setSelectedPosition(selectedPosition);
            }
        } else {
            ToastUtils.showShort("网络开小车啦~");
        }
    }

    /**
     * Second step: a successful order's result value is sent with the stored payType to get a
     * payment signature. A failed order shows the server message and stops the chain.
     */
    private void onRechargeResult(ResultObBean r) {
        if (r.getStatus()) {
            viewModel.getPaySign(payType, r.getResultValue());

        } else {
            ToastUtils.showShort(r.getStatusMessage());
        }
    }

    /**
     * Third step: type 0 passes the signed result value to Alipay as the order string. Any other
     * type casts the data to ReChargeSignBean for WeChat Pay.
     */
    private void onSignResult(ResultObBean resultBean) {
        if (resultBean.getStatus()) {
            if (payType == 0) {
                startAliPay(resultBean.getResultValue());
            } else {
                registerWxAndPay((ReChargeSignBean) resultBean.getData());
            }
        } else {
            ToastUtils.showShort(resultBean.getStatusMessage());
        }
    }

    @Override
    protected void initData() {
        h.a(this)
                .c(false)
                .b(binding.toolbar)
                .a(R.color.translucent)
                .a();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            fanPrivilege = (FanPrivilegeBean) extras.getSerializable("been");
        }
        productAdapter = new TelephoneAdapter(null);
        binding.rvProduct.setAdapter(productAdapter);
        if (fanPrivilege != null) {
            viewModel.loadProducts(fanPrivilege.Code);
            // An empty AccountType falls back to the phone-number hint; otherwise the hint names
            // the account type.
            if (TextUtils.isEmpty(fanPrivilege.AccountType)) {
                SpannableString phoneHint = new SpannableString("请输入手机号");
                binding.etAccount.setHint(phoneHint);
            } else {
                SpannableString phoneHint = new SpannableString("请输入" + fanPrivilege.AccountType);
                binding.etAccount.setHint(phoneHint);
            }
            // The "hfcz" code switches to a phone keypad and caps input at 11 characters. Other
            // codes keep the input type and allow up to 30.
            if (fanPrivilege.Code.equals("hfcz")) {
                binding.etAccount.setInputType(InputType.TYPE_CLASS_PHONE);
                binding.etAccount.setFilters(new InputFilter[]{
                        new InputFilter.LengthFilter(11) {
                        }
                });
            } else {
                binding.etAccount.setFilters(new InputFilter[]{
                        new InputFilter.LengthFilter(30) {
                        }
                });
            }

            GlideLoader.loadNullImage(self, fanPrivilege.TicketTempleteImage, binding.ivTemplate);
            binding.tvDescription.setText(fanPrivilege.Description);
        }
    }

    private void onBackClick(View view) {
        exitActivity();
    }

    @Override
    protected void initListeners() {
        // productAdapter is dereferenced here, so this relies on initData having created it first.
        binding.toolbar.setNavigationOnClickListener(view -> onBackClick(view));
        binding.tvRecord.setOnClickListener(view -> onOrderListClick(view));
        binding.tvRecharge.setOnClickListener(view -> onLoadRetry(view));
        productAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
    }

    private void onOrderListClick(View view) {
        if (fanPrivilege == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("BrandCode", fanPrivilege.Code);
        openActivity(TelephoneOrderActivity.class, bundle);
    }

    /**
     * Checks run in order: account text first, then a product choice. The empty-account message
     * names the privilege's account type when it has one. The pay-type dialog opens only when both
     * checks pass.
     */
    private void onLoadRetry(View view) {
        if (TextUtils.isEmpty(binding.etAccount.getText().toString())) {
            if (fanPrivilege == null || TextUtils.isEmpty(fanPrivilege.AccountType)) {
                ToastUtils.showShort("请输入手机号");
                return;
            }
            ToastUtils.showShort("请输入" + fanPrivilege.AccountType);
            return;
        }

        if (selectedPosition == -1) {
            ToastUtils.showShort("请选择充值金额");
            return;
        }
        showPayTypeDialog();
    }

    private void onItemClick(com.chad.library.a.a.BaseQuickAdapter adapter, View view, int position) {
        selectedPosition = position;
        productAdapter.setSelectedPosition(selectedPosition);
    }

    private void showPayTypeDialog() {
        new a_3(this)
                .a(false)
                .a(Boolean.FALSE)
                .b(Boolean.FALSE)
                .a(new PayTypeDialog(this, payType -> pay(payType)))
                .h();
    }

    /**
     * Dialog callback. Value 2 returns without doing anything. Other values are stored, and an
     * order is created for the selected product's Id and the typed account, as long as the adapter
     * holds products.
     */
    private void pay(int payType) {
        if (payType != 2) {
            this.payType = payType;
            String phoneNumber = binding.etAccount.getText().toString();
            if (CollectionUtils.isNotEmpty(this.productAdapter.getData())) {
                viewModel.createOrder(((RechargeProductBeen.ProductList) this.productAdapter.getItem(selectedPosition)).Id, phoneNumber);
            } else {
                ToastUtils.showShort("请选择充值金额");
            }
        }
    }

    /**
     * payV2 blocks until the user finishes in Alipay, so it runs on a new thread. doAliPay then
     * posts the result map to payHandler instead of touching the UI from that thread.
     */
    private void startAliPay(final String orderInfo) {
        Thread payThread = new Thread(() -> doAliPay(orderInfo));
        payThread.start();
    }

    private void doAliPay(String orderInfo) {
        PayTask alipay = new PayTask(this);
        Map<String, String> result = alipay.payV2(orderInfo, true);
        Log.i("msp", result.toString());
        // what = 1 is the only code that payHandler acts on.
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        payHandler.sendMessage(msg);
    }

    /**
     * Creates and registers a new API instance on every payment, then sends the request from a
     * separate thread.
     */
    private void registerWxAndPay(ReChargeSignBean reChargeSignBean) {
        wxApi = WXAPIFactory.createWXAPI(this, null);
        wxApi.registerApp("YOUR_WX_APP_ID");
        Runnable payThread = () -> sendWxPayRequest(reChargeSignBean);
        Thread thread = new Thread(payThread);
        thread.start();
    }

    /**
     * Copies each signed field from the server's bean into the request. packageValue is the fixed
     * "Sign=WXPay" string that the WeChat Pay SDK expects for app payments.
     */
    private void sendWxPayRequest(ReChargeSignBean bean) {
        PayReq request = new PayReq();
        request.appId = bean.getAppid();
        request.partnerId = bean.getMch_id();
        request.prepayId = bean.getPrepay_id();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = bean.getNonce_str();
        request.timeStamp = bean.getTimestamp();
        request.sign = bean.getSign();
        wxApi.sendReq(request);
    }

    @Override
    protected View getLoadTargetView() {
        return null;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_telephone;
    }
}
