/*
 * Screen for binding an Alipay account: it can prefill name and account from an optional
 * AliPayInfo extra, send an SMS code to the logged-in user's mobile, and submit name, account,
 * mobile and code through WalletViewModel. Clicks call the view model, and results come back
 * through two LiveData streams: smsCodeLiveData goes to onSendCodeResult and bindAccountLiveData
 * goes to onBindResult. The selected state of view i gates code sending. It is set in initData,
 * cleared after a successful send, and set again when the 60-second countdown ends. The
 * countdown's Disposable is kept in a field so that onDestroy can stop it.
 */
package com.ixbeto.ynfl.ui.activity;

import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.ToastUtils;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.base.activity.BaseVMActivity;
import com.ixbeto.ynfl.databinding.ActivityBindAliPayBinding;
import com.ixbeto.ynfl.entity.AliPayInfo;
import com.ixbeto.ynfl.entity.ResultNewObBean;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.entity.UserInfo;
import com.ixbeto.ynfl.mvvm.viewmodel.WalletViewModel;
import com.ixbeto.ynfl.utils.ToolUtils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class BindAliPayActivity extends BaseVMActivity {

    /**
     * Seconds left before another code may be requested; each tick decrements it, and at zero it
     * is reset to 60 so every countdown starts from the same value.
     */
    private int countdown = 60;
    /**
     * Subscription of the running countdown, or null when none runs; cleared both when the
     * countdown reaches zero and in onDestroy.
     */
    private Disposable disposable;

    @Override
    protected ViewModel createViewModel() {
        return createWalletViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_ali_pay;
    }

    protected WalletViewModel createWalletViewModel(){
        // ViewModelProviders scopes the instance to this activity, so the same WalletViewModel is
        // returned across configuration changes; the casts to WalletViewModel in this class depend
        // on createViewModel returning this type.
        return ViewModelProviders.of(BindAliPayActivity.this).get(WalletViewModel.class);
    }

    @Override
    protected void initBinding(ViewDataBinding viewBinding) {
        observeViewModel((ActivityBindAliPayBinding) viewBinding);
    }

    /**
     * Both observers use this activity as lifecycle owner, so results are delivered only while it
     * is active.
     */
    protected void observeViewModel(ActivityBindAliPayBinding viewBinding) {
        ((WalletViewModel) viewModel).smsCodeLiveData.observe(this, resultObBean -> onSendCodeResult(viewBinding, resultObBean));
        ((WalletViewModel) viewModel).bindAccountLiveData.observe(this, this::onBindResult);
    }

    /**
     * A null result is shown as a network error. A true status clears i's selected state, which
     * makes onSendCodeClick ignore clicks until startCountdown selects i again, so no second code
     * can be requested mid-countdown.
     */
    private void onSendCodeResult(ActivityBindAliPayBinding viewBinding, ResultObBean resultObBean) {
        if (resultObBean != null) {
            if (resultObBean.getStatus()) {
                ToastUtils.showShort("发送成功！");
                viewBinding.i.setSelected(false);
                startCountdown();
            } else {
                ToastUtils.showShort(resultObBean.getStatusMessage());
            }
        } else {
            ToastUtils.showShort("网络异常！");
        }
    }

    /**
     * On success the activity closes; otherwise the status message, or a network error for a null
     * result, is toasted and the form stays open for another try.
     */
    private void onBindResult(ResultNewObBean resultObBean) {
        if (resultObBean != null) {
            if (resultObBean.getStatus()) {
                ToastUtils.showShort("绑定成功！");
                finish();
            } else {
                ToastUtils.showShort(resultObBean.getStatusMessage());
            }
        } else {
            ToastUtils.showShort("网络异常！");
        }
    }

    @Override
    protected void initData() {
        // Both branches set the same title and button text; only when an AliPayInfo extra is
        // present are e and d prefilled with its name and account. Afterwards i is marked
        // selected, which is what lets the first code request through.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("AliPayInfo")) {
            AliPayInfo aliPayInfo = (AliPayInfo) getIntent().getExtras().getSerializable("AliPayInfo");
            ((ActivityBindAliPayBinding) binding).c.g.setText("绑定支付宝");
            ((ActivityBindAliPayBinding) binding).e.setText(aliPayInfo.getAlipayName());
            ((ActivityBindAliPayBinding) binding).d.setText(aliPayInfo.getAlipayAccount());
            ((ActivityBindAliPayBinding) binding).h.setText("绑定");
        } else {
            ((ActivityBindAliPayBinding) binding).c.g.setText("绑定支付宝");
            ((ActivityBindAliPayBinding) binding).h.setText("绑定");
        }
        ((ActivityBindAliPayBinding) binding).i.setSelected(true);
        // e rejects typed spaces and newlines; g gets the same rule plus a limit of 4 characters.
        disableSpaceInput(((ActivityBindAliPayBinding) binding).e);
        disableSpaceInputWithLength(((ActivityBindAliPayBinding) binding).g, 4);
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected void initListeners() {
        ((ActivityBindAliPayBinding) binding).c.f.setNavigationOnClickListener(this::onBackClick);
        ((ActivityBindAliPayBinding) binding).i.setOnClickListener(this::onSendCodeClick);
        ((ActivityBindAliPayBinding) binding).e.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitState();
            }
        });
        ((ActivityBindAliPayBinding) binding).d.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitState();
            }
        });
        // The mobile is shown masked when it has at least 11 characters, keeping characters 1-3
        // and 8-11: 13812345678 becomes 138****5678; a null or shorter value leaves f unchanged.
        String mobile = UserInfo.get().mobile;
        if (mobile != null && mobile.length() >= 11) {
            ((ActivityBindAliPayBinding) binding).f.setText(mobile.substring(0, 3) + "****" + mobile.substring(7, 11));
        }
        ((ActivityBindAliPayBinding) binding).g.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitState();
            }
        });
        ((ActivityBindAliPayBinding) binding).h.setOnClickListener(this::onLoadRetry);
    }

    /**
     * Sends a code only when the stored mobile is exactly 11 characters and i is selected;
     * otherwise the click does nothing. The outcome arrives later through smsCodeLiveData.
     */
    private void onSendCodeClick(View view) {
        String mobile = UserInfo.get().mobile;
        if (!TextUtils.isEmpty(mobile) && mobile.length() == 11 && ((ActivityBindAliPayBinding) binding).i.isSelected()) {
            ((WalletViewModel) viewModel).sendSmsCode(this, mobile);
        }
    }

    /**
     * Click handler of h: collects e, d and g as typed, without trimming, plus the stored mobile,
     * and passes them to bindAlipayAccount; the reply arrives through bindAccountLiveData in
     * onBindResult.
     */
    private void onLoadRetry(View view) {
        String alipayName = ((ActivityBindAliPayBinding) binding).e.getText().toString();
        String alipayAccount = ((ActivityBindAliPayBinding) binding).d.getText().toString();
        String smsCode = ((ActivityBindAliPayBinding) binding).g.getText().toString();
        String mobile = UserInfo.get().mobile;
        ((WalletViewModel) viewModel).bindAlipayAccount(alipayName, alipayAccount, mobile, smsCode);
    }

    /**
     * Discards an insertion only when it is exactly one space or one newline; returning null keeps
     * any other input, so pasted text that contains spaces passes unchanged. setFilters replaces
     * any filters already on the field.
     */
    public static void disableSpaceInput(EditText editText) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.equals(" ") || source.toString().contentEquals("\n")) {
                    return "";
                }
                return null;
            }
        };
        editText.setFilters(new InputFilter[]{filter});
    }

    /**
     * Applies the same space and newline rule as disableSpaceInput, together with
     * InputFilter.LengthFilter; called with maxLength 4, the field never holds more than 4
     * characters.
     */
    public static void disableSpaceInputWithLength(EditText editText, int maxLength) {
        InputFilter spaceFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.equals(" ") || source.toString().contentEquals("\n")) {
                    return "";
                }
                return null;
            }
        };
        InputFilter lengthFilter = new InputFilter.LengthFilter(maxLength);
        editText.setFilters(new InputFilter[]{spaceFilter, lengthFilter});
    }

    /**
     * Runs after every edit of e, d or g; reads each value through ToolUtils.trimSpace in that
     * order and returns at the first empty one.
     */
    private void updateSubmitState() {
        String alipayName = ToolUtils.trimSpace(((ActivityBindAliPayBinding) binding).e);
        if (TextUtils.isEmpty(alipayName)) {
            return;
        }
        String alipayAccount = ToolUtils.trimSpace(((ActivityBindAliPayBinding) binding).d);
        if (TextUtils.isEmpty(alipayAccount)) {
            return;
        }
        String smsCode = ToolUtils.trimSpace(((ActivityBindAliPayBinding) binding).g);
        if (TextUtils.isEmpty(smsCode)) {
            return;
        }
    }

    // Counts down once per second until the code can be requested again
    private void startCountdown() {
        // An initial delay of 0 makes the first tick arrive at once, so the label shows 59 right
        // away and reaches 0 on the 60th tick, about 59 seconds later; ticks are moved to the main
        // thread because onNext updates views.
        Observable
                .interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Keeps the subscription so that onNext can end it at zero and onDestroy
                        // can stop it if the activity is destroyed first.
                        BindAliPayActivity.this.disposable = disposable;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        countdown--;
                        ((ActivityBindAliPayBinding) binding).i.setText(countdown + "S后重新获取");
                        // At zero the subscription is disposed and countdown reset to 60 before i
                        // is selected again, so the next successful send starts a fresh run of 60
                        // ticks.
                        if (countdown == 0) {
                            if (disposable != null) {
                                disposable.dispose();
                                disposable = null;
                            }
                            countdown = 60;
                            ((ActivityBindAliPayBinding) binding).i.setText("重新发送");
                            ((ActivityBindAliPayBinding) binding).i.setSelected(true);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes a still-running countdown so that no later tick writes to the views of a
        // destroyed activity.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    @Override
    protected View getLoadTargetView() {
        return null;
    }
}
