/*
 * Runs a recharge screen for one product type: it loads product details, the price list and the
 * unpaid-order state, checks the input against the product's page template, creates an order and
 * pays it through Alipay or WeChat. Every server call goes through RechargeViewModel, and the
 * results come back through LiveData observers registered in initViews and initListeners. Product
 * info feeds onProductLoaded, which requests the list and the unpaid check. The recharge button
 * leads to createCardOrder, then checkPayState, the pay-type dialog, requestPaySign and finally
 * handlePayResult. The code needs initViews to run before initData and initListeners, because both
 * use viewModel, and initData to run before initListeners, which uses productAdapter. showType "0"
 * selects the first card field and tip text; any other value selects the second.
 */
package com.ixbeto.ynfl.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.adapter.TelephoneAdapter;
import com.ixbeto.ynfl.base.fragment.lazy.LazyBindingFragment;
import com.ixbeto.ynfl.databinding.FragmentGeneralServiceBinding;
import com.ixbeto.ynfl.dialog.PayTypeDialog;
import com.ixbeto.ynfl.entity.ExtraInfoEntity;
import com.ixbeto.ynfl.entity.HasUnPaidOrderEntity;
import com.ixbeto.ynfl.entity.PayResult;
import com.ixbeto.ynfl.entity.PayResultEntity;
import com.ixbeto.ynfl.entity.ReChargeSignBean;
import com.ixbeto.ynfl.entity.RechargeProductBeen;
import com.ixbeto.ynfl.entity.RechargeProductListEntity;
import com.ixbeto.ynfl.entity.ResultNewListBean;
import com.ixbeto.ynfl.entity.ResultNewObBean;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.entity.UserInfo;
import com.ixbeto.ynfl.mvvm.BaseViewModel;
import com.ixbeto.ynfl.mvvm.viewmodel.RechargeViewModel;
import com.ixbeto.ynfl.ui.activity.RechargeSuccessfullyAc;
import com.ixbeto.ynfl.ui.activity.TelephoneOrderActivity;
import com.ixbeto.ynfl.ui.activity.lubricate.LubricateCardBindActivity;
import com.ixbeto.ynfl.utils.DialogUtils;
import com.ixbeto.ynfl.utils.GlideLoader;
import com.ixbeto.ynfl.utils.SPUtils;

import java.util.Collections;
import java.util.Map;

/**
 * @Description: 通用服务充值
 */
public class RechargeFragment extends LazyBindingFragment<BaseViewModel, FragmentGeneralServiceBinding> {

    private RechargeViewModel viewModel;    //使用ViewModel 发送网络请求
    private TelephoneAdapter productAdapter;

    private boolean firstLoad = true;
    private IWXAPI wxApi;

    /**
     * Set by onProductLoaded and null until product info arrives; the order-record and recharge
     * handlers return early while it is null.
     */
    private RechargeProductListEntity productListEntity;
    /**
     * -1 means no amount is chosen. It becomes 0 when a price list loads and changes on each item
     * click, and submitRecharge uses it to index the adapter.
     */
    private int selectedIndex = -1;
    /**
     * Stored by doRecharge because the sign result arrives later through LiveData; handlePayResult
     * uses Alipay for 0 and WeChat for any other value.
     */
    private int payType;

    private String type;
    private String showType="-1"; //"0"代表中石化，其他为中石油

    /**
     * Both strings become arguments; initData reads them back, and "typeShow" replaces the default
     * showType.
     */
    public static RechargeFragment newInstance(String type,String typeShow) {
        RechargeFragment fragment = new RechargeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("typeShow", typeShow);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_general_service;
    }

    @Override
    protected void initViews() {
        // Scoped to this fragment. Creating it here lets initData and initListeners issue requests
        // and register observers on it.
        viewModel = ViewModelProviders.of(this).get(RechargeViewModel.class);


        viewModel.extraInfoResult.observe(this, s -> {
            updateCardInfo(s);
        });
    }

    /**
     * When showType is "0" the first card number is checked, otherwise the second. An empty number
     * shows the bind layout; a non-empty one shows the bound layout and copies the number into
     * accountEdit. The data is cast to ExtraInfoEntity.
     */
    private void updateCardInfo(ResultNewObBean s) {
        if (showType.equals("0")){
            if (TextUtils.isEmpty(((ExtraInfoEntity) s.getData()).getOilCardZsh())){
                binding.boundCardLayout.setVisibility(View.GONE);
                binding.bindCardLayout.setVisibility(View.VISIBLE);
            }else {
                binding.boundCardLayout.setVisibility(View.VISIBLE);
                binding.bindCardLayout.setVisibility(View.GONE);
                binding.accountEdit.setText(((ExtraInfoEntity) s.getData()).getOilCardZsh());
            }
        }else {
            if (TextUtils.isEmpty(((ExtraInfoEntity) s.getData()).getOilCardZsy())){
                binding.boundCardLayout.setVisibility(View.GONE);
                binding.bindCardLayout.setVisibility(View.VISIBLE);
            }else {
                binding.boundCardLayout.setVisibility(View.VISIBLE);
                binding.bindCardLayout.setVisibility(View.GONE);
                binding.accountEdit.setText(((ExtraInfoEntity) s.getData()).getOilCardZsy());
            }
        }

    }

