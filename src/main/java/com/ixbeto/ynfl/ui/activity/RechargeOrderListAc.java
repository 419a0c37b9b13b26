/*
 * Lists a brand's recharge orders page by page and lets the user pay for one through Alipay or
 * WeChat. ExchangeViewModel loads orders for brandCode and pageIndex, and the detailResult
 * observer fills RechargeDetailAdapter; pull-to-refresh resets pageIndex to 0 and load-more
 * advances it. The buy button opens PayTypeDialog, requestPay stores the chosen payType and asks
 * RechargeViewModel for a signature, and the signResult observer routes that signature by the
 * stored payType. Alipay reports back through payHandler on the main thread and WeChat through a
 * WePayEvent; success on either path opens RechargeSuccessfullyAc and finishes this screen.
 */
package com.ixbeto.ynfl.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.loadsir.callback.EmptyCallback;
import com.loadsir.callback.ErrorCallback;
import com.scwang.smartrefresh.layout.c.b_2;
import com.scwang.smartrefresh.layout.c.d_2;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.adapter.RechargeDetailAdapter;
import com.ixbeto.ynfl.base.activity.BaseVMActivity;
import com.ixbeto.ynfl.databinding.ActivityBlackCardExchangerOrderBinding;
import com.ixbeto.ynfl.dialog.PayTypeDialog;
import com.ixbeto.ynfl.entity.PayResult;
import com.ixbeto.ynfl.entity.ReChargeSignBean;
import com.ixbeto.ynfl.entity.WePayEvent;
import com.ixbeto.ynfl.mvvm.viewmodel.ExchangeViewModel;
import com.ixbeto.ynfl.mvvm.viewmodel.RechargeViewModel;
import com.ixbeto.ynfl.utils.CallPhoneDialog;
import com.ixbeto.ynfl.utils.DialogUtils;
import com.ixbeto.ynfl.utils.ToolUtils;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RechargeOrderListAc extends BaseVMActivity<ExchangeViewModel, ActivityBlackCardExchangerOrderBinding> {

    /**
     * Zero-based page of the last load request; for page 0 a non-empty result replaces the list,
     * and for later pages the result is appended.
     */
    private int pageIndex = 0;
    private String brandCode;
    private RechargeDetailAdapter orderAdapter;
    /**
     * Created directly in bindBinding rather than through ViewModelProviders, and used only for
     * the pay-sign request and its signResult.
     */
    private RechargeViewModel payViewModel;
    /**
     * Channel picked in the dialog, kept because the signResult observer runs later and reads it:
     * 0 means Alipay, and any other value that reaches it means WeChat.
     */
    private int payType;

    @Override
    protected int getLayoutId() {
        // self2 is the reference that the tip span's click handler uses to open the phone dialog.
        self2 = this;
        return R.layout.activity_black_card_exchanger_order;
    }

    @Override
    protected ExchangeViewModel createViewModel() {
        return ViewModelProviders.of(this).get(ExchangeViewModel.class);
    }

    @Override
    protected void bindBinding(ActivityBlackCardExchangerOrderBinding binding) {
        payViewModel = new RechargeViewModel();
        // Both refreshLayout calls run on every response before any branching. A false status, or
        // a null bean on page 0, passes ErrorCallback. A null bean on a later page steps pageIndex
        // back instead: if the request for page 3 returns null, pageIndex drops to 2, so the next
        // load-more asks for page 3 again.
        viewModel.detailResult.a(this, bean -> {
            com.e.a.a_2.a((Object) new Gson().toJson(bean));
            binding.refreshLayout.b();
            binding.refreshLayout.c();
            if (bean != null) {
                if (bean.getStatus()) {
                    // On the first page a non-empty list replaces the adapter data, and an empty
                    // one passes EmptyCallback.
                    if (pageIndex == 0) {
                        if (CollectionUtils.isNotEmpty(bean.getData())) {
                            loadService.a();
                            orderAdapter.setNewData(bean.getData());
                        } else {
                            loadService.a(EmptyCallback.class);
                            orderAdapter.addData(bean.getData());
                        }
                    } else {
                        orderAdapter.addData(bean.getData());
                    }
                } else {
                    loadService.a(ErrorCallback.class);
                    ToastUtils.showShort(bean.getStatusMessage());
                }
            } else {
                if (pageIndex == 0) {
                    loadService.a(ErrorCallback.class);
                } else {
                    pageIndex--;
                }
            }
        });
        // On success, payType 0 sends the result value string to Alipay, and otherwise getData()
        // is cast to ReChargeSignBean for WeChat; on failure the server message is toasted.
        payViewModel.signResult.a(this, bean -> {
            if (bean.getStatus()) {
                if (payType == 0) {
                    startAlipayPay(bean.getResultValue());
                } else {
                    startWeChatPay((ReChargeSignBean) bean.getData());
                }

            } else {
                ToastUtils.showShort(bean.getStatusMessage());
            }
        });
    }

    @Override
    protected void initData() {
        binding.includeTitle.tvTitle.setText("");
        // getExtras() returns null when the intent has no extras, so the starting intent must
        // carry BrandCode; every loadOrders call reuses this value.
        brandCode = getIntent().getExtras().getString("BrandCode");

        // Tip text whose clickable part opens the phone dialog and is drawn in light_blue without
        // an underline.
        SpanUtils.a(binding.tvTips)
                .a("")
                .a(Color.parseColor(""))
                .a("2、如对充值有疑问，请拨打客服热线：")
                .a(Color.parseColor("")).a("").a(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                DialogUtils.telDialog(self2, "", "");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ColorUtils.getColor(R.color.light_blue));
                ds.setUnderlineText(false);
            }
        })
                .c();

        // Starts with no data; rows arrive only through the detailResult observer.
        orderAdapter = new RechargeDetailAdapter(null);
        binding.recyclerView.setAdapter(orderAdapter);
        // Each child click looks up the order at the clicked position: tv_order copies its Id,
        // tv_contact_customer_service shows a CallPhoneDialog, and tv_go_buy starts payment for
        // that Id.
        orderAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_order:
                    ToolUtils.copy(self, orderAdapter.getData().get(position).Id);
                    ToastUtils.showShort("");
                    break;
                case R.id.tv_contact_customer_service:
                    CallPhoneDialog dialog = new CallPhoneDialog(self, "");
                    dialog.show();
                    dialog.setTitle("");
                    break;
                case R.id.tv_go_buy:
                    showPayTypeDialog(orderAdapter.getData().get(position).Id);//支付方式列表
                    break;
            }
        });
        viewModel.loadOrders(brandCode, pageIndex);
    }

    @Override
    protected View getLoadTargetView() {
        return binding.refreshLayout;
    }

    @Override
    protected void initListeners() {
        // Refresh restarts at page 0. Load-more advances pageIndex before it requests, and
        // detailResult undoes that step when the response is null.
        binding.refreshLayout.a((d_2) refreshLayout -> {
            pageIndex = 0;
            viewModel.loadOrders(brandCode, pageIndex);
        });
        binding.refreshLayout.a((b_2) refreshLayout -> {
            pageIndex++;
            viewModel.loadOrders(brandCode, pageIndex);
        });
        binding.includeTitle.toolbar.setNavigationOnClickListener((View v) -> {
            exitActivity();
        });
    }

    private void showPayTypeDialog(String RechargeOrderID) {
        // The dialog callback receives the chosen channel and passes it, together with the order
        // Id, to requestPay.
        PayTypeDialog dialog = new PayTypeDialog(this, payType -> {
            requestPay(RechargeOrderID, payType);
        });
        new com.lxj.xpopup.a_2.a_3(this)
                .a(false)
                .a(Boolean.FALSE)
                .b(Boolean.FALSE)
                .a(dialog)
                .h();
    }

    private void requestPay(String RechargeOrderID, int payType) {
        // payType 2 stops here: no sign is requested and the stored payType keeps its previous
        // value.
        if (payType == 2) {
            return;
        }
        // Stored before the request so that signResult picks the matching channel when the
        // response returns.
        this.payType = payType;
        //调用服务器支付接口
        payViewModel.requestPaySign(this.payType, RechargeOrderID);
    }

    //***********************微信支付***********************
    private RechargeOrderListAc self2;

    /**
     * Created for each WeChat payment in startWeChatPay and read by sendWeChatPayRequest on the
     * worker thread.
     */
    private IWXAPI wxApi;

    private void startWeChatPay(ReChargeSignBean bean) {
        // 将该app注册到微信
        wxApi = WXAPIFactory.createWXAPI(this, null);
        wxApi.registerApp("");
        // The request is sent from a new thread; the outcome comes back later as a WePayEvent to
        // payStateEventBus, not from this call.
        new Thread(() -> {
            sendWeChatPayRequest(bean);
        }).start();
    }

    private void sendWeChatPayRequest(ReChargeSignBean bean) {
        // Every field except packageValue comes from the server's sign result; packageValue is a
        // fixed constant.
        PayReq req = new PayReq();
        req.appId = bean.getAppid();
        req.partnerId = bean.getMch_id();
        req.prepayId = bean.getPrepay_id();
        req.packageValue = "Sign=WXPay";
        req.nonceStr = bean.getNonce_str();
        req.timeStamp = bean.getTimestamp();
        req.sign = bean.getSign();
        wxApi.sendReq(req);
    }

    //***********************微信支付***********************
    //***********************支付宝支付***********************

    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The handler is created as a field while the activity is constructed on the main
            // thread, so messages posted from the Alipay worker thread are handled on the main
            // thread. Only what == 1 is handled: status 9000 opens RechargeSuccessfullyAc and
            // finishes this screen, while 6001 and every other status each show a toast.
            if (msg.what == 1) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                String resultStatus = payResult.getResultStatus();
                if (TextUtils.equals(resultStatus, "9000")) {
                    openActivityAndFinish(RechargeSuccessfullyAc.class);
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    ToastUtils.showShort("");
                } else {
                    ToastUtils.showShort("");
                }
            }
        }
    };

    private void startAlipayPay(String payType) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread; the parameter named
        // payType carries the signed result value string from signResult.
        new Thread(() -> {
            payWithAlipay(payType);
        }).start();
    }

    private void payWithAlipay(String paymentInfo) {
        PayTask payTask = new PayTask(this);
        Map<String, String> result = payTask.payV2(paymentInfo, true);
        Log.i("", result.toString());
        // The result map is wrapped in a Message with what set to 1, the only code payHandler acts
        // on.
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        payHandler.sendMessage(msg);
    }

    //***********************支付宝支付***********************
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payStateEventBus(WePayEvent result) {
        // Delivered on the main thread; a successful WeChat event opens the success screen, and an
        // unsuccessful one does nothing here.
        if (result.getSuccess()) {
            openActivityAndFinish(RechargeSuccessfullyAc.class);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters this activity from the default EventBus on destroy, so payStateEventBus
        // receives no events afterwards.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }
}
