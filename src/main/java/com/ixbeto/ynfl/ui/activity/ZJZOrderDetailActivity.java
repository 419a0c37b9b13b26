/*
 * Shows one ID-photo order and lets the user copy its id, cancel it or pay for it. initData reads
 * the order id and requests the order. The order callback then requests the product's size detail
 * once, and the size-detail callback fills the screen through refreshOrderView, so the screen is
 * drawn only once both order and sizeDetail are set. Paying has two steps:
 * IdentityOrderViewModel.payOrder returns signing data, and PayVM turns that into a payment whose
 * result code gives a toast and, on success, a reload of the order. A successful cancel, or
 * confirming the timeout dialog, sets a refresh flag on AppActivityManager and leaves the
 * activity.
 */
package com.ixbeto.ynfl.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.e.a.a_2;
import com.lxj.xpopup.a_2.a_3;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.adapter.OrderDetailAdapter;
import com.ixbeto.ynfl.base.activity.BaseVMActivity;
import com.ixbeto.ynfl.base.manager.AppActivityManager;
import com.ixbeto.ynfl.databinding.ActivityZJZOrderDetailBinding;
import com.ixbeto.ynfl.dialog.PayTypeDialog;
import com.ixbeto.ynfl.entity.IdentityOrder;
import com.ixbeto.ynfl.entity.IdentitySizeDetail;
import com.ixbeto.ynfl.entity.ReChargeSignBean;
import com.ixbeto.ynfl.mvvm.viewmodel.IdentityOrderViewModel;
import com.ixbeto.ynfl.mvvm.viewmodel.IdentityPhotoViewModel;
import com.ixbeto.ynfl.mvvm.viewmodel.PayVM;
import com.ixbeto.ynfl.utils.ClipboardUtils;
import com.ixbeto.ynfl.utils.DaojiUtils;
import com.ixbeto.ynfl.utils.DialogUtils;
import com.ixbeto.ynfl.utils.GlideLoader;
import com.ixbeto.ynfl.utils.TimerManger;

import java.text.ParseException;

public class ZJZOrderDetailActivity extends BaseVMActivity {
    private OrderDetailAdapter adapter;
    /**
     * Holds this activity from getLayoutId on, so lambdas and anonymous listeners can pass it as
     * the Context for dialogs, image loading and pay calls.
     */
    private ZJZOrderDetailActivity self;
    private String orderId;
    /**
     * Latest order from the identityOrder callback; it is null until the first successful load,
     * which is why the copy and pay buttons return early on null.
     */
    private IdentityOrder order;
    /**
     * Size detail for the order's product, fetched once. While it is null, each order reply
     * triggers a size-detail request; after that, order reloads redraw straight away.
     */
    private IdentitySizeDetail sizeDetail;
    private PayVM payViewModel;
    private IdentityPhotoViewModel orderViewModel;
    /**
     * Pay method chosen in the pay-type dialog. requestPay stores it before payOrder, so the
     * payResult callback can pick the signing path; 2 never gets here because requestPay drops it.
     */
    private int payType;

    @Override
    protected void initView(ViewDataBinding dataBinding) {
        observeLiveData((ActivityZJZOrderDetailBinding)dataBinding);
    }

    @Override
    protected ViewModel createViewModel() {
        // The casts of viewModel to IdentityOrderViewModel below rely on this being the model
        // returned here; PayVM and IdentityPhotoViewModel are kept in their own fields instead.
        return initViewModel();
    }

    @Override
    protected int getLayoutId() {
        self=this;
        return R.layout.activity_z_j_z_order_detail;
    }


    protected IdentityOrderViewModel initViewModel() {
        payViewModel = ViewModelProviders.of(this).get(PayVM.class);
        // PayVM is also registered as a lifecycle observer of this activity, so it receives the
        // activity's lifecycle events as well as being scoped by ViewModelProviders.
        getLifecycle().addObserver(payViewModel);
        orderViewModel = ViewModelProviders.of(this).get(IdentityPhotoViewModel.class);
        return ViewModelProviders.of(this).get(IdentityOrderViewModel.class);
    }

