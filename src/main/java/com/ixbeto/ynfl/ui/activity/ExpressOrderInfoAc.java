/*
 * Shows one express shipping order and lets the user copy its ids, pay, cancel or delete it.
 * initView reads the order id from the launching intent and calls loadOrderDetail. A successful
 * response is stored in shipExpress and handed to bindOrderInfo, which switches sections and
 * buttons on or off from the order's server-side flags. Each successful action (cancel, delete,
 * payment, countdown end) reloads the order without a progress dialog and posts an
 * OrderChangedEvent, so other screens listening on EventBus can refresh too. The countdown timer
 * is created during binding and stopped in onDestroy.
 */
package com.ixbeto.ynfl.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.ToastUtils;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.api.OrderApi;
import com.ixbeto.ynfl.api.UserApi;
import com.ixbeto.ynfl.base.activity.BaseActivityWithHeader;
import com.ixbeto.ynfl.databinding.ActivityExpressOrderDetailsBinding;
import com.ixbeto.ynfl.dialog.CancelReasonDialog;
import com.ixbeto.ynfl.dialog.PhoneDialog;
import com.ixbeto.ynfl.event.OrderChangedEvent;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.entity.ShipExpressBean;
import com.ixbeto.ynfl.utils.DaojiUtils;
import com.ixbeto.ynfl.utils.DialogUtils;
import com.ixbeto.ynfl.utils.PayExpressUtils;
import com.ixbeto.ynfl.utils.ToolUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * No ViewModel is used: createViewModel returns null, and the order state lives in the fields
 * below.
 */
public class ExpressOrderInfoAc extends BaseActivityWithHeader<ViewModel, ActivityExpressOrderDetailsBinding> implements View.OnClickListener {

    /**
     * Fetches the order detail; actionModel below sends the cancel and delete requests.
     */
    private UserApi orderDetailModel;
    private OrderApi actionModel;
    /**
     * Id from the intent extra "orderId", sent with every request this screen makes.
     */
    private String orderId;
    /**
     * Last successfully loaded order. It stays null until the first load succeeds and keeps its
     * old value when a reload fails, so the copy and phone handlers depend on a prior successful
     * load.
     */
    private ShipExpressBean shipExpress;
    /**
     * Set each time an order that allows payment is bound; stopped in onDestroy.
     */
    private DaojiUtils countdownTimer;

    @Override
    protected void bindViewModel(ActivityExpressOrderDetailsBinding binding, ViewModel viewModel) {
        setTitle("订单详情");
    }

    @Override
    protected void initView() {
        bindClickListeners();
        // Precondition: the intent must carry an extras bundle with "orderId". getExtras() returns
        // null when there are no extras, and this line then throws.
        orderId = getIntent().getExtras().getString("orderId");
        orderDetailModel = new UserApi();
        actionModel = new OrderApi();
        // true marks the first load; every later reload passes false.
        loadOrderDetail(true);
    }

    /**
     * The order-id and bill-code rows have their own handlers; the other four views go through the
     * view-id switch in onClick.
     */
    private void bindClickListeners() {
        binding.orderItemCancle.setOnClickListener(this);
        binding.tvOrderId.setOnClickListener(this::copyOrderId);
        binding.tvBillCode.setOnClickListener(this::onNavigationClick);
        binding.orderItemDelete.setOnClickListener(this);
        binding.orderItemPay.setOnClickListener(this);
        binding.orderItemTailPay.setOnClickListener(this);
    }

    /**
     * Copies the id of the loaded order rather than the orderId field; both normally hold the same
     * order.
     */
    private void copyOrderId(View v) {
        ToolUtils.copy(activity, shipExpress.Id);
        ToastUtils.showShort("复制成功");
    }

    /**
     * Copies the courier bill code. The row is only made visible when the order has a non-empty
     * BillCode.
     */
    private void onNavigationClick(View v) {
        ToolUtils.copy(activity, shipExpress.BillCode);
        ToastUtils.showShort("复制成功");
    }

