/*
 * Runs a recharge purchase screen. The "code" extra loads a product list and a privilege record
 * through RechargeViewModel, and the privilege's PageTemplate picks which input form is shown and
 * prefilled. The submit button checks that form and then creates an order. The order result opens
 * a pay-type dialog; the chosen type is kept in payType, and a sign request follows whose result
 * starts either the Alipay SDK on a worker thread or a WeChat PayReq. Alipay results return
 * through payHandler. selectedPosition, privilege and payType are written by earlier callbacks and
 * read by later ones, so these steps must happen in this order.
 */
package com.ixbeto.ynfl.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.adapter.TelephoneAdapter;
import com.ixbeto.ynfl.base.activity.BaseVMActivity;
import com.ixbeto.ynfl.databinding.ActivitySynthesisBinding;
import com.ixbeto.ynfl.dialog.PayTypeDialog;
import com.ixbeto.ynfl.entity.FanPrivilegeBean;
import com.ixbeto.ynfl.entity.PayResult;
import com.ixbeto.ynfl.entity.ReChargeSignBean;
import com.ixbeto.ynfl.entity.RechargeProductBeen;
import com.ixbeto.ynfl.entity.ResultBean;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.entity.UserInfo;
import com.ixbeto.ynfl.mvvm.viewmodel.RechargeViewModel;
import com.ixbeto.ynfl.utils.DialogUtils;
import com.ixbeto.ynfl.utils.GlideLoader;
import com.ixbeto.ynfl.utils.SPUtils;

import java.util.Collections;
import java.util.Map;

public class SynthesisActivity extends BaseVMActivity {

