/*
 * Runs the phone-bill recharge screen. It loads the product list with an initial price breakdown,
 * plus banners and a display flag. The user enters an 11-digit number, picks an amount, toggles
 * VIP opening or picks a coupon in VipCouponAc. Each of these clears couponId and guid and calls
 * refreshPrice, whose server result showPriceInfo renders. The confirm button creates an order and
 * hands its id to PayUtils for payment. The shared fields price, couponId, openVipFlag and
 * selectedBrandCode go into every request. initView must run before initData, because loadProducts
 * needs chargeApi and productAdapter.
 */
package com.ixbeto.ynfl.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;

import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.adapter.BannerImageAdapter2;
import com.ixbeto.ynfl.api.FanGatewayApi;
import com.ixbeto.ynfl.base.fragment.SupportVMFragment;
import com.ixbeto.ynfl.databinding.FragmentChangerPhoneBinding;
import com.ixbeto.ynfl.dialog.ChargePhoneDialog;
import com.ixbeto.ynfl.entity.BannerBean;
import com.ixbeto.ynfl.entity.ResultBean;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.entity.UserInfo;
import com.ixbeto.ynfl.event.ChargeEvent;
import com.ixbeto.ynfl.event.UserInfoRefreshEvent;
import com.ixbeto.ynfl.mvvm.BaseViewModel;
import com.ixbeto.ynfl.ui.activity.PrivilegeActivity;
import com.ixbeto.ynfl.ui.charge.CharePayResultAc;
import com.ixbeto.ynfl.ui.charge.FriendsHelpAc;
import com.ixbeto.ynfl.ui.charge.MainChargeAc;
import com.ixbeto.ynfl.ui.charge.RecordHistoricalAc;
import com.ixbeto.ynfl.ui.charge.VipCouponAc;
import com.ixbeto.ynfl.ui.charge.adapter.ChargeMoneyAdapter;
import com.ixbeto.ynfl.ui.charge.bean.ChareEntity;
import com.ixbeto.ynfl.ui.view.PrivilegeEntryType;
import com.ixbeto.ynfl.ui.view.PrivilegeNavigator;
import com.ixbeto.ynfl.utils.DialogUtils;
import com.ixbeto.ynfl.utils.PayUtils;
import com.ixbeto.ynfl.utils.ToolUtils;
import com.ixbeto.ynfl.utils.UUIDTool;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 话费充值
 */
