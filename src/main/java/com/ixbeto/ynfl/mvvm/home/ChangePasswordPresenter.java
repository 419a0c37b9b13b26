/*
 * Wires the screen's get-code and submit buttons in its constructor. sendCode checks the phone and
 * asks for an SMS code; once the server accepts, it locks the get-code button for a 60-second
 * countdown. submit checks phone, code and new password, then posts all three. The countdown timer
 * is the only shared state: startCountdown creates it and a successful submit cancels it before
 * closing the screen.
 */
package com.ixbeto.ynfl.mvvm.home;

import android.app.Activity;
import android.os.CountDownTimer;

import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.ToastUtils;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.ixbeto.ynfl.api.UserApi;
import com.ixbeto.ynfl.databinding.ActivityForgetPassBinding;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.utils.ParamsUtil;
import com.ixbeto.ynfl.utils.ToolUtils;

/**
 * the change-password screen's presenter, bound into its layout: sends the SMS code to the phone
 * typed, then sets the new password with that code
 */
public class ChangePasswordPresenter extends ViewModel {
    private final Activity activity;
    private final ActivityForgetPassBinding binding;
    private final UserApi api = new UserApi();
    /**
     * Null until the first accepted code request; each later one replaces it with a new timer.
     */
    private CountDownTimer countDownTimer;

    public ChangePasswordPresenter(Activity activity, ActivityForgetPassBinding binding) {
        this.activity = activity;
        this.binding = binding;
        // The binding must already be inflated, since both click handlers are attached here.
        binding.tvGetCode.setOnClickListener(v -> sendCode());
        binding.btnSubmit.setOnClickListener(v -> submit());
    }

    public void sendCode() {
        if (!ToolUtils.checkPhone(binding.etPhone)) {
            ToastUtils.showShort("请输入正确手机号码");
            return;
        }
        api.postBody(new ProgressSubscriber<>(new ApiCallback<ResultObBean>() {
            @Override
            public void onNext(ResultObBean result) {
                // A reply with status false reached the server but was refused; its own message is
                // shown and no countdown starts.
                if (result.getStatus()) {
                    ToastUtils.showShort("发送成功！");
                    startCountdown();
                } else {
                    ToastUtils.showShort(result.getStatusMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        }, activity), ParamsUtil.smsCodeBody(ToolUtils.trimSpace(binding.etPhone)));
    }

    public void submit() {
        // Checks run in order and only the first failure is reported, so an empty code and an
        // empty password show just the code prompt.
        if (!ToolUtils.checkPhone(binding.etPhone)) {
            ToastUtils.showShort("请输入正确手机号码");
        } else if (ToolUtils.CheckEmpty(binding.etCode)) {
            ToastUtils.showShort("请输入验证码");
        } else if (ToolUtils.CheckEmpty(binding.etPassword)) {
            ToastUtils.showShort("请输入新密码");
        } else {
            api.updatePassword(new ProgressSubscriber<>(new ApiCallback<ResultObBean>() {
                @Override
                public void onNext(ResultObBean result) {
                    if (result.getStatus()) {
                        ToastUtils.showShort("修改成功");
                        // Cancelling stops the ticks from writing to the button of a finished
                        // screen; the timer is null if no code was sent here.
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                        activity.finish();
                    } else {
                        ToastUtils.showShort(result.getStatusMessage());
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    ToastUtils.showShort(msg);
                }
            }, activity), ParamsUtil.updatePasswordBody(ToolUtils.trimSpace(binding.etPhone),
                    ToolUtils.trimSpace(binding.etCode), ToolUtils.trimSpace(binding.etPassword)));
        }
    }

    /** The code can be asked again after 60 seconds. */
    private void startCountdown() {
        binding.tvGetCode.setEnabled(false);
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long left) {
                // Integer division truncates, so 42,700 ms left reads 42s.
                binding.tvGetCode.setText(left / 1000 + "s 后重新发送");
            }

            @Override
            public void onFinish() {
                binding.tvGetCode.setText("获取验证码");
                // Only when the minute ends can the user ask for another code.
                binding.tvGetCode.setEnabled(true);
            }
        }.start();
    }
}
