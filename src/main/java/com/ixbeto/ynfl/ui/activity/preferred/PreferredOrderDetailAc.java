/*
 * A confirm-order screen for one SKU, taken from the launching intent. It shows the item and lets
 * the user step the quantity between 1 and the SKU's maxNumber, and each step recomputes
 * totalPrice. On start it fills in the default delivery address, and a pick from AddressManageAc
 * replaces it. Submitting needs an addressId. It posts one ShoppingInfo entry with the total as
 * JSON, then opens a payment dialog for the returned order id. The payment outcome arrives from
 * the dialog callback or from EventBus events, and each route opens PreferredPaySucceedActivity
 * with a status, totalPrice and orderId.
 */
package com.ixbeto.ynfl.ui.activity.preferred;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.api.FanGatewayApi;
import com.ixbeto.ynfl.api.OrderApi;
import com.ixbeto.ynfl.base.activity.BaseActivityWithHeader;
import com.ixbeto.ynfl.databinding.PreferredOrderDetailBinding;
import com.ixbeto.ynfl.entity.AddressModel;
import com.ixbeto.ynfl.entity.AllSkuEntity;
import com.ixbeto.ynfl.entity.EventBusBean;
import com.ixbeto.ynfl.entity.RequestPreferredEntity;
import com.ixbeto.ynfl.entity.ResultBean;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.entity.ShoppingInfo;
import com.ixbeto.ynfl.entity.TheLocalLiveSubmitBean;
import com.ixbeto.ynfl.event.ErrorEvent;
import com.ixbeto.ynfl.ui.activity.AddressManageAc;
import com.ixbeto.ynfl.ui.activity.SystemWebActivity;
import com.ixbeto.ynfl.utils.ActivityManager;
import com.ixbeto.ynfl.utils.DialogUtils;
import com.ixbeto.ynfl.utils.GlideLoader;
import com.ixbeto.ynfl.utils.MyBigDecimal;
import com.ixbeto.ynfl.utils.PayUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 优选订单
 */
public class PreferredOrderDetailAc extends BaseActivityWithHeader<ViewModel, PreferredOrderDetailBinding> {