    // 0 = Alipay, otherwise WeChat Pay
    private int payType;
    /**
     * Index into the adapter's product list; -1 means nothing is chosen, and every submit check
     * rejects it. It becomes 0 once products load and the tapped row after that.
     */
    private int selectedPosition = -1;
    /**
     * Null until handlePrivilegeResult delivers data; the form setup, submit checks and orders
     * button all read its PageTemplate or Code.
     */
    private FanPrivilegeBean privilege;
    private TelephoneAdapter adapter;
    /**
     * The "code" intent extra, passed to both initial loads in initData.
     */
    private String rechargeCode;
    private IWXAPI wxApi;
    /**
     * Created while the activity is built on the main thread, so messages posted from the Alipay
     * worker thread are handled on the main thread. Only what == 1 is acted on, which is the value
     * payWithAlipay sends.
     */
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // Status 9000 opens RechargeSuccessfullyAc through openActivityAndFinish; 6001
                // shows a cancel toast; any other status, null included, shows a failure toast.
                if (TextUtils.equals(resultStatus, "9000")) {
                    openActivityAndFinish(RechargeSuccessfullyAc.class);
                } else {
                    if (TextUtils.equals(resultStatus, "6001")) {
                        ToastUtils.showShort("支付取消");
                    } else {
                        ToastUtils.showShort("支付失败");
                    }
                }
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_synthesis;
    }

    @Override
    protected void bindBinding(ViewDataBinding binding) {
        observeViewModel((ActivitySynthesisBinding) binding);
    }

    @Override
    protected ViewModel createViewModel() {
        return obtainViewModel();
    }

    protected RechargeViewModel obtainViewModel() {
        // Scoped to this activity, so the same RechargeViewModel instance is returned across
        // configuration changes.
        return ViewModelProviders.of(this).get(RechargeViewModel.class);
    }

    @Override
    protected View getLoadTargetView() {
        return null;
    }

    /**
     * Each lambda hands a result bean from one of the view model's four fields to its handler.
     * Products and privilege come from the loads in initData; the recharge and sign results come
     * later, one after the other, during a purchase.
     */
    protected void observeViewModel(ActivitySynthesisBinding binding) {
        ((RechargeViewModel) viewModel).productsResult.a(this, bean -> handleProductList(bean));
        ((RechargeViewModel) viewModel).rechargeResult.a(this, bean -> handleChargeResult(bean));
        ((RechargeViewModel) viewModel).signResult.a(this, bean -> handleSignResult(bean));
        ((RechargeViewModel) viewModel).privilegeResult.a(this, bean -> handlePrivilegeResult(bean));
    }

    private void handleProductList(ResultBean bean) {
        if (bean.getStatus()) {
            // A 503 status code still counts as success here: the tip dialog is shown, but unlike
            // handleChargeResult the method goes on to fill the list when data is present.
            if (bean.getStatusCode().equals("503")) {
                DialogUtils.getInstance().TipGeneralDialog(self, "此时间段无法使用", bean.getResultValue());
            }
            if (CollectionUtils.isNotEmpty(bean.getData())) {
                // Sorts the first bean's ProductList in place by its natural ordering, then gives
                // that same list to the adapter. Row 0 is preselected, so a submit without a tap
                // uses the first product after sorting.
                Collections.sort(((RechargeProductBeen) bean.getData().get(0)).ProductList);
                adapter.setNewData(((RechargeProductBeen) bean.getData().get(0)).ProductList);
                selectedPosition = 0;
                adapter.setSelectedPosition(selectedPosition);
            }
        } else {
            ToastUtils.showShort("网络开小车啦~");
        }
    }

    /**
     * On success the whole bean goes to the pay-type dialog; its resultValue later becomes the
     * argument of the sign request. A 503 stops here after the tip dialog.
     */
    private void handleChargeResult(ResultObBean bean) {
        if (bean.getStatus()) {
            if (bean.getStatusCode().equals("503")) {
                DialogUtils.getInstance().TipGeneralDialog(self, "此时间段无法使用", bean.getResultValue());
                return;
            }
            showPayTypeDialog(bean);
        } else {
            ToastUtils.showShort(bean.getStatusMessage());
        }
    }

    private void handleSignResult(ResultObBean bean) {
        if (bean.getStatus()) {
            // payType was stored by onPayTypeSelected before the sign request, so it matches the
            // request this result answers. With 0, resultValue is used as Alipay order info; with
            // any other value, data is cast to a WeChat sign bean.
            if (payType == 0) {
                startAlipay(bean.getResultValue());
            } else {
                startWeChatPay((ReChargeSignBean) bean.getData());
            }
        } else {
            ToastUtils.showShort(bean.getStatusMessage());
        }
    }

    private void handlePrivilegeResult(ResultObBean bean) {
        // A failed result is dropped, leaving privilege null and no form visible.
        if (bean.getStatus()) {
            showPrivilege((FanPrivilegeBean) bean.getData());
        }
    }

    // PageTemplate 2 = phone number, 4 = account only, otherwise account with name and ID card
    private void showPrivilege(FanPrivilegeBean bean) {
        // A null bean still overwrites the field, clearing any earlier privilege.
        privilege = bean;
        if (privilege != null) {
            ((ActivitySynthesisBinding) binding).tvDescription.setText(privilege.Description);
            if (privilege.PageTemplate == 2) {
                ((ActivitySynthesisBinding) binding).llPhone.setVisibility(View.VISIBLE);
                ((ActivitySynthesisBinding) binding).tvPhoneTitle.setText(privilege.ActiveName);
                // With no stored mobile, the phone field stays empty and the method returns before
                // the ticket image load below.
                if (TextUtils.isEmpty(UserInfo.get().mobile)) {
                    return;
                }
                ((ActivitySynthesisBinding) binding).etPhone.setText(UserInfo.get().mobile);
                ((ActivitySynthesisBinding) binding).etPhone.setSelection(UserInfo.get().mobile.length());
            } else if (privilege.PageTemplate == 4) {
                ((ActivitySynthesisBinding) binding).tvAccountTitle.setText(privilege.ActiveName);
                ((ActivitySynthesisBinding) binding).llAccount.setVisibility(View.VISIBLE);
                ((ActivitySynthesisBinding) binding).etAccount.setText(SPUtils.getString("ZHHRechargeAccount"));
                ((ActivitySynthesisBinding) binding).etAccount.setSelection(SPUtils.getString("ZHHRechargeAccount").length());
            } else {
                ((ActivitySynthesisBinding) binding).etName.setText(SPUtils.getString("ZSHName"));
                ((ActivitySynthesisBinding) binding).etIdCard.setText(SPUtils.getString("ZSHIdCard"));
                ((ActivitySynthesisBinding) binding).etRechargeAccount.setText(SPUtils.getString("ZHYRechargeAccount"));
                ((ActivitySynthesisBinding) binding).etRechargeAccount.setSelection(SPUtils.getString("ZHYRechargeAccount").length());
                ((ActivitySynthesisBinding) binding).llIdentity.setVisibility(View.VISIBLE);
            }
            // Reached for every template except the phone case with no stored mobile.
            GlideLoader.loadNullImage(self, privilege.TicketTempleteImage, ((ActivitySynthesisBinding) binding).ivTicket);
        }

    }

    @Override
    protected void initData() {
        ImmersionBar.with(this).c(false).b(((ActivitySynthesisBinding) binding).toolbar).a(R.color.translucent).a();
        ((ActivitySynthesisBinding) binding).toolbar.setNavigationOnClickListener(this::onNavigateBack);
        // Starts empty; handleProductList fills it once products arrive.
        adapter = new TelephoneAdapter(null);
        ((ActivitySynthesisBinding) binding).recyclerView.setAdapter(adapter);
        Bundle bundle = getIntent().getExtras();
        // Without extras neither load runs, so rechargeCode and privilege stay null.
        if (bundle != null) {
            rechargeCode = bundle.getString("code");
            ((RechargeViewModel) viewModel).loadProducts(rechargeCode);
            ((RechargeViewModel) viewModel).loadPrivilege(rechargeCode);
        }
    }

    private void onNavigateBack(View view) {
        exitActivity();
    }

    private void onCloseClick(View view) {
        exitActivity();
    }

    @Override
    protected void initListeners() {
        ((ActivitySynthesisBinding) binding).ivClose.setOnClickListener(this::onCloseClick);
        ((ActivitySynthesisBinding) binding).tvOrders.setOnClickListener(this::openTelephoneOrder);
        ((ActivitySynthesisBinding) binding).tvSubmit.setOnClickListener(this::onLoadRetry);
        // A tapped row's position goes into selectedPosition and is passed to the adapter.
        adapter.setOnItemClickListener(this::onProductSelected);
    }

    private void openTelephoneOrder(View view) {
        Bundle bundle = new Bundle();
        // Reads privilege.Code, so it relies on the privilege result having arrived.
        bundle.putString("BrandCode", privilege.Code);
        openActivity(TelephoneOrderActivity.class, bundle);
    }

    private void onLoadRetry(View view) {
        // Checks the form for the current PageTemplate, and calls submitRecharge only when every
        // check passes. The first failing check shows its toast and stops. Templates other than 2,
        // 3 and 4 do nothing here.
        if (privilege.PageTemplate == 2) {
            if (TextUtils.isEmpty(((ActivitySynthesisBinding) binding).etPhone.getText().toString())) {
                ToastUtils.showShort("请输入手机号");
            } else if (((ActivitySynthesisBinding) binding).etPhone.getText().toString().length() != 11) {
                ToastUtils.showShort("请输入正确手机号");
            } else if (selectedPosition == -1) {
                ToastUtils.showShort("请选择充值金额");
            } else {
                submitRecharge();
            }
        } else if (privilege.PageTemplate == 3) {
            if (TextUtils.isEmpty(((ActivitySynthesisBinding) binding).etRechargeAccount.getText().toString())) {
                ToastUtils.showShort("请输入充值账号");
            } else if (TextUtils.isEmpty(((ActivitySynthesisBinding) binding).etName.getText().toString())) {
                ToastUtils.showShort("请输入姓名");
            } else if (TextUtils.isEmpty(((ActivitySynthesisBinding) binding).etIdCard.getText().toString())) {
                ToastUtils.showShort("请输入身份证号");
            } else if (((ActivitySynthesisBinding) binding).etIdCard.getText().toString().length() < 15) {
                ToastUtils.showShort("请输入正确身份证号");
            } else if (selectedPosition == -1) {
                ToastUtils.showShort("请选择充值金额");
            } else {
                submitRecharge();
            }
        } else if (privilege.PageTemplate == 4) {
            if (TextUtils.isEmpty(((ActivitySynthesisBinding) binding).etAccount.getText().toString())) {
                ToastUtils.showShort("请输入充值账号");
            } else if (selectedPosition == -1) {
                ToastUtils.showShort("请选择充值金额");
            } else {
                submitRecharge();
            }
        }

    }

    private void onProductSelected(BaseQuickAdapter adapter, View view, int position) {
        selectedPosition = position;
        this.adapter.setSelectedPosition(selectedPosition);
    }

    private void submitRecharge() {
        // Entered values are saved to SPUtils under the same keys showPrivilege reads, so the next
        // visit prefills them. The phone case saves nothing because it prefills from UserInfo.
        if (CollectionUtils.isNotEmpty(adapter.getData())) {
            // The product Id comes from adapter.getItem(selectedPosition), which relies on
            // selectedPosition lying within the list.
            if (privilege.PageTemplate == 2) {
                ((RechargeViewModel) viewModel).createOrder(((RechargeProductBeen.ProductList) adapter.getItem(selectedPosition)).Id, ((ActivitySynthesisBinding) binding).etPhone.getText().toString());
            } else if (privilege.PageTemplate == 4) {
                SPUtils.putString("ZHHRechargeAccount", ((ActivitySynthesisBinding) binding).etAccount.getText().toString());
                ((RechargeViewModel) viewModel).createOrder(((RechargeProductBeen.ProductList) adapter.getItem(selectedPosition)).Id, ((ActivitySynthesisBinding) binding).etAccount.getText().toString());
            } else {
                SPUtils.putString("ZSHName", ((ActivitySynthesisBinding) binding).etName.getText().toString());
                SPUtils.putString("ZSHIdCard", ((ActivitySynthesisBinding) binding).etIdCard.getText().toString());
                SPUtils.putString("ZHYRechargeAccount", ((ActivitySynthesisBinding) binding).etRechargeAccount.getText().toString());
                ((RechargeViewModel) viewModel).createOrderWithIdentity(((RechargeProductBeen.ProductList) adapter.getItem(selectedPosition)).Id, ((ActivitySynthesisBinding) binding).etRechargeAccount.getText().toString(), ((ActivitySynthesisBinding) binding).etName.getText().toString(), ((ActivitySynthesisBinding) binding).etIdCard.getText().toString());
            }
        } else {
            ToastUtils.showShort("请选择充值金额");
        }
    }

    private void showPayTypeDialog(ResultObBean bean) {
        Boolean disabled = false;
        new XPopup.Builder(this).a(false).a(disabled).b(disabled).a(new PayTypeDialog(this, type -> onPayTypeSelected(bean, type)))
                .h();
    }

    // Type 2 means the dialog was dismissed without a choice
    private void onPayTypeSelected(ResultObBean bean, int type) {
        if (type != 2) {
            // Stored before the sign request so handleSignResult can branch on it when the result
            // arrives.
            payType = type;
            ((RechargeViewModel) viewModel).getPaySign(payType, bean.getResultValue());
        }
    }

    private void startAlipay(final String orderInfo) {
        // payV2 blocks while the payment flow runs, so it is called on a new thread rather than
        // the main thread.
        Runnable payRunnable = () -> payWithAlipay(orderInfo);

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void payWithAlipay(String orderInfo) {
        PayTask alipay = new PayTask(this);
        Map<String, String> result = alipay.payV2(orderInfo, true);
        Log.i("msp", result.toString());

        // what = 1 is the only value payHandler handles; the result map travels in obj.
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        payHandler.sendMessage(msg);
    }

    private void startWeChatPay(ReChargeSignBean bean) {
        // A new IWXAPI is created and registered on each call. The field is set before the worker
        // thread reads it in sendWeChatRequest.
        wxApi = WXAPIFactory.createWXAPI(this, null);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        Runnable wechatPayRunnable = () -> sendWeChatRequest(bean);
        Thread wechatPayThread = new Thread(wechatPayRunnable);
        wechatPayThread.start();
    }

    private void sendWeChatRequest(ReChargeSignBean bean) {
        PayReq request = new PayReq();
        request.appId = bean.getAppid();
        request.partnerId = bean.getMch_id();
        request.prepayId = bean.getPrepay_id();
        // packageValue is the fixed string the WeChat SDK expects; the other fields are copied
        // from the sign bean as received.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = bean.getNonce_str();
        request.timeStamp = bean.getTimestamp();
        request.sign = bean.getSign();
        wxApi.sendReq(request);
    }

}
