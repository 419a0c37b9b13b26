/*
 * Order confirmation screen for one product. The launching Intent supplies the product standard
 * id, unit price, purchase limit and display texts, and the buyer's saved receiver name and phone
 * are fetched to prefill the form. Plus and minus buttons change the quantity, bounded by the
 * purchase limit above and by 1 below, and recompute the total with MyBigDecimal. Submitting
 * validates the name and phone and shows an AffirmOrderDialog, and only its action 1 creates the
 * order; the returned OrderId then goes into the PayUtils payment dialog. Payment outcomes, from
 * that dialog's callback or from "my_order_pay" EventBus events, open ShopPaySucceedActivity with
 * a status, the total price and the order id.
 */
package com.ixbeto.ynfl.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.api.FanGatewayApi;
import com.ixbeto.ynfl.base.activity.BaseActivityWithHeader;
import com.ixbeto.ynfl.databinding.ActivityNotarizeOrderBinding;
import com.ixbeto.ynfl.dialog.AffirmOrderDialog;
import com.ixbeto.ynfl.entity.EventBusBean;
import com.ixbeto.ynfl.entity.MyOderUserDataBean;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.entity.TheLocalLiveSubmitBean;
import com.ixbeto.ynfl.utils.AppManager;
import com.ixbeto.ynfl.utils.DialogUtils;
import com.ixbeto.ynfl.utils.GlideLoader;
import com.ixbeto.ynfl.utils.MyBigDecimal;
import com.ixbeto.ynfl.utils.PayUtils;
import com.ixbeto.ynfl.utils.SPUtils;
import com.ixbeto.ynfl.utils.ToolUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NotarizeOrderActivity extends BaseActivityWithHeader<ViewModel, ActivityNotarizeOrderBinding> {
    /**
     * Quantity being ordered. It starts at 1, which is why both price labels and totalPrice start
     * at the unit price.
     */
    private int buyCount = 1;
    /**
     * FanGatewayApi client created in bindViewModel; initView and createOrder make their network
     * calls through it, so it must be assigned before they run.
     */
    private FanGatewayApi orderViewModel;
    private double unitPrice;
    private BasePopupView popupView;
    /**
     * Highest quantity allowed, read from the "PurchaseLimits" extra; 0 when the extra is missing.
     */
    private int purchaseLimit;
    private String productStandardId;
    /**
     * Total shown on screen and sent as "Price" to the result screen. The plus and minus handlers
     * keep it equal to unitPrice times buyCount.
     */
    private double totalPrice;
    /**
     * Id of the last order created. payStateEventBus reads it, so an event that arrives before any
     * order is created carries a null id.
     */
    private String orderId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notarize_order;
    }

    @Override
    protected ViewModel createViewModel() {
        // No view model is used here; network work goes through the FanGatewayApi created in
        // bindViewModel.
        return null;
    }


    @Override
    protected void bindViewModel(ActivityNotarizeOrderBinding bind, ViewModel viewModel) {
        orderViewModel = new FanGatewayApi();

    }

    @Override
    protected void initView() {
        // Registers for payment result events; onDestroy unregisters so the activity gets no
        // events after it is destroyed.
        EventBus.getDefault().register(this);
        AppManager.getAppManager().addActivity(this);
        setTitle("确认订单");
        // Missing numeric extras default to 0 and missing string extras are null; the empty checks
        // below keep null or empty texts out of the views.
        purchaseLimit = getIntent().getIntExtra("PurchaseLimits", 0);
        productStandardId = getIntent().getStringExtra("ProductStandardId");
        unitPrice = getIntent().getDoubleExtra("SellingPrice", 0);
        String StandardName = getIntent().getStringExtra("StandardName");
        String url = getIntent().getStringExtra("url");
        String ProductName = getIntent().getStringExtra("ProductName");
        String ProductDescription = getIntent().getStringExtra("ProductDescription");

        if (!TextUtils.isEmpty(url))
            GlideLoader.loadRoundShopAll(activity, url, binding.ivProductImage);

        if (!TextUtils.isEmpty(ProductName))
            binding.tvProductName.setText(ProductName);
        if (!TextUtils.isEmpty(ProductDescription))
            binding.tvProductDescription.setText(ProductDescription);
        if (!TextUtils.isEmpty(StandardName))
            binding.tvStandardName.setText(StandardName);
        // Both labels show the unit price because the quantity starts at 1.
        binding.tvUnitPrice.setText("\u00a5" + MyBigDecimal.BigDecimal(unitPrice));
        binding.tvTotalPrice.setText("\u00a5" + MyBigDecimal.BigDecimal(unitPrice));

        totalPrice = unitPrice;
        setClickListeners();
        setRemarkWatcher();

        // Prefills the name and phone fields from the server's saved receiver data. An empty value
        // leaves its field untouched, and request errors are ignored.
        orderViewModel.fetchOrderUserData(new ProgressSubscriber<ResultObBean<MyOderUserDataBean>>(new ApiCallback() {
            @Override
            public void onNext(Object resultObBean) {
                handleUserData((ResultObBean<MyOderUserDataBean>) resultObBean);
            }

            @Override
            public void onError(int errCode, String errMsg) {

            }

            public void handleUserData(ResultObBean<MyOderUserDataBean> dataBean) {
                if (dataBean.getData() != null) {
                    if (!TextUtils.isEmpty(dataBean.getData().recvUserName))
                        binding.etName.setText(dataBean.getData().recvUserName);
                    if (!TextUtils.isEmpty(dataBean.getData().recvMobile))
                        binding.etPhone.setText(dataBean.getData().recvMobile);
                }
            }
        }, activity, false, false));

    }


    private void setRemarkWatcher() {
        binding.etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the current length out of 30; typing "hello" gives "5/30".
                // Each change is also saved under "OdeRemark" in SPUtils, while the order itself
                // uses the field's trimmed text.
                binding.tvRemarkCount.setText(s.toString().length() + "/30");
                SPUtils.putString("OdeRemark", s.toString());
            }
        });
    }

    private void setClickListeners() {
        binding.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count goes up first and is then checked against the limit. With a limit of
                // 3, taps from 1 give 2 (normal update), then 3 (equal to the limit, so the add
                // icon switches to iv_shop_add_no), then 4. That last value falls to the else
                // branch, is reset to 3 and toasts, and the total is not changed.
                buyCount = buyCount + 1;
                if (buyCount < purchaseLimit) {
                    binding.ivAdd.setImageDrawable(getResources().getDrawable(R.mipmap.iv_shop_add));
                    binding.tvCount.setText(buyCount + "");
                    binding.ivMinus.setImageDrawable(getResources().getDrawable(R.mipmap.iv_shop_delete_yes));
                    totalPrice = MyBigDecimal.mul(unitPrice, buyCount);
                    binding.tvTotalPrice.setText("\u00a5" + MyBigDecimal.BigDecimal(totalPrice));
                } else if (buyCount == purchaseLimit) {
                    binding.ivMinus.setImageDrawable(getResources().getDrawable(R.mipmap.iv_shop_delete_yes));
                    binding.tvCount.setText(buyCount + "");
                    binding.ivAdd.setImageDrawable(getResources().getDrawable(R.mipmap.iv_shop_add_no));
                    totalPrice = MyBigDecimal.mul(unitPrice, buyCount);
                    binding.tvTotalPrice.setText("\u00a5" + MyBigDecimal.BigDecimal(totalPrice));
                    buyCount = purchaseLimit;
                } else {
                    buyCount = purchaseLimit;
                    ToastUtils.showShort( "已添加最多");
                }
            }
        });


        binding.ivMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count never goes below 1; a tap at 1 only toasts. Reaching 1 switches the
                // minus icon to iv_shop_delect, and every decrement restores the normal add icon,
                // because the count is now under the limit again.
                if (buyCount > 1) {
                    buyCount = buyCount - 1;
                    if (buyCount == 1)
                        binding.ivMinus.setImageDrawable(getResources().getDrawable(R.mipmap.iv_shop_delect));
                    else
                        binding.ivMinus.setImageDrawable(getResources().getDrawable(R.mipmap.iv_shop_delete_yes));
                    binding.ivAdd.setImageDrawable(getResources().getDrawable(R.mipmap.iv_shop_add));
                    binding.tvCount.setText(buyCount + "");
                    totalPrice = MyBigDecimal.mul(unitPrice, buyCount);
                    binding.tvTotalPrice.setText("\u00a5" + MyBigDecimal.BigDecimal(totalPrice));
                } else {
                    ToastUtils.showShort("商品数量不能为0");
                }
            }
        });


        binding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitOrder();
            }
        });


        binding.tvProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Opens the service terms page in SystemWebActivity through a fixed url in the
                // bundle.
                bundle.putString("url", "https://protocol.app.example/serviceTerms.html");
                ActivityUtils.startActivity(bundle, SystemWebActivity.class);
            }
        });

    }

    /**
     * Checks run in this order: empty name, empty phone, then ToolUtils.checkPhone on the phone
     * field. The first failure toasts and stops. The inputs are captured as finals, so the dialog
     * callback later submits exactly what was checked, even if the fields change while the dialog
     * is open.
     */
    private void submitOrder() {
        final String name = binding.etName.getText().toString().trim();
        final String phone = binding.etPhone.getText().toString().trim();
        final String remark = binding.etRemark.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("请输入真实姓名");
            return;
        }

        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入正确11位手机号");
            return;
        }
        if (!ToolUtils.checkPhone(binding.etPhone)) {
            ToastUtils.showShort("请输入正确11位手机号");
            return;
        }

        // A popup is built only when none exists or s() is false, and h() is called only when s()
        // is false. The listener calls q() after any action, but only action 1 creates the order.
        if (popupView == null || !popupView.s()) {
            popupView = new XPopup.Builder(activity).popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                    .b(true).a(true)
                    .asCustom(new AffirmOrderDialog(activity, new AffirmOrderDialog.OrderActionListener() {
                        @Override
                        public void onAction(int i) {
                            if (i == 1) {
                                createOrder(name, phone, remark);
                            }
                            popupView.q();
                        }
                    }, name, phone));
        }
        if (!popupView.s())
            popupView.h();

    }

    /**
     * Sends the product standard id, quantity, name, phone and remark. The response is checked in
     * order: a false status toasts its message, and missing data or an empty OrderId toasts that
     * no order id came back. Only after these checks is orderId stored and the payment dialog
     * opened with that id and the argument 1.
     */
    private void createOrder(String name, String phone, String remark) {
        orderViewModel.submitTheLiveOrder(productStandardId, buyCount, name, phone, remark, new ProgressSubscriber<ResultObBean<TheLocalLiveSubmitBean>>(new ApiCallback() {
            @Override
            public void onNext(Object resultObBean) {
                handleSubmitResult((ResultObBean<TheLocalLiveSubmitBean>) resultObBean);
            }

            @Override
            public void onError(int errCode, String errMsg) {
                ToastUtils.showShort(errMsg);
            }

            public void handleSubmitResult(ResultObBean<TheLocalLiveSubmitBean> result) {
                if (!result.getStatus()) {
                    ToastUtils.showShort(result.getStatusMessage());
                    return;
                }

                if (result.getData() == null) {
                    ToastUtils.showShort("未获取订单id");
                    return;
                }


                if (TextUtils.isEmpty(result.getData().OrderId)) {
                    ToastUtils.showShort("未获取订单id");
                    return;
                }
                orderId = result.getData().OrderId;
                PayUtils.getInstance().payTheLifeDialog(activity, result.getData().OrderId, 1, new PayUtils.POrderCallBack() {
                    @Override
                    public void onSuccess(String msg) {
                        // The success screen gets the current total and the id from this response.
                        Intent intent = new Intent(NotarizeOrderActivity.this, ShopPaySucceedActivity.class);
                        intent.putExtra("status", "Success");
                        intent.putExtra("Price", totalPrice);
                        intent.putExtra("id", result.getData().OrderId);
                        startActivity(intent);
                    }

                    @Override
                    public void onError(int errType) {
                        // For error type 3, the Error screen opens only after payChareDialog runs
                        // its callback; every other error type opens it at once.
                        if (errType == 3) {  //支付中
                            DialogUtils.getInstance().payChareDialog(activity, () -> {
                                showErrorResult(result);
                            });
                        } else {
                            Intent intent = new Intent(NotarizeOrderActivity.this, ShopPaySucceedActivity.class);
                            intent.putExtra("status", "Error");
                            intent.putExtra("Price", totalPrice);
                            intent.putExtra("id", result.getData().OrderId);
                            startActivity(intent);
                        }
                    }

                    private void showErrorResult(ResultObBean<TheLocalLiveSubmitBean> result) {
                        Intent intent = new Intent(NotarizeOrderActivity.this, ShopPaySucceedActivity.class);
                        intent.putExtra("status", "Error");
                        intent.putExtra("Price", totalPrice);
                        intent.putExtra("id", result.getData().OrderId);
                        startActivity(intent);
                    }
                });
            }

        }, activity, false, false));
    }

    /**
     * Called on the main thread for each EventBusBean posted. Only the "my_order_pay" type is
     * handled; its status chooses the Success or Error result screen, which gets the stored
     * orderId and the current total.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payStateEventBus(EventBusBean str) {

        if (str.getType().equals("my_order_pay")) {
            if (str.isStatus()) {
                ToastUtils.showShort("支付成功");
                Intent intent = new Intent(NotarizeOrderActivity.this, ShopPaySucceedActivity.class);
                intent.putExtra("status", "Success");
                intent.putExtra("Price", totalPrice);
                intent.putExtra("id", orderId);
                startActivity(intent);
            } else {
                ToastUtils.showShort("支付失败");
                Intent intent = new Intent(NotarizeOrderActivity.this, ShopPaySucceedActivity.class);
                intent.putExtra("status", "Error");
                intent.putExtra("Price", totalPrice);
                intent.putExtra("id", orderId);
                startActivity(intent);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