    /**
     * The same flag is passed for both boolean options of ProgressSubscriber, so only the initial
     * call from initView uses true.
     */
    private void loadOrderDetail(boolean showProgress) {
        orderDetailModel.getExpressOrderDetail(orderId, new ProgressSubscriber<ResultObBean<ShipExpressBean>>(new ApiCallback() {
            @Override
            public void onNext(Object result) {
                // Unchecked cast; the callback is typed with Object, so it relies on the
                // subscriber's generic type matching the response.
                handleResult((ResultObBean<ShipExpressBean>) result);
            }

            public void handleResult(ResultObBean<ShipExpressBean> result) {
                if (result.getStatus()) {
                    shipExpress = result.getData();
                    bindOrderInfo(result.getData());
                } else {
                    ToastUtils.showShort(result.getStatusMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        }, activity, showProgress, showProgress));
    }

    /**
     * The flags use the rule that 0 hides a control and any other value shows it. The
     * cancel-reason and bill-code sections are only ever made visible here, so they stay whatever
     * the layout or an earlier bind left them when the field is empty.
     */
    private void bindOrderInfo(ShipExpressBean data) {
        if (!TextUtils.isEmpty(data.PickupCode)) {
            binding.layoutPickup.setVisibility(View.VISIBLE);
            // A pickup code without a courier phone means no courier is assigned yet: the phone
            // row is hidden and a waiting message replaces the courier name. The pickup code text
            // is only filled in the other branch.
            if (TextUtils.isEmpty(data.PickupMobile)) {
                binding.layoutPickupPhone.setVisibility(View.GONE);
                binding.tvPickupUser.setText("正在为您分配快递员，请耐心等待");
            } else {
                binding.layoutPickupPhone.setVisibility(View.VISIBLE);
                binding.tvPickupCode.setText(data.PickupCode);
                binding.tvPickupUser.setText(data.PickupUser);
            }
        } else {
            binding.layoutPickup.setVisibility(View.GONE);
        }

        // AllowCacnel is the field name as spelled in ShipExpressBean.
        if (data.AllowCacnel == 0) {
            binding.orderItemCancle.setVisibility(View.GONE);
        } else {
            binding.orderItemCancle.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(data.CancelReason)) {
            binding.layoutCancelReason.setVisibility(View.VISIBLE);
            binding.tvCancelReason.setText(data.CancelReason);
        }


        if (data.getAllowTailPay() == 0) {
            binding.orderItemTailPay.setVisibility(View.GONE);
        } else {
            binding.orderItemTailPay.setVisibility(View.VISIBLE);
        }

        // The pay button and the countdown take the place of the status hint; exactly one of the
        // countdown and the hint is visible.
        if (data.AllowPay == 0) {
            binding.orderItemPay.setVisibility(View.GONE);

            binding.tvCountdown.setVisibility(View.GONE);
            binding.tvStatusHint.setVisibility(View.VISIBLE);
        } else {
            binding.orderItemPay.setVisibility(View.VISIBLE);
            binding.tvStatusHint.setVisibility(View.GONE);
            binding.tvCountdown.setVisibility(View.VISIBLE);
            try {
                // dateToStamp turns the createOn text into a numeric string, which is parsed to a
                // long. When the date can't be parsed, the exception is only logged, leaving the
                // countdown visible but never started. The timer calls onCountdownFinished when it
                // ends.
                countdownTimer = new DaojiUtils(binding.tvCountdown, Long.valueOf(Long.parseLong(DaojiUtils.dateToStamp(data.getCreateOn()))), () -> onCountdownFinished());
                countdownTimer.strat2();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // Maps the status code to the hint text. Codes 2 and -1 share the same text, and any other
        // code leaves the previous text. The hint is only visible when payment is not allowed.
        switch (data.Status){
            case 1:
                binding.tvStatusHint.setText("快递员火速赶往您身边，请耐心等待");
                break;
            case 2:
                binding.tvStatusHint.setText("感谢使用");
                break;
            case -1:
                binding.tvStatusHint.setText("感谢使用");
                break;
            case 0:
                binding.tvStatusHint.setText("正在寻找快递员接单，请耐心等待");
                break;
        }

        if (data.AllowDelete == 0) {
            binding.orderItemDelete.setVisibility(View.GONE);
        } else {
            binding.orderItemDelete.setVisibility(View.VISIBLE);
        }
        binding.tvStatus.setText(data.getStatusDescription());
        binding.tvSenderName.setText(data.getUserName());
        binding.tvSenderMobile.setText(data.getUserMobile());
        binding.tvSenderAddress.setText(data.getUserAddress());
        binding.tvReceiverName.setText(data.getToName());
        binding.tvReceiverMobile.setText(data.getToMobile());
        binding.tvReceiverAddress.setText(data.getToAddress());
        binding.tvGoodsType.setText(data.getGoodsType());
        // The weight is shown with a "kg" suffix, and the fee below with a "¥" prefix, using the
        // raw field values.
        binding.tvWeight.setText(data.Weight + "kg");
        binding.tvRemark.setText(data.Remark);
        binding.tvOrderId.setText(data.getId());
        if (!TextUtils.isEmpty(data.BillCode)) {
            binding.layoutBillCode.setVisibility(View.VISIBLE);
            binding.tvBillCode.setText(data.getBillCode());
        }

        binding.tvFee.setText("¥" + data.Fee);

        binding.tvCreateTime.setText(data.getCreateOn());
    }

    /**
     * Posts the event first so list screens update, then reloads silently so this screen reflects
     * the state the server now reports.
     */
    private void onCountdownFinished() {
        EventBus.getDefault().post(new OrderChangedEvent());
        loadOrderDetail(false);
    }

    /**
     * Dispatches by view id. iv_phone also reads shipExpress, so it needs a loaded order.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.order_item_cancle:
                showCancelReasonDialog();
                break;
            case R.id.order_item_pay:
                // On success the screen reloads, the event is posted and PayStateActivity opens
                // with state "1" and type "2". On error the message is passed as both the state
                // and the type extra.
                PayExpressUtils.getInstance().payDialog(activity, orderId, new PayExpressUtils.POrderCallBack() {
                    @Override
                    public void onSuccess(String msg) {
                        loadOrderDetail(false);
                        EventBus.getDefault().post(new OrderChangedEvent());
                        startActivity(new Intent(activity, PayStateActivity.class).putExtra("state", "1").putExtra("type", "2"));
                    }

                    @Override
                    public void onError(String msg) {
                        startActivity(new Intent(activity, PayStateActivity.class).putExtra("state", msg).putExtra("type", msg));
                    }
                });
                break;
            case R.id.order_item_delete:
                // Deletion only runs after the user confirms this dialog.
                DialogUtils.getInstance().showCancleDialog(activity, "确认删除订单？", () -> deleteOrder());
                break;
            case R.id.iv_phone:
                // Nothing happens until a courier phone number is known; otherwise a bottom popup
                // with a PhoneDialog for that number opens.
                if (TextUtils.isEmpty(shipExpress.PickupMobile)) {
                    return;
                }
                new com.lxj.xpopup.a_2.a_3(activity).a(com.lxj.xpopup.b.c_2.TranslateFromBottom).a(new PhoneDialog(activity, shipExpress.PickupMobile)).h();
                break;
        }
    }

    /**
     * The five fixed reasons are shown in a dialog, and the chosen string is sent as the cancel
     * reason.
     */
    private void showCancelReasonDialog() {
        List<String> reasons = new ArrayList<>();
        reasons.add("计划有变，暂时不邮寄了");
        reasons.add("赶时间，更改为其他寄件方式");
        reasons.add("预约有信息误，需要修改");
        reasons.add("误发预约");
        reasons.add("其他原因");

        new com.lxj.xpopup.a_2.a_3(activity).a(false).a(new CancelReasonDialog(activity, reasons, this::cancelOrder)).h();
    }

    /**
     * On success the event is posted and the order reloads silently, so the cancel button follows
     * the new AllowCacnel flag. On failure only a toast is shown.
     */
    private void cancelOrder(String reason) {
        actionModel.cancelShipOrder(orderId, reason, new ProgressSubscriber<ResultObBean>(new ApiCallback() {
            @Override
            public void onNext(Object result) {
                handleResult((ResultObBean) result);
            }

            public void handleResult(ResultObBean result) {
                if (result.getStatus()) {
                    EventBus.getDefault().post(new OrderChangedEvent());
                    loadOrderDetail(false);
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

    /**
     * Same flow as cancelOrder, but the reload happens before the event is posted; the two steps
     * don't depend on each other.
     */
    private void deleteOrder() {
        actionModel.deleteShipOrder(orderId, new ProgressSubscriber<ResultObBean>(new ApiCallback() {
            @Override
            public void onNext(Object result) {
                handleResult((ResultObBean) result);
            }

            public void handleResult(ResultObBean result) {
                if (result.getStatus()) {
                    loadOrderDetail(false);
                    EventBus.getDefault().post(new OrderChangedEvent());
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
    protected int getLayoutId() {
        return R.layout.activity_express_order_details;
    }

    @Override
    protected ViewModel createViewModel() {
        return null;
    }

    /**
     * Stops the timer so its finish callback can't post events or reload after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (countdownTimer != null) {
            countdownTimer.stop();
        }
    }

}