    protected void observeLiveData(ActivityZJZOrderDetailBinding binding) {
        ((IdentityOrderViewModel)viewModel).payResult.a(this, resultObBean -> {
            if(resultObBean.getStatus()) {
                // For payType 0 the server's result value string goes to PayVM unchanged. Any
                // other type expects a ReChargeSignBean and copies its fields into a WeChat
                // PayReq, with the fixed package value the WeChat SDK uses.
                if(payType==0)
                    payViewModel.pay(self, payType,resultObBean.getResultValue(),null);
                else{
                    ReChargeSignBean signBean = (ReChargeSignBean) resultObBean.getData();
                    PayReq req = new PayReq();
                    req.appId = signBean.getAppid();
                    req.partnerId = signBean.getMch_id();
                    req.prepayId = signBean.getPrepay_id();
                    req.packageValue = "Sign=WXPay";
                    req.nonceStr = signBean.getNonce_str();
                    req.timeStamp = signBean.getTimestamp();
                    req.sign = signBean.getSign();
                    payViewModel.pay(self, payType,null, req);
                }
            }else
                ToastUtils.showShort(resultObBean.getStatusMessage());
        });
        // PayVM reports a code: 1, 2 and 4 each show their own toast, and any other code is
        // ignored.
        payViewModel.payResult.a(this, integer -> {
            switch (integer){
                case 1:
                    ToastUtils.showShort("支付成功");
                    // On success the refresh flag becomes 0 and the order is reloaded. Since
                    // sizeDetail is already set by then, the reply redraws at once, and the unpaid
                    // controls hide if PayStatus is no longer 0.
                    AppActivityManager.getInstance().setRefreshFlag(0);
                    orderViewModel.loadIdentityOrder(this,orderId);
                    break;
                case 2:
                    ToastUtils.showShort("支付取消");
                    break;
                case 4:
                    ToastUtils.showShort("支付失败");
                    break;
            }
        });
        ((IdentityOrderViewModel)viewModel).rechargeResult.a(this, resultBean -> {
            // A successful cancel sets refresh flag 1 and closes the screen; a failure only shows
            // the server message.
            if(resultBean.getStatus()){
                AppActivityManager.getInstance().setRefreshFlag(1);
                exitActivity();
            }else {
                ToastUtils.showShort(resultBean.getStatusMessage());
            }
        });

        orderViewModel.identityOrder.a(this, orderResult -> {
            if(orderResult.getStatus()) {
                order = (IdentityOrder) orderResult.getData();
                // On the first reply sizeDetail is still null, so the size detail for
                // order.ProductId is requested and the screen is drawn from that callback; later
                // replies draw directly.
                if(sizeDetail!=null){
                    refreshOrderView();
                }else{
                    orderViewModel.loadIdentitySizeDetail(this,order.ProductId);
                }
            }else {
                ToastUtils.showShort(orderResult.getStatusMessage());
            }
        });

        orderViewModel.identitySizeDetail.a(this, sizeResult -> {
            if(sizeResult.getStatus()) {
                sizeDetail = (IdentitySizeDetail) sizeResult.getData();
                refreshOrderView();
            }else {
                ToastUtils.showShort(sizeResult.getStatusMessage());
            }
        });
    }

    @Override
    protected void initData() {
        ((ActivityZJZOrderDetailBinding)binding).titleBar.titleText.setText("订单详情");
        Bundle bundle = getIntent().getExtras();
        // The starting intent must carry extras with an "Id" string, or the order request goes out
        // with no id.
        orderId = bundle.getString("Id");

        // The adapter starts empty; refreshOrderView fills it through setNewData.
        adapter =new OrderDetailAdapter(null);
        ((ActivityZJZOrderDetailBinding)binding).recyclerView.setAdapter(adapter);

        orderViewModel.loadIdentityOrder(this,orderId);
    }