    @Override
    protected View getLoadTargetView() {
        return null;
    }

    @Override
    protected void initData() {
        type = getArguments().getString("type");
        showType = getArguments().getString("typeShow");

        // Starts the loading chain; the reply reaches onProductLoaded through the
        // rechargeProductsResult observer.
        viewModel.requestProductInfo(type);

        productAdapter = new TelephoneAdapter(null);
        binding.productRecyclerView.setAdapter(productAdapter);
        setupTipText();
        // The reply is handled by the extraInfoResult observer registered in initViews, which
        // calls updateCardInfo.
        viewModel.requestExtraInfo();
    }

    /**
     * 设置tiptext里面的字体颜色
     */
    private void setupTipText() {
        if (showType.equals("0")) {
            SpannableString spanText = new SpannableString("【中石化油卡】充值注意事项：");
            // The span covers indices 7 to 13 of a 14-character text with an exclusive end, so it
            // colors everything after the closing bracket and leaves the bracketed name in the
            // default color.
            spanText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 7, 14, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            binding.tipText.setText(spanText);
        } else {
            SpannableString spanText = new SpannableString("【中石油油卡】充值注意事项：");
            spanText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 7, 14, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            binding.tipText.setText(spanText);
        }
        binding.bindCardLayout.setOnClickListener(view -> {
            openCardBind(view);
        });
    }

