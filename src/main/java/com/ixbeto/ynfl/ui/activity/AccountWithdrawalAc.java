/*
 * Lets the user withdraw wallet balance to a bound Alipay account. initData reads the PurseEntity
 * from the intent extras, shows the total balance, the withdrawable balance and the rules, and
 * asks WalletViewModel for the Alipay binding; onResume reloads the binding so changes made on the
 * bind screens show up on return. Two LiveData observers drive the rest: the binding result shows
 * either the bind prompt or the account, and the withdraw result toasts, posts
 * UserInfoRefreshEvent and closes on success. Input watchers reshape the amount, and the withdraw
 * button checks it against the purse limits before sending the request.
 */
package com.ixbeto.ynfl.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.base.activity.BaseVMActivity;
import com.ixbeto.ynfl.databinding.ExchangerBinding;
import com.ixbeto.ynfl.entity.AliPayInfo;
import com.ixbeto.ynfl.entity.PurseEntity;
import com.ixbeto.ynfl.entity.ResultNewObBean;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.event.UserInfoRefreshEvent;
import com.ixbeto.ynfl.mvvm.viewmodel.WalletViewModel;
import com.ixbeto.ynfl.utils.DialogUtils;
import com.ixbeto.ynfl.utils.DoubleUtils;
import com.ixbeto.ynfl.utils.TimeUtil;
import com.ixbeto.ynfl.utils.ToolUtils;
import com.ixbeto.ynfl.weight.DecimalInputWatcher;

import org.greenrobot.eventbus.EventBus;

/**
 * @describe 帐户提现
 */
public class AccountWithdrawalAc extends BaseVMActivity {

    /**
     * Latest binding from aliPayInfoLiveData; null, or an empty account or name, counts as unbound
     * in the observer, onBindClick and onLoadRetry alike.
     */
    private AliPayInfo aliPayInfo;/*绑定的支付宝信息*/
    private String alipayAccount;
    /**
     * Read once in initData, then the only source of balance, frozen balance, MinCashOut and
     * MaxCashOut for display, clamping and validation.
     */
    private PurseEntity purse;// 钱包实体类