    @Override
    protected void initListeners() {
        ((ActivityZJZOrderDetailBinding)binding).titleBar.toolbar.setNavigationOnClickListener(v -> exitActivity());

        ((ActivityZJZOrderDetailBinding)binding).contactService.setOnClickListener(v -> DialogUtils.telDialog(self, "客服电话", "4000000000"));

        ((ActivityZJZOrderDetailBinding)binding).copyOrderId.setOnClickListener(v -> {
            // Copying is ignored until an order has loaded.
            if(order==null) return;
            ClipboardUtils.copyText(order.Id);
            ToastUtils.showShort("复制成功！");
        });
        ((ActivityZJZOrderDetailBinding)binding).cancelOrder.setOnClickListener(v -> {
            showCancelDialog(self);
        });
        ((ActivityZJZOrderDetailBinding)binding).payNow.setOnClickListener(v -> {
            if(order==null) return;
            showPayTypeDialog(order.Id);
        });
        // Tapping an item shows that item's photo and print image in the large preview and marks
        // it selected, replacing the first item that refreshOrderView shows by default.
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            IdentityOrder.OrderList orderList = (IdentityOrder.OrderList) adapter.getItem(i);
            GlideLoader.loadZJZ(self, orderList.Image, ((ActivityZJZOrderDetailBinding)binding).photoImage);
            updatePrintImage(orderList);
            adapter.setSelectedPosition(i);
        });
    }

    private void refreshOrderView() {
        // Gradient colours from the size detail are copied onto every order item whose Color
        // equals a background Name. Items without a match keep their own StartColor and EndColor.
        // Nothing is copied unless both lists pass CollectionUtils.isNotEmpty.
        if(CollectionUtils.isNotEmpty(order.OrderList)&&CollectionUtils.isNotEmpty(sizeDetail.BackGroundColor)){
            for (IdentityOrder.OrderList list: order.OrderList) {
                for (IdentitySizeDetail.BackGroundColor color: sizeDetail.BackGroundColor) {
                    if(list.Color.equals(color.Name)){
                        list.EndColor=color.EndColor;
                        list.StartColor= color.StartColor;
                    }
                }
            }
        }

        // The first item drives the initial preview and print image, the same as tapping item 0
        // would.
        if(CollectionUtils.isNotEmpty(order.OrderList)){
            GlideLoader.loadZJZ(self,order.OrderList.get(0).Image, ((ActivityZJZOrderDetailBinding)binding).photoImage);
            updatePrintImage(order.OrderList.get(0));
            a_2.a((Object) order.OrderList.get(0).PrintImage);
        }

        adapter.setNewData(order.OrderList);

        // PayStatus 0 selects the unpaid layout: pay, cancel and the countdown are shown and
        // contact service is hidden. Any other value shows the completed text with the opposite
        // set of buttons.
        if(order.PayStatus==0){
            ((ActivityZJZOrderDetailBinding)binding).orderStatus.setText("未付款");
            ((ActivityZJZOrderDetailBinding)binding).orderStatus.setTextColor(Color.parseColor("#FF6262"));
            ((ActivityZJZOrderDetailBinding)binding).payNow.setVisibility(View.VISIBLE);
            ((ActivityZJZOrderDetailBinding)binding).cancelOrder.setVisibility(View.VISIBLE);
            ((ActivityZJZOrderDetailBinding)binding).contactService.setVisibility(View.GONE);
            ((ActivityZJZOrderDetailBinding)binding).countdownLayout.setVisibility(View.VISIBLE);

            a_2.a((Object) order.SaveDate);
            // The countdown starts only when SaveDate is non-empty. dateToStamp turns SaveDate
            // into a timestamp string that is parsed to a long. A ParseException is only logged,
            // leaving the countdown layout visible with no running timer.
            if(!TextUtils.isEmpty(order.SaveDate)){
                try {
                    //倒计时结束后弹出超时提示
                    DaojiUtils daoji = new DaojiUtils(((ActivityZJZOrderDetailBinding)binding).countdownText,Long.parseLong(DaojiUtils.dateToStamp(order.SaveDate)), new DaojiUtils.Liseter() {
                        @Override
                        public void onfinish() {
                            // Reads the order field when the timer ends, so if a payment reloaded
                            // the order as paid in the meantime, no timeout dialog appears.
                            if(order.PayStatus==0)
                                showTimeoutDialog(self);
                        }
                    },30);
                    TimerManger.getInstance().addTime(daoji);
                    daoji.strat3();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }else{
            ((ActivityZJZOrderDetailBinding)binding).countdownLayout.setVisibility(View.GONE);
            ((ActivityZJZOrderDetailBinding)binding).orderStatus.setText("已完成");
            ((ActivityZJZOrderDetailBinding)binding).orderStatus.setTextColor(Color.parseColor("#333333"));
            ((ActivityZJZOrderDetailBinding)binding).payNow.setVisibility(View.GONE);
            ((ActivityZJZOrderDetailBinding)binding).cancelOrder.setVisibility(View.GONE);
            ((ActivityZJZOrderDetailBinding)binding).contactService.setVisibility(View.VISIBLE);
        }

        ((ActivityZJZOrderDetailBinding)binding).productName.setText(order.ProductName);
        ((ActivityZJZOrderDetailBinding)binding).productSpec.setText(order.Sepc);
        ((ActivityZJZOrderDetailBinding)binding).productPrice.setText("￥"+order.Price);
        // Builds one line per non-zero surcharge. AddPriceClothes 10 and AddPriceBack 5 give two
        // lines joined by a newline; only AddPriceBack 5 gives a single line with no leading
        // newline; both 0 shows "无".
        StringBuffer message=new StringBuffer();
        if(order.AddPriceClothes!=0){
            message.append("换正装￥"+order.AddPriceClothes);
        }
        if(order.AddPriceBack!=0){
            if(TextUtils.isEmpty(message.toString())){
                message.append("多背景保存￥"+order.AddPriceBack);
            }else{
                message.append("\n多背景保存￥"+order.AddPriceBack);
            }
        }

        if(TextUtils.isEmpty(message.toString())){
            ((ActivityZJZOrderDetailBinding)binding).extraCharges.setText("无");
        }else{
            ((ActivityZJZOrderDetailBinding)binding).extraCharges.setText(message.toString());
        }

        ((ActivityZJZOrderDetailBinding)binding).totalMoney.setText("￥"+order.TotalMoney);
        ((ActivityZJZOrderDetailBinding)binding).orderIdText.setText(order.Id);
        ((ActivityZJZOrderDetailBinding)binding).createTime.setText(order.CreateOn);
    }

    //设置hint高清证件照状态
    private void updatePrintImage(IdentityOrder.OrderList orderList) {
        // When sizeDetail is known, the print label and image show only if IsPrint is 1 and the
        // item has a PrintImage. Without sizeDetail, a non-empty PrintImage alone is enough.
        if(sizeDetail!=null){
            if(sizeDetail.IsPrint==1){
                if(TextUtils.isEmpty(orderList.PrintImage)){
                    ((ActivityZJZOrderDetailBinding)binding).printLabel.setVisibility(View.GONE);
                    ((ActivityZJZOrderDetailBinding)binding).printImage.setVisibility(View.GONE);
                }else{
                    ((ActivityZJZOrderDetailBinding)binding).printLabel.setVisibility(View.VISIBLE);
                    ((ActivityZJZOrderDetailBinding)binding).printImage.setVisibility(View.VISIBLE);
                    GlideLoader.loadZJZ(self, orderList.PrintImage, ((ActivityZJZOrderDetailBinding)binding).printImage);
                }
            }else{
                ((ActivityZJZOrderDetailBinding)binding).printLabel.setVisibility(View.GONE);
                ((ActivityZJZOrderDetailBinding)binding).printImage.setVisibility(View.GONE);
            }
        }else {
            if (TextUtils.isEmpty(orderList.PrintImage)) {
                ((ActivityZJZOrderDetailBinding) binding).printLabel.setVisibility(View.GONE);
                ((ActivityZJZOrderDetailBinding) binding).printImage.setVisibility(View.GONE);
            } else {
                ((ActivityZJZOrderDetailBinding) binding).printLabel.setVisibility(View.VISIBLE);
                ((ActivityZJZOrderDetailBinding) binding).printImage.setVisibility(View.VISIBLE);
                GlideLoader.loadZJZ(self, orderList.PrintImage, ((ActivityZJZOrderDetailBinding) binding).printImage);
            }
        }
    }

    //取消订单弹窗
    private void showCancelDialog(Context context) {
        // Plain Dialog built from a custom layout. Cancel only closes it; confirm closes it and
        // calls queryRecharge with the current order id, whose reply arrives in the rechargeResult
        // callback.
        final Dialog dialog = new Dialog(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.dialog_canceel_zjz, null, false);
        TextView cancel = v.findViewById(R.id.cancel);
        TextView toure = v.findViewById(R.id.ture);

        cancel.setOnClickListener(v1 -> dialog.dismiss());
        toure.setOnClickListener(view -> {
            dialog.dismiss();
            ((IdentityOrderViewModel)viewModel).queryRecharge(this,order.Id);
        });
        dialog.setContentView(v);
        dialog.show();
    }

    //支付方式弹窗
    private void showPayTypeDialog(String orderId) {
        // PayTypeDialog hands back the chosen type as an Integer, which is unboxed and passed to
        // requestPay.
        new a_3(this).a(new PayTypeDialog(this, object -> {
            requestPay(orderId,((Integer)object).intValue());
        })).h();
    }

    private void requestPay(String orderId, int payType) {
        // Type 2 is dropped, so no request is sent and payType keeps its previous value.
        if (payType!=2){
            this.payType=payType;
            ((IdentityOrderViewModel)viewModel).payOrder(self,orderId,payType);
        }
    }

    private void showTimeoutDialog(Context context) {
        // Tapping outside cannot dismiss this dialog. Its only button sets refresh flag 1 and
        // leaves, just as a successful cancel does.
        final Dialog dialog = new Dialog(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.dialog_timeut, null, false);
        TextView toure = v.findViewById(R.id.ture);
        toure.setOnClickListener(v1 -> {
            dialog.dismiss();
            AppActivityManager.getInstance().setRefreshFlag(1);
            exitActivity();
        });
        dialog.setContentView(v);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    protected View getLoadTargetView() {
        return null;
    }
}