    private void openCardBind(View v) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), LubricateCardBindActivity.class);
        intent.putExtra("type",showType);
        // Request code 100 is matched in onActivityResult, which refreshes the card info whatever
        // the result code.
        startActivityForResult(intent, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 100 refetches the card info regardless of the result code. Code 1088 re-checks
        // unpaid orders only on RESULT_OK. productListEntity is already set by then, because both
        // screens that use 1088 are opened only after product info has loaded.
        if (requestCode == 100) {
            //更新绑定信息
            viewModel.requestExtraInfo();
        }else if (requestCode == 1088 && resultCode==Activity.RESULT_OK){
            viewModel.checkUnpaidOrder(productListEntity.getCode());
        }
    }

    @Override
    protected void initListeners() {

        binding.orderRecordText.setOnClickListener(view -> {
            goTelephoneOrder(view);
        });
        binding.boundCardTip.setOnClickListener(view -> {
            showBoundTip(view);
        });
        binding.rechargeButton.setOnClickListener(view -> onReloadClick(view));

        productAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> onProductClick(baseQuickAdapter, view, i));

        viewModel.rechargeProductsResult.observe(this, s -> {
            onProductLoaded(s);
        });
        viewModel.productListResult.observe(this, s -> {
            showProductList(s);
        });
        //是否未完成充值
        viewModel.unpaidOrderResult.observe(this, s -> {
            showUnpaidOrder(s);
        });

        viewModel.payResult.observe(this, s -> {
            checkPayState(s);
        });

        viewModel.signResult.observe(this, s -> {
            handlePayResult(s);
        });

    }

    private void goTelephoneOrder(View view) {
        if (productListEntity == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("BrandCode",productListEntity.getCode());
        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClass(context, TelephoneOrderActivity.class);

        // Uses the same 1088 request code as the unpaid-order dialog, so returning with RESULT_OK
        // re-runs checkUnpaidOrder.
        startActivityForResult(intent, 1088);
    }

    private static void showBoundTip(View v) {
        ToastUtils.showLong("你已绑定完成油卡账号，不可更改换绑，如有疑问请联系客服 400 000 0000");
    }

    // 校验输入后提交充值
    private void onReloadClick(View view) {

        if (productListEntity == null) {
            return;
        }

        // Template 2 needs a non-empty phone number of exactly 11 characters; a 10-digit entry
        // only shows a toast. Templates 3 and 4 need a non-empty account. Every template also
        // needs an amount to be selected, and other template values do nothing.
        if (productListEntity.getPageTemplate() == 2) {
            if (TextUtils.isEmpty(binding.phoneEdit.getText().toString())) {
                ToastUtils.showShort("请输入手机号");
            } else if (binding.phoneEdit.getText().toString().length() != 11) {
                ToastUtils.showShort("请输入正确手机号");
            } else if (selectedIndex == -1) {
                ToastUtils.showShort("请选择充值金额");
            } else {
                submitRecharge();
            }
        } else if (productListEntity.getPageTemplate() == 3) {
            if (TextUtils.isEmpty(binding.accountEdit.getText().toString())) {
                ToastUtils.showShort("请输入充值账号");
            } else if (selectedIndex == -1) {
                ToastUtils.showShort("请选择充值金额");
            } else {
                submitRecharge();
            }
        } else if (productListEntity.getPageTemplate() == 4) {
            if (TextUtils.isEmpty(binding.accountEdit.getText().toString())) {
                ToastUtils.showShort("请输入充值账号");
            } else if (selectedIndex == -1) {
                ToastUtils.showShort("请选择充值金额");
            } else {
                submitRecharge();
            }
        }
    }

    // 产品项点击事件
    private void onProductClick(BaseQuickAdapter adapter, View view, int i) {
        selectedIndex = i;
        // Keeps the adapter's highlight in step with the index that submitRecharge will use.
        productAdapter.setSelectedPosition(selectedIndex);
    }

    // 产品信息成功，请求产品列表
    private void onProductLoaded(ResultNewObBean s) {
        // A null result is ignored, which leaves productListEntity null and keeps the recharge
        // button inactive.
        if (s != null) {
            productListEntity=(RechargeProductListEntity) s.getData();
            showProductInfo((RechargeProductListEntity) s.getData());
        }
    }

    // 产品列表
    private void showProductList(ResultNewListBean s) {
        if (s.getStatus()) {
            // Even with a "503" code on a successful response, the tip dialog is shown and the
            // list below is still filled.
            if (s.getStatusCode().equals("503")) {
                DialogUtils.getInstance().TipGeneralDialog(context, "此时间段无法使用", s.getResultValue());
            }

            if (CollectionUtils.isNotEmpty(s.getData())) {
                // Only the first element's ProductList is used. It is sorted in place by its
                // natural ordering, shown, and its first item is preselected so that
                // submitRecharge has a valid index.
                Collections.sort(((RechargeProductBeen) s.getData().get(0)).ProductList);
                productAdapter.setNewData(((RechargeProductBeen) s.getData().get(0)).ProductList);
                selectedIndex = 0;
                productAdapter.setSelectedPosition(selectedIndex);
            }
        } else {
            ToastUtils.showShort("网络开小车啦~");
        }
    }

    // 是否未完成充值订单
    private void showUnpaidOrder(ResultNewObBean s) {
        if (s.getStatus()) {
            // A flag of 1 offers to open the order list with request code 1088. The quota text is
            // updated whatever the flag value.
            if (((HasUnPaidOrderEntity) s.getData()).getHasUnPaidOrder()==1){
                DialogUtils.getInstance().PayChareDialog(context, new DialogUtils.ShowTwoInterface() {
                    @Override
                    public void sure() {
                        Bundle bundle = new Bundle();
                        bundle.putString("BrandCode",productListEntity.getCode());
                        Intent intent = new Intent();
                        intent.putExtras(bundle);
                        intent.setClass(context, TelephoneOrderActivity.class);
                        startActivityForResult(intent, 1088);
                    }

                    @Override
                    public void cancle() {
                    }
                });

            }
            binding.quotaText.setText("*本手机号绑定的油卡、话费本月剩余充值额度"+((HasUnPaidOrderEntity) s.getData()).getQuota()+"元");

        } else {
            ToastUtils.showShort(s.getStatusMessage());
        }
    }

    // 下单结果
    private void checkPayState(ResultNewObBean s) {
        if (s.getStatus()) {

            // A "503" code stops here, so no pay-type dialog opens for that order.
            if (s.getStatusCode().equals("503")) {
                DialogUtils.getInstance().TipGeneralDialog(getActivity(), "此时间段无法使用", s.getResultValue());
                return;
            }
            showPayTypeDialog(((PayResultEntity) s.getData()).getOrderId());
        } else {
            ToastUtils.showShort(s.getStatusMessage());
        }

    }

    // 处理支付结果
    private void handlePayResult(ResultObBean s) {
        if (s.getStatus()) {
            // For Alipay the order string comes from resultValue; for any other type the data is
            // cast to ReChargeSignBean.
            if (payType == 0) {
                payByAlipay(s.getResultValue());
            } else {
                payByWechat((ReChargeSignBean) s.getData());
            }
        } else {
            ToastUtils.showShort(s.getStatusMessage());
        }
    }

    /**
     * Template 2 sends the phone number. Template 4 saves the account to SPUtils and sends it. Any
     * other template saves the name, ID card and oil account to SPUtils but sends accountEdit.
     * Every branch passes the user's mobile and the selected product's Id.
     */
    private void submitRecharge() {
        if (CollectionUtils.isNotEmpty(productAdapter.getData())) {
            if (productListEntity.getPageTemplate() == 2) {
                viewModel.createCardOrder(UserInfo.get().mobile, productAdapter.getItem(selectedIndex).Id, binding.phoneEdit.getText().toString());
            } else if (productListEntity.getPageTemplate() == 4) {
                SPUtils.putString("ZHHRechargeAccount", binding.accountEdit.getText().toString());
                viewModel.createCardOrder(UserInfo.get().mobile, productAdapter.getItem(selectedIndex).Id, binding.accountEdit.getText().toString());
            } else {
                SPUtils.putString("ZSHName", binding.nameEdit.getText().toString());
                SPUtils.putString("ZSHIdCard", binding.idCardEdit.getText().toString());
                SPUtils.putString("ZHYRechargeAccount", binding.oilAccountEdit.getText().toString());
                viewModel.createCardOrder(UserInfo.get().mobile, productAdapter.getItem(selectedIndex).Id, binding.accountEdit.getText().toString());
            }
        } else {
            ToastUtils.showShort("请选择充值金额");
        }
    }

    /**
     * Both follow-up requests use the product code. Their replies arrive separately through
     * productListResult and unpaidOrderResult, in no fixed order.
     */
    private void showProductInfo(RechargeProductListEntity result) {
        binding.descriptionText.setText(result.getDescription());
        viewModel.requestProductList(result.getCode());
        viewModel.checkUnpaidOrder(result.getCode());


        GlideLoader.loadNullImage(context, result.getTicketTempleteImage(), binding.templateImage);
    }

    // 选择支付方式
    private void showPayTypeDialog(String orderId) {
        new com.lxj.xpopup.a_2.a_3(getActivity())
                .a(false)
                .a(Boolean.FALSE)
                .b(Boolean.FALSE)
                .a(new PayTypeDialog(getActivity(), s -> {
                    doRecharge(orderId, s);
                }))
                .h();
    }

    // 执行支付
    private void doRecharge(String orderId, int payType) {
        // Type 2 returns before payType is stored, so no sign request is made.
        if (payType == 2) {
            return;
        }

        this.payType = payType;
        viewModel.requestPaySign(this.payType, orderId);
    }

    // 支付宝操作
    private void payByAlipay(String orderInfo) {

        // The Alipay call runs on a separate thread, and its result map is posted back to
        // payHandler for UI handling.
        Thread payThread = new Thread(() -> startAlipay(orderInfo));

        payThread.start();
    }

    private void startAlipay(String orderInfo) {

        PayTask alipay = new PayTask(getActivity());
        Map<String, String> result = alipay.payV2(orderInfo, true);
        Log.i("msp", result.toString());
        // what is set to 1 to match the only case payHandler acts on.
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        payHandler.sendMessage(msg);
    }

    // 支付宝结果
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // "9000" 为支付成功，"6001" 为支付取消，其余视为失败
                    if (TextUtils.equals(resultStatus, "9000")) {
                        openActivityAndFinish(RechargeSuccessfullyAc.class);
                    } else {
                        if (TextUtils.equals(resultStatus, "6001")) {
                            ToastUtils.showShort("支付取消");
                        } else {
                            ToastUtils.showShort("支付失败");
                        }
                    }
                    break;
                default:
                    break;
            }
        }

        ;
    };

    // 微信操作
    private void payByWechat(ReChargeSignBean entity) {
        // A new API object is created and registered for every payment, and it is kept in wxApi so
        // that sendWechatPayRequest, running on another thread, can send the request.
        wxApi = WXAPIFactory.createWXAPI(getActivity(), null);

        wxApi.registerApp("YOUR_WECHAT_APP_ID");//微信appId

        Runnable payRunnable = () -> sendWechatPayRequest(entity);
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void sendWechatPayRequest(ReChargeSignBean entity) {
        PayReq request = new PayReq();
        request.appId = entity.getAppid();
        request.partnerId = entity.getMch_id();
        request.prepayId = entity.getPrepay_id();
        // The package value is a fixed string; every other field is copied unchanged from the
        // server's sign bean.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = entity.getNonce_str();
        request.timeStamp = entity.getTimestamp();
        request.sign = entity.getSign();

        wxApi.sendReq(request);
    }
}