    @Override
    protected View getLoadTargetView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchanger;
    }

    @Override
    protected void bindView(ViewDataBinding binding) {
        observeData((ExchangerBinding) binding);

    }

    @Override
    protected ViewModel createViewModel() {
        return getViewModel();
    }

    protected WalletViewModel getViewModel() {
        return ViewModelProviders.of(this).get(WalletViewModel.class);
    }

    protected void observeData(ExchangerBinding binding) {
        ((WalletViewModel) viewModel).aliPayInfoLiveData.observe(this, (ResultNewObBean aliPayInfoResult) -> {
            // A null binding result is ignored and the previous view state stays, while a failed
            // status toasts the server message.
            if (aliPayInfoResult != null) {
                if (aliPayInfoResult.getStatus()) {
                    aliPayInfo = (AliPayInfo) aliPayInfoResult.getData();
                    if (aliPayInfo == null || TextUtils.isEmpty(aliPayInfo.getAlipayAccount()) || TextUtils.isEmpty(aliPayInfo.getAlipayName())) {
                        binding.bindTipView.setVisibility(View.VISIBLE);
                    } else {
                        binding.bindTipView.setVisibility(View.GONE);
                        alipayAccount = aliPayInfo.getAlipayAccount();
                        // Two segments go into tvAlipayAccount: the account, then the holder name
                        // in parentheses, each followed by its own style and color arguments.
                        SpanUtils spanUtils = SpanUtils.a(binding.tvAlipayAccount);

                        spanUtils.a(alipayAccount)
                                .b()
                                .a(Color.parseColor("#FF5C4F"));
                        spanUtils.a(" (" + aliPayInfo.getAlipayName() + ")")
                                .a(Typeface.defaultFromStyle(Typeface.NORMAL))
                                .a(Color.parseColor("#999999"));

                        spanUtils.c();
                    }
                } else {
                    ToastUtils.showShort(aliPayInfoResult.getStatusMessage());
                }
            }
        });
        ((WalletViewModel) viewModel).withdrawLiveData.observe(this, (ResultObBean result) -> {
            if (result != null) {
                if (result.getStatus()) {
                    ToastUtils.showShort("提现成功！");
                    // Other EventBus subscribers get the refresh event before this screen exits,
                    // so they can reload the changed user data.
                    EventBus.getDefault().post(new UserInfoRefreshEvent());
                    exitActivity();
                } else {
                    ToastUtils.showShort(result.getStatusMessage());
                }
            } else {
                // A null withdraw result is reported as a network error.
                ToastUtils.showShort("网络异常！");
            }

        });
    }

    @Override
    protected void initData() {
        ((ExchangerBinding) binding).titleBar.tvTitle.setText("提现");
        Bundle extras = getIntent().getExtras();
        purse = (PurseEntity) extras.getSerializable("myPurseBeen");
        com.e.a.a_2.a((Object) new Gson().toJson(purse));
        // Withdrawable cash is balance minus frozen balance, and price rounds it down to a
        // multiple of MinCashOut; for example, balance 235.5, frozen 10 and minimum 50 give cash
        // 225.5, remainder 25.5 and price 200.
        double cash = purse.getBalance() - purse.getFrozenBalance();
        double price = cash - cash % purse.getMinCashOut();
        com.cjt2325.cameralibrary.c.f.b("cash..." + cash + "...myPurseBeen.MinCashout..." + purse.getMinCashOut());
        com.cjt2325.cameralibrary.c.f.b("price..." + cash % purse.getMinCashOut());
        // When price is not positive, as when cash is under the minimum, or NaN because MinCashOut
        // is 0, the withdrawable figure shows 0.0.
        SpanUtils.a(((ExchangerBinding) binding).tvBalance)
                .a("全部余额¥ ")
                .a(DoubleUtils.getMoney(cash))
                .a(" 可提现余额为¥ ")
                .a("" + (price > 0 ? DoubleUtils.getMoney(price) : 0.0))
                .a(ColorUtils.getColor(R.color.color_666666))
                .c();
        ((WalletViewModel) viewModel).loadAliPayInfo();
        ((ExchangerBinding) binding).tvRule.setText("1.单笔提现金额最小不低于" + purse.getMinCashOut() + "元,只能整数提取\n2.提现手续费" + purse.getCashOutRate() + "%\n3.提现到账1-3天");
    }

    /**
     * The amount field carries two watchers: DecimalInputWatcher, which reports to
     * updateSubmitColor, and the anonymous one below, which rewrites the text; the withdraw button
     * runs onLoadRetry.
     */
    @Override
    protected void initListeners() {
        ((ExchangerBinding) binding).titleBar.toolbar.setNavigationOnClickListener(this::onBackClick);
        ((ExchangerBinding) binding).tvWithdrawAll.setOnClickListener(this::onMaxClick);
        ((ExchangerBinding) binding).tvAlipayAccount.setOnClickListener(this::onBindClick);
        ((ExchangerBinding) binding).etAmount.addTextChangedListener(new DecimalInputWatcher(((ExchangerBinding) binding).etAmount, this::updateSubmitColor));
        ((ExchangerBinding) binding).btnWithdraw.setOnClickListener(this::onLoadRetry);
        ((ExchangerBinding) binding).etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any text with a decimal point is rewritten through formatNullNumber, so the
                // maximum check runs only on text without one; setText here fires both watchers
                // again on the new text.
                if (!TextUtils.isEmpty(s.toString()) && s.toString().contains(".")) {
                    ((ExchangerBinding) binding).etAmount.setText(ToolUtils.formatNullNumber(Double.parseDouble(s.toString())));
                    //光标移动
                    ((ExchangerBinding) binding).etAmount.setSelection(((ExchangerBinding) binding).etAmount.getText().length());
                } else if (!TextUtils.isEmpty(s.toString()) && Double.parseDouble(s.toString()) > purse.getMaxCashOut()) {
                    ((ExchangerBinding) binding).etAmount.setText(ToolUtils.formatNullNumber(purse.getMaxCashOut()));
                    //光标移动
                    ((ExchangerBinding) binding).etAmount.setSelection(((ExchangerBinding) binding).etAmount.getText().length());
                    ToastUtils.showShort("单次最大提现金额为：" + TimeUtil.df.format(purse.getMaxCashOut()));
                }
            }
        });
    }

    private void onBackClick(View view) {
        exitActivity();
    }

    /**
     * Uses the same rounding as initData, capped at MaxCashOut: cash 225.5 with minimum 50 gives
     * 200, and with a maximum of 100 the field gets 100 instead.
     */
    private void onMaxClick(View view) {
        double cash = purse.getBalance() - purse.getFrozenBalance();
        double price = cash - cash % purse.getMinCashOut();
        ((ExchangerBinding) binding).etAmount.setText(price > purse.getMaxCashOut() ? TimeUtil.df.format(purse.getMaxCashOut()) : TimeUtil.df.format(price));
        ((ExchangerBinding) binding).etAmount.setSelection(((ExchangerBinding) binding).etAmount.getText().length());
    }

    /**
     * An unbound account goes to BindAliPayActivity; a bound one passes the current info under the
     * AliPayInfo key to UpdateBindAliPayActivity. In both cases onResume reloads the binding on
     * return.
     */
    private void onBindClick(View view) {
        /*支付宝*/
        if (aliPayInfo == null || TextUtils.isEmpty(aliPayInfo.getAlipayAccount()) || TextUtils.isEmpty(aliPayInfo.getAlipayName())) {
            Intent intent = new Intent(this, BindAliPayActivity.class);
            startActivity(intent);

        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("AliPayInfo", aliPayInfo);
            Intent intent = new Intent(this, UpdateBindAliPayActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);

        }
    }

    /**
     * Only the background changes: grey when the text is blank after trimming spaces, otherwise
     * #FF5C4F; the button stays clickable in both cases.
     */
    private void updateSubmitColor(Editable s) {
        if (TextUtils.isEmpty(ToolUtils.trimStrSpace(s.toString()))) {
            ((ExchangerBinding) binding).btnWithdraw.setBackgroundColor(Color.parseColor("#E8E8E8"));
        } else {
            ((ExchangerBinding) binding).btnWithdraw.setBackgroundColor(Color.parseColor("#FF5C4F"));
        }
    }

    /**
     * Submits the withdrawal after checks in this order: bound account, amount no more than
     * balance minus frozen, at least MinCashOut, at most MaxCashOut. With a minimum of 50,
     * entering 30 shows the minimum dialog. Empty or unparseable text throws in parseDouble and
     * the empty catch swallows it, so the click does nothing.
     */
    private void onLoadRetry(View view) {
        try {

            double cash = Double.parseDouble(((ExchangerBinding) binding).etAmount.getText().toString().trim());
            if (aliPayInfo == null || TextUtils.isEmpty(aliPayInfo.getAlipayAccount()) || TextUtils.isEmpty(aliPayInfo.getAlipayName())) {
                ToastUtils.showShort("请绑定支付宝账号！");
            } else if (cash > purse.getBalance() - purse.getFrozenBalance()) {
                DialogUtils.messageTranDialog(this, "提现金额不能大于余额");
            } else if (cash < purse.getMinCashOut()) {
                DialogUtils.messageTranDialog(this, "提现金额不能小于最低提现额度");
            } else if (cash > purse.getMaxCashOut()) {
                DialogUtils.messageTranDialog(this, "提现金额不能大于最高提现额度");
            } else {
                ((WalletViewModel) viewModel).requestWithdraw(cash);
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the binding on each resume so changes made on the bind screens appear; the null
        // check skips the reload when no view model exists.
        if (viewModel != null) {
            ((WalletViewModel) viewModel).loadAliPayInfo();
        }
    }
}