    /**
     * Built in bindViewModel and used only to submit the order.
     */
    private FanGatewayApi orderPresenter;
    /**
     * Used only to fetch the address list; loadDefaultAddress creates it lazily if bindViewModel
     * has not run.
     */
    private OrderApi addressPresenter;
    /**
     * Null until the default address loads or the user picks an address; submitOrder refuses to
     * proceed while it is empty.
     */
    private String addressId;
    private AllSkuEntity skuEntity;
    /**
     * selectNumber is the quantity shown on screen and starts at the SKU's own count; maxNumber is
     * the upper bound for the add button.
     */
    private int selectNumber = 1, maxNumber;
    /**
     * totalPrice is always sellingPrice × selectNumber after the latest change, and it is what
     * gets submitted and passed to the result screen.
     */
    private double totalPrice, sellingPrice;
    /**
     * orderId is set only after a successful submit, so the EventBus handlers send null if an
     * event arrives before then.
     */
    private String productName, imageUrl, orderId;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_preferred_order_detail;
    }

    @Override
    protected ViewModel createViewModel() {
        // No ViewModel is used; all state lives in this activity's fields.
        return null;
    }

    @Override
    protected void bindViewModel(PreferredOrderDetailBinding binding, ViewModel viewModel) {
        orderPresenter = new FanGatewayApi();
        addressPresenter = new OrderApi();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole activity lifetime so payment events posted elsewhere reach
        // payStateEventBus and payState.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView() {
        setTitle("确认订单");
        // The SKU arrives as a Serializable under the "productId" extra and must be present, since
        // every later line dereferences it.
        skuEntity = (AllSkuEntity) getIntent().getSerializableExtra("productId");
        productName = getIntent().getStringExtra("productName");
        imageUrl = getIntent().getStringExtra("image");
        sellingPrice = skuEntity.getSellingPrice();
        maxNumber = skuEntity.getMaxNumber();
        binding.tvProductName.setText(productName);
        // The starting quantity comes from the SKU, not from 1, and the reduce icon below is
        // greyed only when that count is 1.
        selectNumber = skuEntity.getSelectNumber();
        binding.tvNumber.setText(selectNumber + "");
        if (selectNumber == 1) {
            binding.ivReduce.setImageDrawable(getResources().getDrawable(R.mipmap.iv_shop_delect));
        } else {
            binding.ivReduce.setImageDrawable(getResources().getDrawable(R.mipmap.iv_shop_delete_yes));
        }
        // For example, a selling price of 12.5 and a count of 3 give 37.5, which is run through
        // MyBigDecimal.BigDecimal before it is shown in both the subtotal and total fields.
        totalPrice = MyBigDecimal.mul(skuEntity.getSellingPrice(), skuEntity.getSelectNumber());
        binding.tvSubtotal.setText("¥" + MyBigDecimal.BigDecimal(totalPrice));
        binding.tvTotal.setText("¥" + MyBigDecimal.BigDecimal(MyBigDecimal.mul(skuEntity.getSellingPrice(), skuEntity.getSelectNumber())));

        binding.tvCount.setText("共" + skuEntity.getSelectNumber() + "件");
        binding.tvGoodsCount.setText("共" + skuEntity.getSelectNumber() + "件商品");
        // The SKU's own image wins; the product image passed as an extra is only the fallback.
        if (!TextUtils.isEmpty(skuEntity.getImage())) {
            GlideLoader.loadc(this, skuEntity.getImage(), binding.ivProduct);
        } else {
            GlideLoader.loadc(this, imageUrl, binding.ivProduct);
        }
        // The spec text joins its parts with "_", which is shown as "/", so "Red_XL" becomes
        // "Red/XL".
        String ss = skuEntity.getStandardMix().replace("_", "/");
        binding.tvSpec.setText(ss);
        binding.tvPrice.setText("¥" + skuEntity.getSellingPrice());
        binding.layoutAddress.setOnClickListener((view) -> onAddressClick(view));
        binding.tvSubmit.setOnClickListener((view) -> submitOrder(view));
        // The address card and the no-address placeholder both lead to the same picker with
        // request code 1001.
        binding.layoutNoAddress.setOnClickListener((view) -> onNavigationClick(view));
        binding.tvProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://protocol.shop.example/webServices.html");
                ActivityUtils.startActivity(bundle, SystemWebActivity.class);
            }
        });
        binding.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count is raised before the check, so the branches test the new value. With
                // maxNumber 3, going from 2 to 3 hits the equality branch and greys the add icon.
                // A further tap makes it 4, which falls to the last branch, is reset to 3, and
                // only shows a toast.
                selectNumber++;
                if (selectNumber < maxNumber) {
                    binding.ivAdd.setImageDrawable(getResources().getDrawable(R.mipmap.iv_shop_add));
                    binding.tvNumber.setText(selectNumber + "");
                    binding.ivReduce.setImageDrawable(getResources().getDrawable(R.mipmap.iv_shop_delete_yes));
                    totalPrice = MyBigDecimal.mul(sellingPrice, selectNumber);
                    binding.tvSubtotal.setText("¥" + MyBigDecimal.BigDecimal(totalPrice));
                    binding.tvTotal.setText("¥" + MyBigDecimal.BigDecimal(totalPrice));
                    binding.tvCount.setText("共" + selectNumber + "件");
                    binding.tvGoodsCount.setText("共" + selectNumber + "件商品");
                } else if (selectNumber == maxNumber) {
                    binding.ivReduce.setImageDrawable(getResources().getDrawable(R.mipmap.iv_shop_delete_yes));
                    binding.tvNumber.setText(selectNumber + "");
                    binding.ivAdd.setImageDrawable(getResources().getDrawable(R.mipmap.iv_shop_add_no));
                    totalPrice = MyBigDecimal.mul(sellingPrice, selectNumber);
                    binding.tvSubtotal.setText("¥" + MyBigDecimal.BigDecimal(totalPrice));
                    binding.tvTotal.setText("¥" + MyBigDecimal.BigDecimal(totalPrice));
                    // The count already equals maxNumber here, so this assignment changes nothing.
                    selectNumber = maxNumber;
                    binding.tvCount.setText("共" + selectNumber + "件");
                    binding.tvGoodsCount.setText("共" + selectNumber + "件商品");
                } else {
                    selectNumber = maxNumber;
                    ToastUtils.showShort("已添加最多");
                }
            }
        });
        binding.ivReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The quantity never goes below 1. At 1 a tap only shows a toast, and going down
                // to 1 greys the reduce icon again.
                if (selectNumber>1){
                    selectNumber--;
                    if (selectNumber==1){
                        binding.ivReduce.setImageDrawable(getResources().getDrawable(R.mipmap.iv_shop_delect));
                    }else {
                        binding.ivReduce.setImageDrawable(getResources().getDrawable(R.mipmap.iv_shop_delete_yes));
                    }
                    // Any decrease leaves room below maxNumber, so the add icon returns to its
                    // enabled image.
                    binding.ivAdd.setImageDrawable(getResources().getDrawable(R.mipmap.iv_shop_add));
                    binding.tvNumber.setText(selectNumber + "");
                    totalPrice = MyBigDecimal.mul(sellingPrice, selectNumber);
                    binding.tvSubtotal.setText("¥" + MyBigDecimal.BigDecimal(totalPrice));
                    binding.tvTotal.setText("¥" + MyBigDecimal.BigDecimal(totalPrice));
                    binding.tvCount.setText("共" + selectNumber + "件");
                    binding.tvGoodsCount.setText("共" + selectNumber + "件商品");
                }else {
                    ToastUtils.showShort("商品数量不能为0");
                }
            }
        });
        // Passing false runs the fetch without the progress indicator the subscriber flags would
        // otherwise enable.
        loadDefaultAddress(false);
    }

    /**
     * 收货地址
     */
    private void onAddressClick(View view) {
        Intent intent = new Intent(this, AddressManageAc.class);
        intent.putExtra("type", 6);
        // Request code 1001 is what onActivityResult matches, together with result code 20000.
        startActivityForResult(intent, 1001);
    }

    /**
     * 提交订单
     */
    private void submitOrder(View view) {
        // An address is the only precondition checked before submitting, and the quantity is
        // already kept at 1 or more by the buttons.
        if (TextUtils.isEmpty(addressId)) {
            ToastUtils.showShort("请选择地址");
            return;
        }
        // The displayed total (unit price × count) is sent as the money. The quantity travels separately inside
        // the ShoppingInfo entry.
        submitPreferredOrder(skuEntity.getId(), totalPrice, binding.etRemark.getText().toString(), selectNumber);
    }

    /**
     * 修改收货信息
     */
    private void onNavigationClick(View view) {
        Intent intent = new Intent(this, AddressManageAc.class);
        intent.putExtra("type", 6);
        startActivityForResult(intent, 1001);
    }

    /**
     * 加载默认地址
     */
    private void loadDefaultAddress(Boolean show) {
        if (addressPresenter == null) {
            addressPresenter = new OrderApi();
        }
        // Both subscriber flags take the same show value, so a silent load also stays silent in
        // both respects.
        addressPresenter.getExpressAddress(new ProgressSubscriber<>(new ApiCallback() {
            @Override
            public void onNext(Object result) {
                // The untyped result is cast to ResultBean, whose data is read as a list of
                // AddressModel.
                handleAddressResult((ResultBean) result);
            }

            @Override
            public void onError(int code, String msg) {
            }

            public void handleAddressResult(ResultBean<AddressModel> result) {
                // On a failed status, an empty list or a list with no default entry, nothing
                // changes, so the placeholder stays visible and addressId stays null.
                if (result.getStatus()) {
                    List<AddressModel> list = result.getData();
                    if (list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            // Only an entry with isDefault equal to 1 is used; the break keeps the
                            // first such match if several are flagged.
                            if (list.get(i).getIsDefault() == 1) {
                                addressId = result.getData().get(i).AddressId;
                                binding.layoutNoAddress.setVisibility(View.GONE);
                                binding.tvName.setText(result.getData().get(i).Name);
                                binding.tvMobile.setText(result.getData().get(i).Mobile);
                                binding.tvAddress.setText(result.getData().get(i).Province + result.getData().get(i).City + result.getData().get(i).District + result.getData().get(i).Address);
                                binding.tvDefault.setVisibility(View.VISIBLE);
                                break;
                            }
                        }
                    }
                }
            }
        }, activity, show, show));
    }

    /**
     * 提交优选订单
     */
    private void submitPreferredOrder(String id, double moneys, String nots, int number) {
        // The request always holds exactly one ShoppingInfo entry, carrying the quantity and the
        // SKU id.
        List<ShoppingInfo> data = new ArrayList<>();
        data.add(new ShoppingInfo(number, id));
        RequestPreferredEntity requestPreferredEntity = new RequestPreferredEntity();
        requestPreferredEntity.setRecvUserAddressId(addressId);
        requestPreferredEntity.setRemarks(nots);
        requestPreferredEntity.setShoppingInfoJsonArray(data);
        requestPreferredEntity.setTotalMoney(moneys);
        // The request entity is serialized with Gson and sent as a UTF-8 JSON body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new com.google.gson.Gson().toJson(requestPreferredEntity));

        orderPresenter.submitLiveOrderBody(requestBody, new ProgressSubscriber<>(new ApiCallback() {
            @Override
            public void onNext(Object result) {
                handleSubmitResult((ResultObBean) result);
            }

            @Override
            public void onError(int code, String msg) {
                // Submit errors only show the server message, and the screen stays open so the
                // user can retry.
                ToastUtils.showShort(msg);
            }

            public void handleSubmitResult(ResultObBean<TheLocalLiveSubmitBean> result) {
                // A null payload and an empty OrderId get the same toast, and no payment is
                // started in either case.
                if (result.getData() == null) {
                    ToastUtils.showShort("未获取订单id");
                    return;
                }
                if (TextUtils.isEmpty(result.getData().OrderId)) {
                    ToastUtils.showShort("未获取订单id");
                    return;
                }
                // Stored so the EventBus handlers can report this order if the payment result
                // arrives through them.
                orderId = result.getData().OrderId;
                // The dialog gets the new order id and the constant 1, and its callback decides
                // which result screen opens.
                PayUtils.getInstance().payTheLifeDialog(activity, result.getData().OrderId, 1, new PayUtils.POrderCallBack() {
                    @Override
                    public void onSuccess(String status) {
                        Intent intent = new Intent(PreferredOrderDetailAc.this, PreferredPaySucceedActivity.class);
                        intent.putExtra("status", "Success");
                        intent.putExtra("Price", totalPrice);
                        intent.putExtra("id", result.getData().OrderId);
                        startActivity(intent);
                        // Only a successful payment closes this screen; every failure path leaves
                        // it on the back stack.
                        finishCurrentActivity();
                    }

                    @Override
                    public void onError(int status) {
                        // Status 3 first shows a dialog and opens the Error result screen only
                        // when that dialog's callback runs. Every other status opens the Error
                        // screen at once.
                        if (status == 3) {
                            DialogUtils.getInstance().payChareDialog(activity, () -> {
                                showPaySucceed(result);
                            });
                        } else {
                            Intent intent = new Intent(PreferredOrderDetailAc.this, PreferredPaySucceedActivity.class);
                            intent.putExtra("status", "Error");
                            intent.putExtra("Price", totalPrice);
                            intent.putExtra("id", result.getData().OrderId);
                            startActivity(intent);
                        }
                    }

                    // Opens the same Error result screen as the immediate branch above, with the
                    // order id taken from the submit result.
                    private void showPaySucceed(ResultObBean<TheLocalLiveSubmitBean> result) {
                        Intent intent = new Intent(PreferredOrderDetailAc.this, PreferredPaySucceedActivity.class);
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
     * 支付状态 event bus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payStateEventBus(EventBusBean event) {
        // The event is ignored whenever the foreground activity's local class name contains
        // "OrderDetailActivity", so this screen does not respond then.
        if (ActivityManager.getAppManager().currentActivity().getLocalClassName().contains("OrderDetailActivity")) {
            return;
        }
        // Only events typed "my_order_pay" are handled. The status flag picks Success, which also
        // finishes this screen, or Error, which leaves it open.
        if (event.getType().equals("my_order_pay")) {
            if (event.isStatus()) {
                Intent intent = new Intent(PreferredOrderDetailAc.this, PreferredPaySucceedActivity.class);
                intent.putExtra("status", "Success");
                intent.putExtra("Price", totalPrice);
                intent.putExtra("id", orderId);
                startActivity(intent);
                finishCurrentActivity();
            } else {
                Intent intent = new Intent(PreferredOrderDetailAc.this, PreferredPaySucceedActivity.class);
                intent.putExtra("status", "Error");
                intent.putExtra("Price", totalPrice);
                intent.putExtra("id", orderId);
                startActivity(intent);
            }
        }
    }

    /**
     * 支付状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payState(ErrorEvent event) {
        if (ActivityManager.getAppManager().currentActivity().getLocalClassName().contains("OrderDetailActivity")) {
            return;
        }
        // Only error code 108 is handled, and it opens the Error result screen with the current
        // total and stored orderId; other codes are ignored.
        switch (event.getCode()) {
            case 108:
                Intent intent = new Intent(PreferredOrderDetailAc.this, PreferredPaySucceedActivity.class);
                intent.putExtra("status", "Error");
                intent.putExtra("Price", totalPrice);
                intent.putExtra("id", orderId);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker must return result code 20000, and data must then carry an AddressModel under
        // "address", which is cast without a null check.
        if (requestCode == 1001 && resultCode == 20000) {
            AddressModel bean = (AddressModel) data.getSerializableExtra("address");
            addressId = bean.AddressId;
            binding.layoutNoAddress.setVisibility(View.GONE);
            binding.tvName.setText(bean.Name);
            binding.tvMobile.setText(bean.Mobile);
            // Unlike the default-address load, a picked address may be non-default, so the default
            // tag is shown or hidden to match it.
            if (bean.getIsDefault() == 1) {
                binding.tvDefault.setVisibility(View.VISIBLE);
            } else {
                binding.tvDefault.setVisibility(View.GONE);
            }
            // The full address line concatenates province, city, district and street with no
            // separators, the same as the default-address display.
            binding.tvAddress.setText(bean.Province + bean.City + bean.District + bean.Address);
        }
    }
}
