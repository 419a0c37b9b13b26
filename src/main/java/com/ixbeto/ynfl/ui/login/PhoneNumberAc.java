/*
 * The phone-number step of login. It checks the number, asks LoginPresenter to send an SMS code,
 * and on a successful reply opens VerificationCodeAc with that number. SPUtils "SwitchCheck" picks
 * one of two layouts: next button on an image background when false, send-code button on white
 * when true. The two buttons run the same steps: agreement check, ToolUtils.checkPhone, store
 * sentPhone, then presenter.sendCode. The presenter answers through onSendCodeResult or showToast,
 * which this activity implements as a ResultView.
 */
package com.ixbeto.ynfl.ui.login;

import android.Manifest;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.base.activity.BaseActivity;
import com.ixbeto.ynfl.contract.ResultView;
import com.ixbeto.ynfl.databinding.PhoneBinding;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.mvvm.BaseViewModel;
import com.ixbeto.ynfl.mvvm.home.LoginPresenter;
import com.ixbeto.ynfl.utils.DialogUtils;
import com.ixbeto.ynfl.utils.SPUtils;
import com.ixbeto.ynfl.utils.ToolUtils;

public class PhoneNumberAc extends BaseActivity<BaseViewModel, PhoneBinding> implements ResultView {

    private static final String[] permissions = {Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_SMS};
    private LoginPresenter presenter;
    /**
     * Set just before each sendCode call and read in onSendCodeResult, so edits made while the
     * request is in flight do not change the number passed on. It is null until the first send.
     */
    private String sentPhone;

    /**
     * No caller context is passed. ActivityUtils.startActivity picks the context itself.
     */
    public static void launch() {
        ActivityUtils.startActivity(PhoneNumberAc.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone;
    }

    @Override
    protected BaseViewModel createViewModel() {
        return null;
    }

    @Override
    protected void bindViewModel(PhoneBinding binding, BaseViewModel viewModel) {
        ImmersionBar.with(this)
                .b(true)
                .a();
    }

    @Override
    protected void initViews() {
        binding.agreeCheckBox.setChecked(SPUtils.getBoolean("SwitchCheckAgree", false));
        // The presenter gets this activity twice, once as a context and once as the view whose
        // callbacks are below. It must exist before any button can call sendCode.
        presenter = new LoginPresenter(this, this);

        binding.back.setOnClickListener(this::onBackClick); // 返回键

        binding.agreementText.setOnClickListener(this::onProtocolRegisterClick); // 用户协议

        binding.privacyText.setOnClickListener(this::onPrivacyClick); // 隐私政策

        binding.sendCodeButton.setOnClickListener(this::onSendCodeClick); // 发送验证码

        binding.nextButton.setOnClickListener(this::onNextClick); // 下一步

        // Only swaps the next button's background. The button stays clickable, so a short number
        // still reaches checkPhone and gets the error toast.
        binding.phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Exactly 11 characters counts as complete. For example, 10 or 12 digits both show
                // the login_to_s_icon background.
                if (!TextUtils.isEmpty(s.toString()) && s.length() == 11) {
                    binding.nextButton.setBackgroundResource(R.mipmap.login_to_t_icon);
                } else {
                    binding.nextButton.setBackgroundResource(R.mipmap.login_to_s_icon);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The key defaults to false, so without a stored value the next-button layout is used.
        if (!SPUtils.getBoolean("SwitchCheck", false)) {
            binding.container.setBackgroundResource(R.mipmap.phone_bg_icon);
            binding.nextButton.setVisibility(View.VISIBLE);
            binding.sendCodeButton.setVisibility(View.GONE);
        } else {
            binding.container.setBackgroundResource(R.color.white);
            binding.nextButton.setVisibility(View.GONE);
            binding.sendCodeButton.setVisibility(View.VISIBLE);
        }
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onProtocolRegisterClick(View v) {
        ProtocolRegisterAc.launch(this, 1);
    }

    private void onPrivacyClick(View v) {
        ProtocolRegisterAc.launch(this, 2);
    }

    private void onSendCodeClick(View v) {
        // With the box unticked nothing is sent. The dialog either ticks the box, which needs
        // another tap to send, or cancels and closes this screen.
        if (!binding.agreeCheckBox.isChecked()) {
            DialogUtils.getInstance().tipDialog(PhoneNumberAc.this, "请同意用户协议和隐私政策", "取消", "确定", new DialogUtils.ShowTwoInterface() {
                @Override
                public void sure() {
                    binding.agreeCheckBox.setChecked(true);
                }

                @Override
                public void cancle() {
                    finishCurrentActivity();
                }
            });
            return;
        }
        // The number is captured only after checkPhone accepts the field, so sentPhone never holds
        // a number that failed the check.
        if (ToolUtils.checkPhone(binding.phoneEdit)) {
            sentPhone = binding.phoneEdit.getText().toString();
            presenter.sendCode(sentPhone);
        } else {
            ToastUtils.showShort("请输入正确手机号");
        }
    }

    /**
     * Same steps and result as onSendCodeClick. Which of the two buttons the user sees depends
     * only on "SwitchCheck".
     */
    private void onNextClick(View v) {
        if (!binding.agreeCheckBox.isChecked()) {
            DialogUtils.getInstance().tipDialog(PhoneNumberAc.this, "请同意用户协议和隐私政策", "取消", "确定", new DialogUtils.ShowTwoInterface() {
                @Override
                public void sure() {
                    binding.agreeCheckBox.setChecked(true);
                }

                @Override
                public void cancle() {
                    finishCurrentActivity();
                }
            });
            return;
        }
        if (ToolUtils.checkPhone(binding.phoneEdit)) {
            sentPhone = binding.phoneEdit.getText().toString();
            presenter.sendCode(sentPhone);
        } else {
            ToastUtils.showShort("请输入正确手机号");
        }
    }

    @Override
    public void onSendCodeResult(ResultObBean resultObBean) {
        // The agreement is stored only after the server accepts the number. The number passed on
        // is the one that was sent.
        if (resultObBean.getStatus()) {
            SPUtils.putBoolean("SwitchCheckAgree", true);
            // This screen is not finished, so going back from VerificationCodeAc returns here with
            // the number still entered.
            VerificationCodeAc.launch(this, sentPhone);
        } else {
            ToastUtils.showShort(resultObBean.getStatusMessage());
        }
    }

    /**
     * Presenter messages are shown as short toasts.
     */
    @Override
    public void showToast(String message) {
        ToastUtils.showShort(message);
    }
}
