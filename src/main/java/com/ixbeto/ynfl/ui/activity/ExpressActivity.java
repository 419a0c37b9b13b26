/*
 * Runs the express-shipping order screen: picking sender and receiver addresses, choosing goods
 * type and weight, fetching a fee quote, applying a coupon, checking identity verification,
 * submitting the order and starting payment. Fee quotes flow from requestFee through
 * SendInfoViewModel.loadSendInfo into the sendInfo observer, which stores feeInfo and calls
 * refreshPrice to fill the price views. The fields fromAddress, toAddress, weight, goodsType and
 * discount are shared by the pricing, fee-detail and submit paths, so any change to them is
 * followed by requestFee or refreshPrice. Submitting stores the returned order number, and
 * payTypePopup's callback passes it to requestPay, whose outcome arrives through payVM.payResult.
 */
package com.ixbeto.ynfl.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.adapter.SendOrderAdapter;
import com.ixbeto.ynfl.base.activity.BaseActivityWithHeader;
import com.ixbeto.ynfl.databinding.ActivityExpressBinding;
import com.ixbeto.ynfl.dialog.PayTypeDialog;
import com.ixbeto.ynfl.dialog.ZhongLiangDialog;
import com.ixbeto.ynfl.entity.AddressModel;
import com.ixbeto.ynfl.entity.DiscountInfo;
import com.ixbeto.ynfl.entity.FromAddressEntity;
import com.ixbeto.ynfl.entity.ReChargeSignBean;
import com.ixbeto.ynfl.entity.ResultBean;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.entity.SendInfo;
import com.ixbeto.ynfl.entity.SendOrder;
import com.ixbeto.ynfl.entity.SumbitOrder;
import com.ixbeto.ynfl.entity.ToAddressEntity;
import com.ixbeto.ynfl.entity.UserInfo;
import com.ixbeto.ynfl.api.OrderApi;
import com.ixbeto.ynfl.mvvm.viewmodel.DiscountViewModel2;
import com.ixbeto.ynfl.mvvm.viewmodel.PayVM;
import com.ixbeto.ynfl.mvvm.viewmodel.SendInfoViewModel;
import com.ixbeto.ynfl.ui.login.ProtocolRegisterAc;
import com.ixbeto.ynfl.utils.LengthFilter;
import com.ixbeto.ynfl.utils.StringUtil;
import com.ixbeto.ynfl.utils.UUIDTool;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExpressActivity extends BaseActivityWithHeader implements View.OnClickListener {


    /**
     * Province ids of the sender and receiver, passed to loadSendInfo with the receiver's first;
     * they are set whenever fromAddress or toAddress is assigned.
     */
    private String fromProvinceId;
    private String toProvinceId;
    private String assId;

    private PayVM payVM;
    private SendOrderAdapter sendOrderAdapter;
    private DiscountInfo discount;
    private UserInfo userInfo;


    /**
     * Last fee-quote response; null until the first quote arrives, and buildSendList and the plus
     * button read its Fee and AddFee.
     */
    private ResultObBean<SendInfo> feeInfo;

    /**
     * Sender comes either from the default address in loadDefaultAddress or from the address
     * picker (type 4); receiver only from the picker (type 3).
     */
    private AddressModel fromAddress;
    private AddressModel toAddress;

    /**
     * Set by the weight dialog and changed by the plus and minus buttons; canSubmit and requestFee
     * both require weight to be nonzero.
     */
    private String goodsType = "";
    private int weight = 0;
    private String orderNo;

    /**
     * Gates submitOrder: while false, submitting opens the verification dialog instead of sending
     * the order.
     */
    private boolean hasIdCard = false;

    private String resultValue;
    /**
     * 快递折后价格
     */
    private double discountedFee = 0;
    /**
     * 总的订单金额
     */
    private double orderFee = 0;

    /**
     * Creates the view models and wires every LiveData observer. viewModel is assigned here rather
     * than in createViewModel, which returns null, and initView relies on it being set. payVM is
     * added as a lifecycle observer so it follows the activity's lifecycle.
     */
    @Override
    protected void bindViewModel(ViewDataBinding binding, ViewModel model) {
        ActivityExpressBinding mBinding = (ActivityExpressBinding) binding;
        viewModel = new SendInfoViewModel();
        payVM = ViewModelProviders.of(this).get(PayVM.class);
        stateVM = ViewModelProviders.of(this).get(DiscountViewModel2.class);
        getLifecycle().addObserver(payVM);
        ((SendInfoViewModel) viewModel).sendInfo.observe(this, resultObBean -> {
            // A null response and a failed status each show a toast; only a successful quote is
            // priced, so feeInfo can hold a failed response without refreshPrice running.
            feeInfo = resultObBean;
            if (feeInfo != null) {
                if (feeInfo.getStatus()) {
                    refreshPrice();
                } else {
                    ToastUtils.showShort(feeInfo.getStatusMessage());
                }
            } else {
                ToastUtils.showShort("");
            }


        });
        //用户信息
        ((SendInfoViewModel) viewModel).userInfo.observe(this, resultObBean -> {
            // Once user info arrives, userInfo becomes non-null, which is one of requestFee's
            // three conditions, so a quote is requested here. An empty idCard shows the
            // verify-identity prompt and clears hasIdCard; a failed status also shows the prompt
            // but leaves hasIdCard unchanged.
            if (resultObBean != null) {
                if (resultObBean.getStatus()) {
                    if (resultObBean.getData() != null) {
                        userInfo = resultObBean.getData();
                        resultValue = resultObBean.getResultValue();
                        requestFee();
                        //没有身份证认证
                        if (TextUtils.isEmpty(resultObBean.getData().idCard)) {
                            hasIdCard = false;
                            mBinding.llShowAuth.setVisibility(View.VISIBLE);
                            mBinding.layoutAuthed.setVisibility(View.GONE);
                        } else {
                            hasIdCard = true;
                            mBinding.llShowAuth.setVisibility(View.GONE);
                            mBinding.layoutAuthed.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    mBinding.llShowAuth.setVisibility(View.VISIBLE);
                    mBinding.layoutAuthed.setVisibility(View.GONE);
                }
            }
        });
        // Maps pay results 1, 2 and 4 to PayStateActivity states 1, 2 and 3 and closes this
        // screen; any other value is ignored and the screen stays open.
        payVM.payResult.observe(this, integer -> {
            switch (integer) {
                case 1:
                    ToastUtils.showShort("");
                    PayStateActivity.start(1, 1);
                    finish();
                    break;
                case 2:
                    ToastUtils.showShort("");
                    PayStateActivity.start(2, 1);
                    finish();
                    break;
                case 4:
                    ToastUtils.showShort("");
                    PayStateActivity.start(3, 1);
                    finish();
                    break;
                default:
                    break;
            }
        });
        ((SendInfoViewModel) viewModel).expressInfo.observe(this, resultObBean -> {
            // Fills the description text from the express info loaded in initView.
            if (resultObBean != null) {
                mBinding.tvDescription.setText(resultObBean.getData().Description);
            }
        });
        //设置物理删除线。
        mBinding.tvOriginalPrice.getPaint().setFlags(mBinding.tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /**
     * The right title-bar button opens the express order list. Listeners are bound before
     * setupViews, and the default sender address is loaded without a loading indicator.
     */
    @Override
    protected void initView() {
        setTitle("");
        headerBinding.titleBar.tvRight.setVisibility(View.VISIBLE);
        headerBinding.titleBar.tvRight.setText("");
        headerBinding.titleBar.tvRight.setOnClickListener(v -> {
            startActivity(new Intent(activity, OrderExpressAc.class));
        });
        bindClickListeners();
        setupViews();
        ((SendInfoViewModel) viewModel).loadExpressInfo();
        loadDefaultAddress(false);
    }

    /**
     * Creates expressRepo on demand, because this can run before setupViews assigns it.
     */
    private void loadDefaultAddress(Boolean isShowLoading) {
        if (expressRepo == null) {
            expressRepo = new OrderApi();
        }
        expressRepo.getExpressAddress(new ProgressSubscriber<ResultBean<AddressModel>>(new ApiCallback() {
            @Override
            public void onNext(Object o) {
                handleAddresses((ResultBean) o);
            }

            // Uses the first address whose isDefault is 1: copies its address, name and mobile
            // into the shared UserInfo, shows the sender block, and sets fromAddress and
            // fromProvinceId. A failed status, an empty list or no default address leaves the
            // sender empty.
            private void handleAddresses(ResultBean<AddressModel> addresses) {
                if (addresses.getStatus()) {
                    List<AddressModel> sources = addresses.getData();
                    if (sources.size() > 0) {
                        for (int i = 0; i < sources.size(); i++) {
                            if (sources.get(i).getIsDefault() == 1) {
                                UserInfo.get().HomeAddress = sources.get(i).Address;
                                UserInfo.get().realName = sources.get(i).Name;
                                UserInfo.get().AgentMobile = sources.get(i).Mobile;
                                ((ActivityExpressBinding) binding).layoutSenderInfo.setVisibility(View.VISIBLE);
                                ((ActivityExpressBinding) binding).layoutSenderEmpty.setVisibility(View.GONE);
                                ((ActivityExpressBinding) binding).tvSenderName.setText(sources.get(i).Name + " " + sources.get(i).Mobile);
                                fromAddress = sources.get(i);
                                fromProvinceId = sources.get(i).ProvinceId;
                                ((ActivityExpressBinding) binding).tvSenderAddress.setText(sources.get(i).Province != null && sources.get(i).Province + sources.get(i).City != null && sources.get(i).City + sources.get(i).District != null && sources.get(i).District + sources.get(i).Address != null ? sources.get(i).Address : "");
                                // Stops at the first default, so a later address also marked
                                // default is ignored.
                                break;
                            }
                        }
                    }

                }
            }

            @Override
            public void onError(int code, String errorMsg) {

            }
        }, activity, isShowLoading, isShowLoading));
    }


    /**
     * Registers for EventBus so chooseDiscount receives coupon picks; onDestroy unregisters. It
     * also caps the remark at 50 characters, sets up the inflater and repository, loads the slide
     * animations for the fee panel, and requests user info.
     */
    public void setupViews() {
        EventBus.getDefault().register(this);

        //设置物理删除线。
        ((ActivityExpressBinding) binding).tvDiscountPrice.getPaint().setFlags(((ActivityExpressBinding) binding).tvDiscountPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        ((ActivityExpressBinding) binding).etRemark.setFilters(new InputFilter[]{new LengthFilter(50, this)});
        inflater = LayoutInflater.from(this);
        expressRepo = new OrderApi();
        refreshAddressHint();


        slideInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_in);
        slideOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_out);
        ((SendInfoViewModel) viewModel).loadUserInfo();
        // Uses the cached UserInfo idCard so a verified user sees the verified layout before
        // loadUserInfo returns.
        if (!TextUtils.isEmpty(UserInfo.get().idCard)) {
            hasIdCard = true;
            ((ActivityExpressBinding) binding).llShowAuth.setVisibility(View.GONE);
            ((ActivityExpressBinding) binding).layoutAuthed.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Checks run in a fixed order and stop at the first failure: sender name, sender address,
     * receiver, goods text, agreement checkbox, goods type and weight, the
     * DiscountViewModel2.count check, then identity. Identity comes last, so the verification
     * dialog appears only when everything else is filled.
     */
    private void submitOrder() {
        if (TextUtils.isEmpty(((ActivityExpressBinding) binding).tvSenderName.getText().toString())) {
            ToastUtils.showShort("请填写寄件人信息");
            return;
        }
        if (TextUtils.isEmpty(((ActivityExpressBinding) binding).tvSenderAddress.getText().toString())) {
            ToastUtils.showShort("请填写寄件人信息");
            return;
        }
        if (toAddress == null) {
            ToastUtils.showShort("请填写收件人信息");
            return;
        }
        if (((ActivityExpressBinding) binding).tvGoods.getText().toString().equals("")) {
            ToastUtils.showShort("");
            return;
        }
        if (!((ActivityExpressBinding) binding).cbAgreement.isChecked()) {
            ToastUtils.showShort("");
            return;
        }
        if (!canSubmit()) {
            ToastUtils.showShort("");
            return;
        }
        if (DiscountViewModel2.count != 0) {
            ToastUtils.showShort("");
            return;
        }
        if (!hasIdCard) {
            showAuthDialog();
            return;
        }
        SumbitOrder sumbitOrder = new SumbitOrder();
        // An address without an AddressId is sent as a full entity (address, district, mobile,
        // name); one with an id is sent by id only. The sender block below follows the same rule.
        if (TextUtils.isEmpty(toAddress.AddressId)) {
            ToAddressEntity toAddressEntity = new ToAddressEntity();
            toAddressEntity.setAddress(toAddress.Address);
            toAddressEntity.setDistrictId(toAddress.DistrictId);
            toAddressEntity.setMobile(toAddress.Mobile);
            toAddressEntity.setName(toAddress.Name);
            sumbitOrder.setToAddress(toAddressEntity);
        } else {
            sumbitOrder.ToAddressId = toAddress.AddressId;
        }
        sumbitOrder.setGoodsType(goodsType);
        sumbitOrder.setRemark(((ActivityExpressBinding) binding).etRemark.getText().toString());
        sumbitOrder.setWeight(String.valueOf(weight));
        // The fee sent is orderFee, the value parsed from the quote's ResultValue, not the
        // coupon-reduced discountedFee.
        sumbitOrder.setFee(String.valueOf(orderFee));
        if (TextUtils.isEmpty(fromAddress.AddressId)) {
            FromAddressEntity fromAddressEntity = new FromAddressEntity();
            fromAddressEntity.setAddress(fromAddress.Address);
            fromAddressEntity.setDistrictId(fromAddress.DistrictId);
            fromAddressEntity.setMobile(fromAddress.Mobile);
            fromAddressEntity.setName(fromAddress.Name);
            sumbitOrder.setFromAddress(fromAddressEntity);
        } else {
            sumbitOrder.AddressId = fromAddress.AddressId;
        }
        // Every submit attempt gets a fresh UUID guid.
        sumbitOrder.setGuid(UUIDTool.getUUID());


        sumbitOrder.setAssId(assId);
        // Only a CouponType 2 coupon is attached, and only when orderFee reaches its FullMoney
        // threshold; for example, FullMoney 15 with orderFee 20 attaches it, while orderFee 10
        // does not.
        if (discount != null && discount.CouponType == 2) {
            if (orderFee >= discount.FullMoney) {
                sumbitOrder.MycouponId = discount.Id;
            }
        }
        Log.i("info", "order--------->" + new Gson().toJson(sumbitOrder));
        submitOrderRequest(sumbitOrder);

    }

    /**
     * expressRepo is non-null only after setupViews or loadDefaultAddress has run, so the address
     * refresh and user-info reload are skipped until then. User info is reloaded only while
     * userInfo is still null.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (expressRepo != null) {
            refreshAddressHint();

            if (userInfo == null) {
                ((SendInfoViewModel) viewModel).loadUserInfo();
            }
        }
        // Hides the verify prompt after returning from verification once the shared UserInfo
        // carries an idCard; layoutAuthed is not shown here.
        if (!TextUtils.isEmpty(UserInfo.get().idCard)) {
            ((ActivityExpressBinding) binding).llShowAuth.setVisibility(View.GONE);
        }
    }

    /**
     * The dialog's button opens identity verification and dismisses the dialog; the order is not
     * resubmitted, so the user has to press submit again.
     */
    private void showAuthDialog() {
        Dialog dialog = new Dialog(this);
        View dialogView = inflater.inflate(R.layout.dialog_auth_send, null, false);
        TextView operation = dialogView.findViewById(R.id.send_toauth);
        operation.setOnClickListener(v -> {
            Intent intent = new Intent(this, VerifiedAuthActivity.class);
            startActivity(intent);
            dialog.dismiss();
        });
        dialog.setContentView(dialogView);
        dialog.show();
    }


    /**
     * Both address rows open AddressManageAc with request code 20000 and pass the current address;
     * the type extra (4 for sender, 3 for receiver) comes back in onActivityResult to tell which
     * address was picked.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.sendnoalllayout: {
                Intent intent = new Intent(this, AddressManageAc.class);
                intent.putExtra("type", 4);
                intent.putExtra("address", fromAddress);
                startActivityForResult(intent, 20000);
            }
            break;
            case R.id.getLayoutget: {
                Intent intent = new Intent(this, AddressManageAc.class);
                intent.putExtra("type", 3);
                intent.putExtra("address", toAddress);
                startActivityForResult(intent, 20000);
            }
            break;
            case R.id.ll_showauth: {
                Intent intent = new Intent(this, VerifiedAuthActivity.class);
                startActivity(intent);
            }
            break;
            case R.id.btnshowtips: {
                showTipsDialog();
            }
            break;
        }
    }

    /**
     * Shows the tips layout; its button only dismisses the dialog.
     */
    private void showTipsDialog() {
        Dialog dialog = new Dialog(this);
        View dialogView = inflater.inflate(R.layout.dialog_tips_send, null, false);
        TextView operation = dialogView.findViewById(R.id.send_toauth);
        operation.setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.setContentView(dialogView);
        dialog.show();
    }

    /**
     * Requests a fee and switches the empty-receiver placeholder depending on whether a receiver
     * is set.
     */
    private void refreshAddressHint() {
        requestFee();
        if (toAddress != null) {
            requestFee();
            ((ActivityExpressBinding) binding).layoutReceiverEmpty.setVisibility(View.GONE);
        } else {
            ((ActivityExpressBinding) binding).layoutReceiverEmpty.setVisibility(View.VISIBLE);
        }

    }


    /**
     * The dialog starts from the current goods type and weight. Its callback stores both and
     * clears the coupon, because the coupon was checked against the old price, then requests a new
     * quote.
     */
    private void showWeightDialog() {
        new XPopup.Builder(this)
                .a(false)
                .asCustom(new ZhongLiangDialog(this, (goodsType, weight) -> {
                    this.goodsType = goodsType;
                    this.weight = weight;

                    ((ActivityExpressBinding) binding).tvGoods.setText(this.goodsType + " " + this.weight + "");
                    discount = null;
                    requestFee();
                }, this.goodsType, weight))
                .h();
    }


    /**
     * 根据重量及所选优惠卷刷新价格
     */
    private void refreshPrice() {
        // Both fees are reset on every call, so a quote whose ResultValue is empty shows 0 rather
        // than the previous price. orderFee is the server's total; discountedFee starts equal to
        // it and is then reduced by any coupon.
        discountedFee = 0;
        orderFee = 0;
        ((ActivityExpressBinding) binding).tvWeightTip.setText(weight + " 公斤内物品预估");
        if (feeInfo != null) {
            ((ActivityExpressBinding) binding).tvOriginalPrice.setText("" + StringUtil.digitCash(feeInfo.getData().TotalOriFee));
            if (!TextUtils.isEmpty(feeInfo.getResultValue())) {
                orderFee = Double.parseDouble(feeInfo.getResultValue());
                discountedFee = orderFee;
                ((ActivityExpressBinding) binding).tvTotalPrice.setText(StringUtil.digitCash(orderFee));
            }
            ((ActivityExpressBinding) binding).tvDiscountPrice.setText("" + StringUtil.digitCash(discountedFee));
            if (toAddress != null) {
                ((ActivityExpressBinding) binding).tvRoute.setText(fromAddress.City + "-" + toAddress.City);
            }
            ((ActivityExpressBinding) binding).tvFeeRule.setText((feeInfo.getData().Fee)  + "" + feeInfo.getData().AddFee  + "");
            ((ActivityExpressBinding) binding).tvDiscountPrice.setVisibility(View.GONE);
            if (discount != null) {
                // Percentage coupon: with orderFee 20 and Discount 80, the label shows -4.0 and
                // discountedFee becomes 20 × 80 / 100 = 16.
                if (discount.CouponType == 1) {
                    ((ActivityExpressBinding) binding).tvCoupon.setText("-" + discountedFee * (100 - discount.Discount) / 100);
                    discountedFee = discountedFee * discount.Discount / 100;
                    ((ActivityExpressBinding) binding).tvCoupon.setTextColor(com.blankj.utilcode.util.ColorUtils.getColor(R.color.light_red));
                    ((ActivityExpressBinding) binding).tvDiscountPrice.setVisibility(View.VISIBLE);
                } else {
                    // Threshold coupon, covering any CouponType other than 1: with FullMoney 15
                    // and MinusMoney 3, a fee of 20 becomes 17, while a fee of 10 shows no
                    // deduction and stays 10.
                    if (discountedFee >= discount.FullMoney) {
                        ((ActivityExpressBinding) binding).tvCoupon.setText("-" + discount.MinusMoney);
                        ((ActivityExpressBinding) binding).tvCoupon.setTextColor(com.blankj.utilcode.util.ColorUtils.getColor(R.color.light_red));
                        discountedFee = discountedFee - discount.MinusMoney;
                        ((ActivityExpressBinding) binding).tvDiscountPrice.setVisibility(View.VISIBLE);
                    } else {
                        ((ActivityExpressBinding) binding).tvCoupon.setText("");
                        ((ActivityExpressBinding) binding).tvCoupon.setTextColor(Color.parseColor(""));
                    }
                }
                ((ActivityExpressBinding) binding).tvTotalPrice.setText(StringUtil.digitCash(discountedFee));
            } else {
                ((ActivityExpressBinding) binding).tvCoupon.setText("");
                ((ActivityExpressBinding) binding).tvCoupon.setTextColor(Color.parseColor(""));
            }
        } else {
            ((ActivityExpressBinding) binding).tvTotalPrice.setText("0.00");
            ((ActivityExpressBinding) binding).tvDiscountPrice.setText("");
        }
    }

    /**
     * A quote is requested only when user info, a receiver and a nonzero weight are all present;
     * otherwise nothing happens and the old feeInfo stays. The result comes back through the
     * sendInfo observer.
     */
    private void requestFee() {
        if (userInfo != null&& toAddress != null && weight != 0) {
            ((SendInfoViewModel) viewModel).loadSendInfo(toProvinceId, fromProvinceId, weight);
        }
    }

    /**
     * True only when a goods type has been chosen and weight is nonzero.
     */
    private boolean canSubmit() {
        return !TextUtils.isEmpty(goodsType) && weight != 0;
    }

    /**
     * 提交
     */
    private void submitOrderRequest(SumbitOrder sumbitOrder) {
        // On success, the returned ResultValue becomes orderNo for payment and the coupon is
        // cleared. A failed status or a network error only shows a toast.
        expressRepo.submitOrder(sumbitOrder, new ProgressSubscriber<ResultObBean>(new ApiCallback() {
            @Override
            public void onNext(Object o) {
                handleSubmitResult((ResultObBean) o);
            }

            private void handleSubmitResult(ResultObBean resultBean) {

                com.e.a.a_2.a((Object) new Gson().toJson(resultBean));
                if (resultBean.getStatus()) {
                    orderNo = resultBean.getResultValue();
                    discount = null;
                    payTypePopup.h();
                } else {
                    ToastUtils.showShort(resultBean.getStatusMessage());
                }
            }


            @Override
            public void onError(int code, String defaultMsg) {
                ToastUtils.showShort(defaultMsg);
            }
        }, this));
    }


    /**
     * Built once in bindClickListeners, and used after a successful submit.
     */
    private BasePopupView payTypePopup;

    /**
     * Rebuilds the fee breakdown each time the panel opens. It has a base row at Fee, and for
     * weight over 1 an extra row at AddFee with number = weight − 1; for example, weight 3 gives
     * one AddFee row with number 2. A coupon adds a negative row.
     */
    private void buildSendList() {
        List<SendOrder> list = new ArrayList<>();
        double fee = feeInfo.getData().Fee;
        list.add(new SendOrder("", "", fee));
        if (weight > 1) {
            double addFee = feeInfo.getData().AddFee;
            SendOrder sendOrder = new SendOrder("", "超出1公斤部分", addFee);
            sendOrder.number = weight - 1;
            list.add(sendOrder);
        }
        if (discount != null) {
            if (discount.CouponType == 1) {
                list.add(new SendOrder("", "仅限在线支付抵扣", -orderFee * (100 - discount.Discount) / 100.0));
            } else {
                // The threshold coupon row is added only when orderFee is strictly greater than
                // FullMoney.
                if (orderFee > discount.FullMoney) {
                    list.add(new SendOrder("", "仅限在线支付抵扣", -discount.MinusMoney));
                }
            }
        }


        sendOrderAdapter = new SendOrderAdapter(list);
        ((ActivityExpressBinding) binding).rvFeeDetail.setAdapter(sendOrderAdapter);

        ((ActivityExpressBinding) binding).tvWeight.setText(String.valueOf(weight));
        ((ActivityExpressBinding) binding).ivMinus.setOnClickListener(v -> {
            // Weight cannot drop below 1. The extra-weight row's count goes down with it, and the
            // row is removed when weight reaches 1.
            if (weight > 1) {
                weight--;
                ((ActivityExpressBinding) binding).tvGoods.setText(goodsType + " " + weight + "");
                int index = findExtraIndex(sendOrderAdapter.getData());
                if (weight > 1) {
                    if (index != -1) {
                        sendOrderAdapter.getItem(index).number--;
                        sendOrderAdapter.notifyItemChanged(index);
                    }
                } else {
                    if (index != -1) {
                        sendOrderAdapter.remove(index);
                    }
                }
                ((ActivityExpressBinding) binding).tvWeight.setText(String.valueOf(weight));


                // Prices are recomputed from the old feeInfo straight away; the request below then
                // fetches a quote for the new weight, which reprices again when it arrives.
                refreshPrice();
                if (discount != null) {
                    int extraIndex = findExtraIndexAlt(sendOrderAdapter.getData());
                    if (extraIndex != -1) {
                        if (discount.CouponType == 2) {
                            if (orderFee < discount.FullMoney) {
                                sendOrderAdapter.remove(extraIndex);
                            }
                        } else {
                            com.e.a.a_2.a((Object) "");
                            sendOrderAdapter.getItem(extraIndex).price = -orderFee * (100 - discount.Discount) / 100.0;
                            sendOrderAdapter.notifyItemChanged(extraIndex);
                        }
                    }
                }
                // Same conditions as requestFee.
                if (userInfo != null  &&  toAddress != null && weight != 0) {
                    ((SendInfoViewModel) viewModel).loadSendInfo(toProvinceId, fromProvinceId, weight);
                }
            }
        });
        ((ActivityExpressBinding) binding).ivPlus.setOnClickListener(v -> {
            // If the extra-weight row is missing, it is inserted at position 1, directly after the
            // base row; otherwise its count goes up by one.
            weight++;
            ((ActivityExpressBinding) binding).tvGoods.setText(goodsType + " " + weight + "");
            int index = findExtraIndex(sendOrderAdapter.getData());
            if (index == -1) {
                sendOrderAdapter.addData(1, new SendOrder("", "超出1公斤部分", feeInfo.getData().AddFee));
            } else {
                sendOrderAdapter.getItem(index).number = sendOrderAdapter.getItem(index).number + 1;
                sendOrderAdapter.notifyItemChanged(index);
            }
            ((ActivityExpressBinding) binding).tvWeight.setText(String.valueOf(weight));
            // The coupon row is adjusted only when it is not already in the list; for a threshold
            // coupon, it is added once orderFee meets FullMoney.
            if (discount != null) {

                int extraIndex = findExtraIndexAlt(sendOrderAdapter.getData());
                if (extraIndex == -1) {
                    if (discount.CouponType == 2) {
                        if (orderFee >= discount.FullMoney) {
                            sendOrderAdapter.addData(new SendOrder("", "仅限在线支付抵扣", -discount.MinusMoney));
                        }
                    } else {
                        sendOrderAdapter.getItem(extraIndex).price = -orderFee * (100 - discount.Discount) / 100.0;
                        sendOrderAdapter.notifyItemChanged(extraIndex);
                    }
                }
            }
            if (userInfo != null  &&  toAddress != null && weight != 0) {
                ((SendInfoViewModel) viewModel).loadSendInfo(toProvinceId, fromProvinceId, weight);
            }
        });

        ((ActivityExpressBinding) binding).ivCloseDetail.setOnClickListener(v -> {
            toggleSendList(false);
        });
    }


    protected Animation slideInAnim;

    protected Animation slideOutAnim;

    /**
     * Opening does nothing until a fee quote exists, because buildSendList reads feeInfo. Closing
     * starts the slide-out animation and hides the panel.
     */
    private void toggleSendList(boolean isOpen) {
        if (isOpen) {
            if (feeInfo != null) {
                buildSendList();
                ((ActivityExpressBinding) binding).layoutFeeDetail.setVisibility(View.VISIBLE);
                ((ActivityExpressBinding) binding).layoutFeeDetail.startAnimation(slideInAnim);
            }
        } else {
            ((ActivityExpressBinding) binding).layoutFeeDetail.startAnimation(slideOutAnim);
            ((ActivityExpressBinding) binding).layoutFeeDetail.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the index of the first row whose title equals the matched literal, or -1 for a null
     * or empty list or when no row matches.
     */
    private int findExtraIndex(List<SendOrder> data) {
        if (CollectionUtils.isNotEmpty(data)) {
            for (int i = 0; i < data.size(); i++) {
                if ("".equals(data.get(i).title)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Returns the index of the first row whose title equals its literal, or -1 when the list is
     * null or empty or no row matches; the plus and minus handlers use it to find the coupon row.
     */
    private int findExtraIndexAlt(List<SendOrder> data) {
        if (CollectionUtils.isNotEmpty(data)) {
            for (int i = 0; i < data.size(); i++) {
                if ("".equals(data.get(i).title)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Receives the chosen coupon on the main thread and reprices. Without a goods type and weight,
     * the coupon label is reset first, but the coupon is still stored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chooseDiscount(DiscountInfo event) {
        discount = event;
        if (!canSubmit()) {
            ((ActivityExpressBinding) binding).tvCoupon.setText("");
            ((ActivityExpressBinding) binding).tvCoupon.setTextColor(Color.parseColor(""));
        }
        refreshPrice();
    }

    /**
     * Unregisters the EventBus subscription made in setupViews.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_express;
    }

    /**
     * viewModel is created in bindViewModel instead of here.
     */
    @Override
    protected SendInfoViewModel createViewModel() {
        return null;
    }

    /**
     * Assigned in setupViews or lazily in loadDefaultAddress; submitOrderRequest and requestPay
     * use it without a null check.
     */
    private OrderApi expressRepo;

    private LayoutInflater inflater;

    /**
     * Asks the server to prepare payment for orderNo. Pay type 0 passes the returned ResultValue
     * string to payVM.pay. Any other type builds a WeChat PayReq from the returned sign fields and
     * passes that instead.
     */
    private void requestPay(String orderNo, int payType) {
        expressRepo.payOrder(orderNo, payType + "", new ProgressSubscriber<ResultObBean<ReChargeSignBean>>(new ApiCallback() {
            @Override
            public void onNext(Object o) {
                handlePayResult((ResultObBean<ReChargeSignBean>) o);
            }

            private void handlePayResult(ResultObBean<ReChargeSignBean> resultObBean) {
                if (resultObBean.getStatus()) {
                    if (payType == 0) {
                        payVM.pay(ExpressActivity.this, payType, resultObBean.getResultValue(), null);
                    } else {
                        ReChargeSignBean reChargeSignBean = resultObBean.getData();
                        PayReq req = new PayReq();//req实体类
                        req.appId = reChargeSignBean.getAppid();
                        req.partnerId = reChargeSignBean.getMch_id();
                        req.prepayId = reChargeSignBean.getPrepay_id();
                        // Fixed package value expected by the WeChat Pay SDK for app payments.
                        req.packageValue = "Sign=WXPay";
                        req.nonceStr = reChargeSignBean.getNonce_str();
                        req.timeStamp = reChargeSignBean.getTimestamp();
                        req.sign = reChargeSignBean.getSign();
                        payVM.pay(ExpressActivity.this, payType, null, req);
                    }
                } else {
                    ToastUtils.showShort(resultObBean.getStatusMessage());
                }
            }

            @Override
            public void onError(int code, String defaultMsg) {
                ToastUtils.showShort(defaultMsg);
            }
        }, this));
    }

    /**
     * Handles only request code 20000 returning result code 20000; the type extra tells which
     * address was picked.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 20000 && resultCode == 20000) {
            // Receiver picked: it is shown and a quote is requested, and a null address brings
            // back the empty placeholder. requestFee runs before toProvinceId is updated from the
            // new address.
            if (data.getIntExtra("type", 0) == 3) {
                toAddress = (AddressModel) data.getSerializableExtra("address");
                if (toAddress != null) {
                    requestFee();
                    toProvinceId = toAddress.ProvinceId;
                    ((ActivityExpressBinding) binding).tvReceiverName.setText(toAddress.Name + " " + toAddress.Mobile);
                    ((ActivityExpressBinding) binding).tvReceiverAddress.setText(toAddress.Province + toAddress.City + toAddress.District + toAddress.Address);
                    ((ActivityExpressBinding) binding).layoutReceiverEmpty.setVisibility(View.GONE);
                } else {
                    ((ActivityExpressBinding) binding).layoutReceiverEmpty.setVisibility(View.VISIBLE);
                }

            } else if (data.getIntExtra("type", 0) == 4) {
                // Sender picked: stores the address and its province id, requests a quote, and
                // shows the sender block.
                fromAddress = (AddressModel) data.getSerializableExtra("address");
                fromProvinceId = fromAddress.ProvinceId;
                requestFee();
                ((ActivityExpressBinding) binding).layoutSenderInfo.setVisibility(View.VISIBLE);
                ((ActivityExpressBinding) binding).layoutSenderEmpty.setVisibility(View.GONE);
                ((ActivityExpressBinding) binding).tvSenderName.setText(fromAddress.Name + " " + fromAddress.Mobile);
                ((ActivityExpressBinding) binding).tvSenderAddress.setText(fromAddress.Province + fromAddress.City + fromAddress.District + fromAddress.Address);
            }
        }
    }

    private DiscountViewModel2 stateVM;

    /**
     * Sets up the click handlers. Goods selection requires a sender, and coupon selection requires
     * sender, receiver and goods. The coupon screen receives orderFee as "price".
     */
    public void bindClickListeners() {
        ((ActivityExpressBinding) binding).tvGoods.setOnClickListener(v -> {
            // The weight dialog opens only after a sender name and address are shown.
            if (TextUtils.isEmpty(((ActivityExpressBinding) binding).tvSenderName.getText().toString())) {
                ToastUtils.showShort("请填写寄件人信息");
                return;
            }
            if (TextUtils.isEmpty(((ActivityExpressBinding) binding).tvSenderAddress.getText().toString())) {
                ToastUtils.showShort("请填写寄件人信息");
                return;
            }
            showWeightDialog();
        });
        ((ActivityExpressBinding) binding).btnSubmit.setOnClickListener(v -> {
            submitOrder();
        });
        ((ActivityExpressBinding) binding).tvProtocol.setOnClickListener(v -> {
            ProtocolRegisterAc.launch(ExpressActivity.this, 1);
        });
        ((ActivityExpressBinding) binding).tvFeeDetail.setOnClickListener(v -> toggleSendList(true));
        ((ActivityExpressBinding) binding).tvCoupon.setOnClickListener(v -> {
            if (TextUtils.isEmpty(((ActivityExpressBinding) binding).tvSenderName.getText().toString())) {
                ToastUtils.showShort("请填写寄件人信息");
                return;
            }
            if (TextUtils.isEmpty(((ActivityExpressBinding) binding).tvReceiverName.getText().toString())) {
                ToastUtils.showShort("请填写收件人信息");
                return;
            }
            if (((ActivityExpressBinding) binding).tvGoods.getText().toString().equals("")) {
                ToastUtils.showShort("");
                return;
            }
            Bundle bundle = new Bundle();
            // Passes the undiscounted orderFee; it is 0 until a quote has been priced.
            bundle.putDouble("price", orderFee);
            startTargetActivityWithBundle(MineDiscountAc.class, bundle);
        });
        ((ActivityExpressBinding) binding).layoutFeeDetail.setOnClickListener(v -> {

        });


        // The pay-type dialog reports the chosen type; type 2 starts no payment request, and every
        // other type calls requestPay with the stored orderNo.
        payTypePopup =new XPopup.Builder(this).asCustom(new PayTypeDialog(this, payType -> {
            if (payType != 2) {
                requestPay(orderNo, payType);
            }
        }));


        ((ActivityExpressBinding) binding).ivCouponTip.setOnClickListener(v -> ToastUtils.showShort("优惠券，可抵现金~"));
    }
}
