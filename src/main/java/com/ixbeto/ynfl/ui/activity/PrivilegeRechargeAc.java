/*
 * Runs a privilege recharge for one brand passed in the "been" extra. It loads the brand's
 * description and product groups through RechargeViewModel and lets the user pick a group and a
 * product and enter an account. The user then confirms in a dialog and chooses a payment type.
 * Payment follows a chain of view-model results: submitOrder fills cardResult, onOrderCreated
 * requests a pay sign, and signResult hands that sign to Alipay when payType is 0 and to WeChat
 * otherwise. Alipay reports back through payHandler, and WeChat through a WePayEvent on the
 * EventBus. Both success paths open RechargeSuccessfullyAc and close this screen.
 */
package com.ixbeto.ynfl.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.adapter.ExchangeTypeAdapter;
import com.ixbeto.ynfl.adapter.MemberAdapter;
import com.ixbeto.ynfl.base.activity.BaseVMActivity;
import com.ixbeto.ynfl.databinding.ActivityBlackCardRechargeBinding;
import com.ixbeto.ynfl.dialog.PayTypeDialog;
import com.ixbeto.ynfl.entity.CardRechargeEntity;
import com.ixbeto.ynfl.entity.PayResult;
import com.ixbeto.ynfl.entity.ReChargeSignBean;
import com.ixbeto.ynfl.entity.RechargeBrandBeen;
import com.ixbeto.ynfl.entity.RechargeProductBeen;
import com.ixbeto.ynfl.entity.ResultBean;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.entity.WePayEvent;
import com.ixbeto.ynfl.mvvm.viewmodel.ExchangeViewModel;
import com.ixbeto.ynfl.mvvm.viewmodel.RechargeViewModel;
import com.ixbeto.ynfl.utils.CallPhoneDialog;

import java.util.Collections;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 特权充值
 */

public class PrivilegeRechargeAc extends BaseVMActivity {


    /**
     * Shows the products of the current group; its selectedPosition, not productName, decides what
     * createOrder submits.
     */
    private MemberAdapter productAdapter;

    /**
     * Read from the "been" extra. It stays null when the intent carries no extras, and then
     * initData requests nothing.
     */
    private RechargeBrandBeen brand;

    private ExchangeViewModel exchangeViewModel;


    /**
     * Lists the product groups (RechargeProductBeen items) from productsResult; tapping one
     * replaces productAdapter's list.
     */
    private ExchangeTypeAdapter brandAdapter;

    /**
     * Created on each WeChat payment and read by the worker thread that sends the request.
     */
    private IWXAPI wxApi;

    /**
     * The name shown in the confirm dialog. It is null until the user taps a product or a group,
     * and submitRecharge then shows the first product's name.
     */
    private String productName;