public class ChargePhoneFragment extends SupportVMFragment<BaseViewModel, FragmentChangerPhoneBinding> implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Data from the last successful product response; it is stored before the maintenance-code
     * check, so it can be set even when the list is not shown.
     */
    private ChareEntity chargeInfo;
    /**
     * Recharge amount as text, taken from the selected product. It stays null until loadProducts
     * or a product click sets it, and a null value is still passed to the price and order
     * requests.
     */
    private String price;
    private ChargeMoneyAdapter productAdapter;
    private String orderId;
    private ChargePhoneDialog phoneDialog;
    /**
     * Read from the arguments, but every request sends selectedBrandCode instead.
     */
    private String brandCode = "";
    /**
     * Brand code that initArguments picks out of des. It stays "" when des has no usable segment.
     */
    private String selectedBrandCode = "";
    private String des = "";
    /**
     * 0 or 1; it picks the title text and which part of the des segment becomes selectedBrandCode.
     */
    private int type = 0;
    /**
     * couponId is the coupon sent to the server; guid gets a fresh UUID on each showPriceInfo
     * call. Any input change clears both to "" so the next calculation starts without a coupon.
     */
    private String couponId, guid;
    private String discountDesc;
    private FanGatewayApi chargeApi;
    /**
     * "1" or "0", sent with each price and order request. It defaults to "1" and is forced to "0"
     * for users whose isBlackCard is 1.
     */
    private String openVipFlag = "1";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_changer_phone;
    }

    @Override
    protected BaseViewModel createViewModel() {
        return null;
    }

    /**
     * Packs the three values into the arguments bundle that initArguments reads back.
     */
    public static ChargePhoneFragment newInstance(String brandCode, String des, int type) {
        ChargePhoneFragment fragment = new ChargePhoneFragment();
        Bundle bundle = new Bundle();
        bundle.putString("brandCode", brandCode);
        bundle.putString("des", des);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(FragmentChangerPhoneBinding binding, BaseViewModel viewModel) {
        // Registers for ChargeEvent; onDestroy unregisters, so the subscriber lives for the whole
        // fragment lifetime.
        EventBus.getDefault().register(this);
        binding.cbOpenVip.setOnCheckedChangeListener(this);
        chargeApi = new FanGatewayApi();
        // Matches onResume, which hides the VIP-opening section for these users, so they never
        // request VIP opening by default.
        if (UserInfo.get().isBlackCard == 1) {
            openVipFlag = "0";
        }
        Glide.with(this).load(R.mipmap.red_gif).into(binding.ivGif);
        // initArguments must come first: loadBanners needs selectedBrandCode, and setupPhoneInput
        // attaches a listener to the productAdapter it creates.
        initArguments();
        loadShowFlag();
        loadBanners();
        setupPhoneInput();
        binding.llVip.setOnClickListener(this);
        binding.rlGif.setOnClickListener(this);
        binding.ivHis.setOnClickListener(this);
        binding.tvVip.setOnClickListener(this);
        binding.tvSure.setOnClickListener(this);
        binding.tvOrder.setOnClickListener(this);
        binding.tvVipQy.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        loadProducts();
    }

    /**
     * Example: des "A_B&C_D" with type 0 gives selectedBrandCode "A", and with type 1 gives "B".
     * Only the first "&" segment is read. A segment without an "_" leaves the code "".
     */
    @SuppressLint("SetTextI18n")
    public void initArguments() {
        brandCode = getArguments().getString("brandCode", "");
        des = getArguments().getString("des", "");
        type = getArguments().getInt("type", 0);
        if (type == 0) {
            binding.tvTitle.setText("话费充值(全国通用)");
        } else {
            binding.tvTitle.setText("话费充值(全国通用 48-72小时到账)");
        }
        if (!com.blankj.utilcode.util.StringUtils.isEmpty(des)) {
            List<String> list = com.blankj.utilcode.util.ArrayUtils.asList(des.split("&"));
            if (list.size() > 0) {
                List<String> list2 = com.blankj.utilcode.util.ArrayUtils.asList(list.get(0).split("_"));
                if (list2.size() > 1) {
                    if (type == 0) {
                        selectedBrandCode = list2.get(0);
                    } else if (type == 1) {
                        selectedBrandCode = list2.get(1);
                    }
                }
            }
        }
        // The adapter starts empty; marking position 0 ahead of time makes the first product
        // appear selected once loadProducts supplies data.
        productAdapter = new ChargeMoneyAdapter(null);
        binding.recyclerView.setAdapter(productAdapter);
        productAdapter.setSelectedPosition(0);
    }

    public void setupPhoneInput() {
        // The saved mobile is set before the watcher is attached, so prefilling does not trigger a
        // price request.
        binding.etPhone.setText(UserInfo.get().mobile);
        binding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only a complete 11-character value triggers a recalculation; partial edits and
                // deletions leave the last price shown.
                if (TextUtils.isEmpty(s) || s.length() != 11) {
                    return;
                }
                couponId = "";
                guid = "";
                refreshPrice();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        productAdapter.setOnItemClickListener((adapter, view, position) -> onProductSelected(adapter, view, position));
    }

    /**
     * Copies the tapped product's price, moves the highlight, drops the current coupon and
     * requests a new price for the new amount.
     */
    private void onProductSelected(BaseQuickAdapter adapter, View view, int position) {
        ChareEntity.productBean product = (ChareEntity.productBean) adapter.getData().get(position);
        if (product != null) {
            price = String.valueOf(product.price);
            productAdapter.setSelectedPosition(position);
            couponId = "";
            guid = "";
            refreshPrice();
        }
    }

    /**
     * Fetches products for selectedBrandCode and rebuilds the list, the history popup, the usage
     * tip and the price breakdown. It runs on start, after returning from order history with
     * RESULT_OK, and after a non-code-1 payment error. Errors are ignored silently.
     */
    private void loadProducts() {
        ProgressSubscriber<ResultObBean<ChareEntity>> subscriber = new ProgressSubscriber<>(new ApiCallback<ResultObBean<ChareEntity>>() {
            @Override
            public void onNext(ResultObBean<ChareEntity> bean) {
                if (bean.getStatus()) {
                    chargeInfo = bean.getData();
                    // A status code of "100503" shows the message in a notice dialog and stops
                    // before any view is updated.
                    if (bean.getStatusCode().equals("100503")) {
                        DialogUtils.getInstance().TipGeneralDialog(context, "维护通知", bean.getStatusMessage());
                        return;
                    }
                    if (chargeInfo == null) {
                        return;
                    }
                    productAdapter.setNewData(bean.getData().Products);
                    productAdapter.setSelectedPosition(0);
                    // The price follows the first product to match select position 0.
                    if (com.blankj.utilcode.util.CollectionUtils.isNotEmpty(bean.getData().Products)) price = bean.getData().Products.get(0).price + "";
                    // The history icon becomes visible only in the same branch that builds
                    // phoneDialog, which the iv_his click relies on.
                    if (com.blankj.utilcode.util.CollectionUtils.isNotEmpty(chargeInfo.MobileHistory)) {
                        binding.ivHis.setVisibility(View.VISIBLE);
                        showPhoneHistory(binding.historyAnchor, chargeInfo.MobileHistory);
                    } else {
                        binding.ivHis.setVisibility(View.GONE);
                    }
                    binding.tvUsage.setVisibility(TextUtils.isEmpty(chargeInfo.Usage) ? View.GONE : View.VISIBLE);
                    SpanUtils.a(binding.tvUsage)
                            .a("温馨提示：\n").a(com.blankj.utilcode.util.ColorUtils.getColor(R.color.black))
                            .b()
                            .a(chargeInfo.Usage)
                            .c();
                    // Renders the server's calculation for the default selection, which also sets
                    // couponId and guid.
                    showPriceInfo(bean.getData().Calculation);
                    int hasUnPaid = bean.getData().HasUnPaidOrder;
                } else {
                    com.blankj.utilcode.util.ToastUtils.showShort(bean.getStatusMessage());
                }
            }

            @Override
            public void onError(int type, String message) {

            }
        }, context, false, false);
        chargeApi.getPhoneProducts(selectedBrandCode, subscriber);
    }

    /**
     * Takes couponId from the server's result, replacing any cleared value, and makes a new guid.
     * Double.parseDouble throws if OpenVipDiscount is null or not numeric. Example: "0" or "0.00"
     * shows only the total discount; "10" adds the VIP part to the discount text.
     */
    private void showPriceInfo(ChareEntity products) {
        couponId = products.CouponId;
        guid = UUIDTool.getUUID();
        binding.tvVip.setText(products.CouponName + " ");
        if (Double.parseDouble(products.OpenVipDiscount) == 0) {
            binding.tvDiscount.setText(String.format("优惠%s元", products.TotalDiscount));
        } else {
            binding.tvDiscount.setText(String.format("优惠%s元/含升级会员%s元", products.TotalDiscount, products.OpenVipDiscount));
        }
        binding.tvOpenVipMoney.setText(products.OpenVipMoney);
        SpanUtils.a(binding.tvOpenVipDiscount)
                .a("开通福卡会员，本次共减")
                .a(products.IfOpenVipTotalDiscount).a(com.blankj.utilcode.util.ColorUtils.getColor(R.color.colorAccent))
                .a("元")
                .c();

        SpanUtils.a(binding.tvPayMoney)
                .a("¥ ").b().b(38)
                .a(products.PayMoney).b().b(55)
                .c();

        binding.tvOpenVipTip.setText("/含开通会员¥" + products.OpenVipMoney);
    }

    /**
     * Runs on every resume, so a user whose isBlackCard changed while on another screen sees the
     * VIP section and tip update. It overrides any tip visibility set by onCheckedChanged.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (UserInfo.get().isBlackCard == 0) {
            binding.llOpenVip.setVisibility(View.VISIBLE);
        } else {
            binding.llOpenVip.setVisibility(View.GONE);
        }
        if (UserInfo.get().isBlackCard == 0) {
            binding.tvOpenVipTip.setVisibility(View.VISIBLE);
        } else {
            binding.tvOpenVipTip.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_gif:
                FriendsHelpAc.start(context);
                break;
            case R.id.iv_his:
                // phoneDialog exists only after loadProducts found mobile history, which is also
                // the only time this icon is made visible.
                phoneDialog.h();
                break;
            case R.id.ll_vip:
            case R.id.tv_vip:
                // The coupon screen gets the same state the price request uses. Its result comes
                // back with request code 10000 and is handled in onActivityResult.
                if (ToolUtils.isEmpty(binding.etPhone)||binding.etPhone.getText().toString().length() != 11) {
                    com.blankj.utilcode.util.ToastUtils.showShort("请输入正确手机号码");
                    return;
                }
                Intent intent = new Intent(context, VipCouponAc.class);
                intent.putExtra("type", 1);
                intent.putExtra("Mobile", binding.etPhone.getText().toString());
                intent.putExtra("RechargeMoney", price);
                intent.putExtra("CouponId", couponId);
                intent.putExtra("brandCode", selectedBrandCode);
                intent.putExtra("guid", guid);
                intent.putExtra("OpenVipFlag", openVipFlag);
                startActivityForResult(intent, 10000);
                break;
            case R.id.tv_vip_qy:
                PrivilegeActivity.start(context, 1);
                break;
            case R.id.tv_order:
                // Request code 109: returning with RESULT_OK reloads products in onActivityResult.
                startActivityForResult(new Intent().setClass(context, RecordHistoricalAc.class), 109);
                break;
            case R.id.tv_sure:
                if (ToolUtils.isEmpty(binding.etPhone) || binding.etPhone.getText().length() != 11) {
                    com.blankj.utilcode.util.ToastUtils.showShort("请输入正确充值号码");
                    return;
                }
                submitOrder();
                break;
        }
    }

    /**
     * Creates an order from the current number, price, coupon and VIP flag, then opens the payment
     * dialog for the returned OrderId.
     */
    private void submitOrder() {
        ProgressSubscriber<ResultObBean<ChareEntity>> subscriber = new ProgressSubscriber<>(new ApiCallback<ResultObBean<ChareEntity>>() {
            @Override
            public void onNext(ResultObBean<ChareEntity> result) {
                if (result.getStatus()) {
                    if (result.getStatusCode().equals("100503")) {
                        DialogUtils.getInstance().TipGeneralDialog(context, "维护通知", result.getStatusMessage());
                    } else {
                        orderId = result.getData().OrderId;
                        // Also published in a static field of MainChargeAc, so other screens can
                        // read the order being paid.
                        MainChargeAc.currentOrderId = orderId;
                        PayUtils.getInstance().payNewDialog(context, result.getData().OrderId, 1, new PayUtils.POrderCallBack() {
                            @Override
                            public void onSuccess(String message) {
                                // User info is refreshed only when a non-member paid with VIP
                                // opening checked, since only then can membership have changed.
                                if (UserInfo.get().isBlackCard == 0) {
                                    if (binding.cbOpenVip.isChecked()) {
                                        EventBus.getDefault().post(new UserInfoRefreshEvent());
                                    }
                                }
                                CharePayResultAc.start(context);
                                com.cjt2325.cameralibrary.c.f.b("CharePayActivity...onSuccess...1");
                            }

                            @Override
                            public void onError(int code) {
                                // Any payment failure restores the defaults: box checked, flag by
                                // card state, coupon cleared. Code 1 offers a jump to order
                                // history (request 109). Other codes reload products and open the
                                // result screen for this order.
                                binding.cbOpenVip.setChecked(true);
                                openVipFlag = "1";
                                if (UserInfo.get().isBlackCard == 1) {
                                    openVipFlag = "0";
                                }
                                couponId = "";
                                guid = "";
                                if (code == 1) {
                                    DialogUtils.getInstance().payChareDialog(context, () -> startActivityForResult(new Intent().setClass(context, RecordHistoricalAc.class), 109));
                                } else {
                                    loadProducts();
                                    CharePayResultAc.start(context, orderId);
                                    com.cjt2325.cameralibrary.c.f.b("CharePayActivity...onError...1");
                                }
                            }
                        });
                    }
                } else {
                    com.blankj.utilcode.util.ToastUtils.showShort(result.getStatusMessage());
                }
            }

            @Override
            public void onError(int type, String message) {
                com.blankj.utilcode.util.ToastUtils.showShort("网络错误");
            }
        }, context);

        // Each submission sends a new UUID, separate from the guid field.
        chargeApi.createPhoneOrder(selectedBrandCode, UUIDTool.getUUID(), binding.etPhone.getText().toString(), price, couponId, openVipFlag, subscriber);
    }

    /**
     * Chosen numbers from the popup go to fillPhoneNumber.
     */
    private void showPhoneHistory(View view, List<String> list) {
        phoneDialog = (ChargePhoneDialog) new XPopup.Builder(context).a(view).d(true).asCustom(new ChargePhoneDialog(context, list, this::fillPhoneNumber));
    }

    /**
     * Puts the chosen number in the input with the cursor at its end, clears the coupon and
     * recalculates.
     */
    private void fillPhoneNumber(String phone) {
        binding.etPhone.setText(phone);
        binding.etPhone.setSelection(phone.length());
        couponId = "";
        guid = "";
        refreshPrice();
    }

    /**
     * Shows flagView when the server returns "1". Nothing here hides it again, and errors are
     * ignored.
     */
    private void loadShowFlag() {
        ProgressSubscriber<ResultObBean> subscriber = new ProgressSubscriber<>(new ApiCallback<ResultObBean>() {
            @Override
            public void onNext(ResultObBean result) {
                if (result.getStatus()) {
                    if (result.getResultValue().equals("1")) {
                        binding.flagView.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(int type, String message) {

            }
        }, context, false, false);
        chargeApi.getShowFlag(subscriber);
    }

    /**
     * Also fires when setChecked changes the state in code. CompoundButton does not call listeners
     * when the state is unchanged, so callers that force true also set openVipFlag themselves.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        openVipFlag = isChecked ? "1" : "0";
        if (isChecked) {
            binding.tvOpenVipTip.setVisibility(View.VISIBLE);
        } else {
            binding.tvOpenVipTip.setVisibility(View.GONE);
        }
        refreshPrice();
    }

    /**
     * Skips only an empty input; any non-empty number is sent with the current price, coupon and
     * VIP flag, and a successful result is drawn by showPriceInfo.
     */
    private void refreshPrice() {
        if (TextUtils.isEmpty(binding.etPhone.getText().toString())) {
            return;
        }

        ProgressSubscriber<ResultObBean<ChareEntity>> subscriber = new ProgressSubscriber<>(new ApiCallback<ResultObBean<ChareEntity>>() {
            @Override
            public void onNext(ResultObBean<ChareEntity> bean) {
                if (bean.getStatus()) {
                    if (bean.getStatusCode().equals("100503")) {
                        DialogUtils.getInstance().TipGeneralDialog(context, "维护通知", bean.getStatusMessage());
                    } else {
                        if (bean.getData() == null) {
                            return;
                        }
                        showPriceInfo(bean.getData());
                    }
                } else {
                    com.blankj.utilcode.util.ToastUtils.showShort(bean.getStatusMessage());
                }
            }

            @Override
            public void onError(int type, String message) {

            }
        }, context, false, false);

        chargeApi.calculatePhonePrice(selectedBrandCode, binding.etPhone.getText().toString(), price, couponId, openVipFlag, subscriber);
    }

    /**
     * Example: selectedBrandCode "A" gives the code "A_" followed by the enum's string; an empty
     * brand uses the enum string alone.
     */
    private void loadBanners() {
        String code = "";
        if (!com.blankj.utilcode.util.StringUtils.isEmpty(selectedBrandCode)) {
            code = selectedBrandCode + "_" + PrivilegeEntryType.FukaMobileRecharge.toString();
        } else {
            code = PrivilegeEntryType.FukaMobileRecharge.toString();
        }
        ProgressSubscriber<ResultBean<BannerBean>> subscriber = new ProgressSubscriber<>(new ApiCallback<ResultBean<BannerBean>>() {
            @Override
            public void onNext(ResultBean<BannerBean> bean) {
                if (bean.getStatus()) {
                    if (com.blankj.utilcode.util.CollectionUtils.isNotEmpty(bean.getData())) {
                        BannerImageAdapter2 bannerImageAdapter = new BannerImageAdapter2(bean.getData(), context);
                        bannerImageAdapter.setOnBannerListener((data, position) -> {
                            // The banner position indexes the same list given to the adapter, so
                            // the tapped image maps to its own BannerBean.
                            PrivilegeNavigator.handleBanner(context, bean.getData().get(position));
                        });
                        binding.banner.setAdapter(bannerImageAdapter);
                        binding.banner.start();
                        binding.banner.addBannerLifecycleObserver(getActivity());
                    }
                }
            }

            @Override
            public void onError(int type, String message) {

            }
        }, context, false, false);
        chargeApi.fetchBanner(code, subscriber);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The coupon screen must return result code 10000. It replaces couponId with its choice
        // and recalculates; DiscountDesc is only stored.
        if (requestCode == 10000 && resultCode == 10000) {
            couponId = data.getStringExtra("couponId");
            discountDesc = data.getStringExtra("DiscountDesc");
            // A missing OpenVip extra reads as -1; only 1 turns VIP opening on, and other values
            // keep the current flag.
            int openVip = data.getIntExtra("OpenVip", -1);
            if (openVip == 1) {
                binding.cbOpenVip.setChecked(true);
                openVipFlag = "1";
            }

            refreshPrice();
        } else if (requestCode == 109 && resultCode == Activity.RESULT_OK) {
            loadProducts();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView; after this the fragment receives no more
        // ChargeEvent posts.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Restores the VIP default and clears the coupon without requesting a new price, so the next
     * refreshPrice or order uses these values.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ChargeEventBus(ChargeEvent event) {
        binding.cbOpenVip.setChecked(true);
        openVipFlag = "1";
        if (UserInfo.get().isBlackCard == 1) {
            openVipFlag = "0";
        }
        couponId = "";
    }

}