    /**
     *
     * @name 支付宝
     */
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        // The handler is built during field initialisation with no looper argument, so it runs on
        // the thread that created the activity and can start screens and show toasts. Only what ==
        // 1, which doAlipayPay posts, is handled.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    // msg.obj is the raw result map returned by PayTask.payV2.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        openActivityAndFinish(RechargeSuccessfullyAc.class);
                    } else {
                        // 6001 is reported as a cancellation, and every other status as a failure.
                        if (TextUtils.equals(resultStatus, "6001")) {
                            ToastUtils.showShort("支付取消");
                        } else {
                            ToastUtils.showShort("支付失败");
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    /**
     * 0 selects Alipay and any other value WeChat. It is set in createOrder before the order
     * request, so handlePayResult later takes the matching path.
     */
    private int payType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_black_card_recharge;
    }

    @Override
    protected void initView(ViewDataBinding binding) {
        // The base class passes a generic binding, which is cast to this layout's binding type.
        bindViewModel((ActivityBlackCardRechargeBinding) binding);
    }

    @Override
    protected ViewModel createViewModel() {
        // The base class stores this as viewModel, and the casts to RechargeViewModel elsewhere
        // depend on it.
        return createRechargeViewModel();
    }

    protected RechargeViewModel createRechargeViewModel() {
        return ViewModelProviders.of(this).get(RechargeViewModel.class);
    }

    /**
     * Observes four results with this activity as owner: products, the created order, the pay sign
     * and the description.
     */
    protected void bindViewModel(ActivityBlackCardRechargeBinding binding) {
        exchangeViewModel = ViewModelProviders.of(this).get(ExchangeViewModel.class);
        ((RechargeViewModel) viewModel).productsResult.a(this, (resultBean) -> showProducts(resultBean));
        ((RechargeViewModel) viewModel).cardResult.a(this, (orderResultBean) -> onOrderCreated(orderResultBean));
        ((RechargeViewModel) viewModel).signResult.a(this, (payBean) -> handlePayResult(payBean));
        ((RechargeViewModel) viewModel).detailResult.a(this, (resultBean) -> showDescription(binding, resultBean));
    }

    /**
     * A null result is treated as a network failure. On success, every group goes to brandAdapter,
     * and group 0's products are sorted by their natural order and shown, so the product list
     * starts on the first group.
     */
    private void showProducts(ResultBean resultBean) {
        if (resultBean != null) {
            if (CollectionUtils.isNotEmpty(resultBean.getData())) {
                brandAdapter.setNewData(resultBean.getData());
                // The sort works in place on the list inside the result, so the group item and the
                // adapter share the sorted order.
                Collections.sort(((RechargeProductBeen) resultBean.getData().get(0)).ProductList);
                productAdapter.setNewData(((RechargeProductBeen) resultBean.getData().get(0)).ProductList);
            }
        } else {
            ToastUtils.showShort("网络开小车啦~");
        }
    }

    /**
     * This is the second payment step: with an order created, it requests a pay sign for that
     * order ID using the payType chosen before submitOrder.
     */
    private void onOrderCreated(ResultObBean orderResultBean) {
        if (orderResultBean.getStatus()) {
            ((RechargeViewModel) viewModel).requestPaySign(payType, ((CardRechargeEntity) orderResultBean.getData()).getOrderId());
        } else {
            ToastUtils.showShort(orderResultBean.getStatusMessage());
        }
    }

    /**
     * Alipay takes the signed order string from getResultValue, and WeChat takes the structured
     * ReChargeSignBean from getData.
     */
    private void handlePayResult(ResultObBean payBean) {
        if (payBean.getStatus()) {
            if (payType == 0) {
                payWithAlipay(payBean.getResultValue());
            } else {
                payWithWeChat((ReChargeSignBean) payBean.getData());
            }
        } else {
            ToastUtils.showShort(payBean.getStatusMessage());
        }
    }

    /**
     * Static, so the observer lambda captures only the binding. The description block is hidden
     * when the text is empty.
     */
    private static void showDescription(ActivityBlackCardRechargeBinding binding, ResultObBean resultBean) {
        if (resultBean.getStatus()) {
            if (!TextUtils.isEmpty(((RechargeProductBeen) resultBean.getData()).getDescription())) {
                binding.tvDescription.setText(((RechargeProductBeen) resultBean.getData()).getDescription());
                binding.layoutDescription.setVisibility(View.VISIBLE);
            } else {
                binding.layoutDescription.setVisibility(View.GONE);
            }
        } else {
            ToastUtils.showShort(resultBean.getStatusMessage());
        }
    }

    @Override
    protected View getLoadTargetView() {
        return null;
    }

    @Override
    protected void initData() {
        // Paired with the unregister in onDestroy; WePayEvent can only arrive while this
        // registration is active.
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            brand = (RechargeBrandBeen) bundle.getSerializable("been");
        }
        ((ActivityBlackCardRechargeBinding) binding).includeTitle.tvTitle.setText("特权充值");

        // Both adapters start empty and are filled by showProducts. initListeners dereferences
        // both adapters, so they must already exist when it runs.
        brandAdapter = new ExchangeTypeAdapter(null);
        ((ActivityBlackCardRechargeBinding) binding).rvBrands.setAdapter(brandAdapter);


        ((ActivityBlackCardRechargeBinding) binding).tvService.setOnClickListener(view -> callService(view));

        productAdapter = new MemberAdapter(null);
        ((ActivityBlackCardRechargeBinding) binding).rvProducts.setAdapter(productAdapter);
        // Without a brand, no description, products, logo or name are requested.
        if (brand != null) {

            ((RechargeViewModel) viewModel).loadBrandDescription(brand.Code);
            ((RechargeViewModel) viewModel).loadProducts(brand.Code);
            Glide.with(this)
                    .load(brand.Image)
                    .apply(new RequestOptions()
                            .b(R.mipmap.icon_logo)
                            .i()
                            .l())
                    .into(((ActivityBlackCardRechargeBinding) binding).ivBrandLogo);
            ((ActivityBlackCardRechargeBinding) binding).tvBrandName.setText(brand.Name);
            // With no account type the hint asks for a phone number. Otherwise it is built from
            // the type; for example, an AccountType of "QQ号" gives "请输入QQ号".
            if (TextUtils.isEmpty(brand.AccountType)) {
                SpannableString s = new SpannableString("请输入手机号");
                ((ActivityBlackCardRechargeBinding) binding).etAccount.setHint(s);
            } else {
                SpannableString s = new SpannableString("请输入" + brand.AccountType);
                ((ActivityBlackCardRechargeBinding) binding).etAccount.setHint(s);
            }
        }
    }

    private void callService(View view) {
        CallPhoneDialog dialog = new CallPhoneDialog(self, "400-000-0000");
        dialog.show();
        dialog.setTitle("联系我们");
    }

    @Override
    protected void initListeners() {
        productAdapter.setOnItemClickListener((adapter, view, position) -> onProductItemClick(adapter, view, position));
        ((ActivityBlackCardRechargeBinding) binding).includeTitle.toolbar.setNavigationOnClickListener(view -> onBackClicked(view));
        ((ActivityBlackCardRechargeBinding) binding).tvSubmit.setOnClickListener(view -> submitRecharge(view));
        ((ActivityBlackCardRechargeBinding) binding).tvOrderList.setOnClickListener(view -> openOrderList(view));
        brandAdapter.setOnItemClickListener((adapter, view, position) -> onBrandItemClick(adapter, view, position));
        ((ActivityBlackCardRechargeBinding) binding).etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is visible only while the account field has text.
                if (TextUtils.isEmpty(s.toString())) {
                    ((ActivityBlackCardRechargeBinding) binding).ivClear.setVisibility(View.GONE);
                } else {
                    ((ActivityBlackCardRechargeBinding) binding).ivClear.setVisibility(View.VISIBLE);
                }
            }
        });
        ((ActivityBlackCardRechargeBinding) binding).ivClear.setOnClickListener(view -> onLoadRetry(view));
    }

    /**
     * Records the tapped product's name for the confirm dialog; the adapter's selected position
     * still decides which product is ordered.
     */
    private void onProductItemClick(BaseQuickAdapter adapter, View view, int position) {
        productAdapter.setSelectedPosition(position);
        productName = productAdapter.getData().get(position).ProductName;
    }

    private void onBackClicked(View view) {
        finish();
    }

    /**
     * Checks the account first and the products second, then opens the confirm dialog with the
     * account and a product name.
     */
    private void submitRecharge(View view) {
        String account = ((ActivityBlackCardRechargeBinding) binding).etAccount.getText().toString();
        if (TextUtils.isEmpty(account)) {
            ToastUtils.showShort("充值账号不能为空");
        } else {
            // Reached only when no name has been picked and the list is empty. Once a name is set
            // this check is skipped, and createOrder checks for an empty list again.
            if (TextUtils.isEmpty(productName) && !CollectionUtils.isNotEmpty(productAdapter.getData())) {
                ToastUtils.showShort("商品不能为空！");
            } else if (TextUtils.isEmpty(productName)) {
                // With no pick yet, the dialog shows the first product's name.
                showExchangeDialog(this, account, productAdapter.getData().get(0).ProductName);
            } else {
                showExchangeDialog(this, account, productName);
            }
        }
    }

    /**
     * Passes the brand code so the order list can be limited to this brand.
     */
    private void openOrderList(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("BrandCode", brand.Code);
        openActivity(RechargeOrderListAc.class, bundle);
    }

    /**
     * Switching groups resets the product selection to 0 and sets productName to the group's own
     * ProductName. The dialog shows that name until a product is tapped.
     */
    private void onBrandItemClick(BaseQuickAdapter adapter, View view, int position) {
        brandAdapter.setSelectedPosition(position);
        productAdapter.selectedPosition = 0;
        RechargeProductBeen bean = (RechargeProductBeen) brandAdapter.getItem(position);
        productName = bean.ProductName;
        Collections.sort(bean.ProductList);
        productAdapter.setNewData(bean.ProductList);
    }

    /**
     * Bound to the clear icon. Emptying the field also hides the icon through the text watcher.
     */
    private void onLoadRetry(View view) {
        ((ActivityBlackCardRechargeBinding) binding).etAccount.setText("");
    }

    /**
     * Builds a plain Dialog whose width is 85% of the screen width; for example, 1080 px gives 918
     * px.
     */
    private void showExchangeDialog(Context context, String account, String name) {
        Dialog dialog = new Dialog(context, R.style.tranDialog);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_black_card_exchange);
        WindowManager.LayoutParams attr = window.getAttributes();
        Double aDouble = context.getResources().getDisplayMetrics().widthPixels * 0.85;
        attr.width = aDouble.intValue();
        window.setAttributes(attr);
        TextView tv_cancle = window.findViewById(R.id.tv_cancel);
        TextView tv_sure = window.findViewById(R.id.tv_sure);
        TextView tv_name = window.findViewById(R.id.tv_name);
        TextView tv_tel = window.findViewById(R.id.tv_tel);
        tv_name.setText(name);
        tv_tel.setText(account);
        // setLetterSpacing is available only from API 21.
        if (Build.VERSION.SDK_INT >= 21) {
            tv_tel.setLetterSpacing(0.15f);
        }

        tv_sure.setOnClickListener((view) -> confirmExchange(dialog, view));
        tv_cancle.setOnClickListener((view) -> dismissDialog(dialog, view));
        dialog.show();
    }

    /**
     * Opens the payment chooser first, then dismisses the confirm dialog.
     */
    private void confirmExchange(Dialog dialog, View view) {
        showPayTypeDialog();
        dialog.dismiss();
    }

    private static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * The chooser calls createOrder with the type the user picks.
     */
    private void showPayTypeDialog() {
        new XPopup.Builder(this)
                .a(false).a(Boolean.FALSE).b(Boolean.FALSE)
                .a(new PayTypeDialog(this, (type) -> createOrder(type)))
                .h();
    }

    /**
     * A type of 2 makes no order; any other value becomes payType. The order uses the item at
     * productAdapter's selectedPosition and re-reads the account text from the field rather than
     * using the value shown in the dialog.
     */
    private void createOrder(int type) {
        if (type != 2) {
            payType = type;
            String tel = ((ActivityBlackCardRechargeBinding) binding).etAccount.getText().toString();
            if (CollectionUtils.isNotEmpty(productAdapter.getData())) {
                ((RechargeViewModel) viewModel).submitOrder(productAdapter.getItem(productAdapter.selectedPosition).Id, tel);
            } else {
                ToastUtils.showShort("商品不能为空！");
            }

        }

    }

    private void payWithWeChat(ReChargeSignBean payBean) {
        // The API object is created and registered again for each payment, before the request is
        // sent on a separate thread.
        wxApi = WXAPIFactory.createWXAPI(this, null);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        Runnable payRunnable = () -> sendWeChatPayRequest(payBean);

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void sendWeChatPayRequest(ReChargeSignBean payBean) {

        PayReq request = new PayReq();
        request.appId = payBean.getAppid();
        request.partnerId = payBean.getMch_id();
        request.prepayId = payBean.getPrepay_id();
        // A fixed package value that the WeChat app-pay request expects.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = payBean.getNonce_str();
        request.timeStamp = payBean.getTimestamp();
        request.sign = payBean.getSign();
        wxApi.sendReq(request);
    }

    /**
     * PayTask.payV2 blocks until the Alipay flow returns, so it runs on a new thread and reports
     * back through payHandler.
     */
    private void payWithAlipay(String payInfo) {

        Runnable payRunnable = () -> doAlipayPay(payInfo);

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void doAlipayPay(String payInfo) {

        PayTask alipay = new PayTask(PrivilegeRechargeAc.this);
        // The second argument asks Alipay to show its loading indicator.
        Map<String, String> result = alipay.payV2(payInfo, true);
        Log.i("msp", result.toString());
        // what = 1 matches the only case that payHandler handles.
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        payHandler.sendMessage(msg);
    }

    /**
     * The WeChat result arrives here on the main thread. An unsuccessful event leaves the screen
     * open and shows no message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payStateEventBus(WePayEvent wePayEvent) {
        if (wePayEvent.getSuccess()) {
            openActivityAndFinish(RechargeSuccessfullyAc.class);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
