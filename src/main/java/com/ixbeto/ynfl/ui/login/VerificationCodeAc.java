/*
 * The code step of phone login. It reads the number from the "phone" extra and starts a 60-second
 * resend countdown. A code can be resent through LoginPresenter, and the code is submitted to
 * LoginUtils.login. A successful reply stores the token in SPUtils and UserInfo, then runs
 * LoginViewModel.loadUserInfo. Its answer in onUserInfoLoaded saves the info, binds an alias,
 * opens MainActivity and finishes. "SwitchCheck" picks the input style: code boxes that submit as
 * soon as they are complete, or a text field with a login button enabled at four characters.
 */
package com.ixbeto.ynfl.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.network.error.ProgressDialogHandler;
import com.ixbeto.ynfl.MainActivity;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.base.activity.BaseActivity;
import com.ixbeto.ynfl.contract.ResultView;
import com.ixbeto.ynfl.contract.UserView;
import com.ixbeto.ynfl.databinding.CodeBinding;
import com.ixbeto.ynfl.entity.ResultNewObBean;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.entity.UserInfo;
import com.ixbeto.ynfl.mvvm.BaseViewModel;
import com.ixbeto.ynfl.mvvm.callback.UserInfoCallback;
import com.ixbeto.ynfl.mvvm.home.LoginPresenter;
import com.ixbeto.ynfl.mvvm.home.LoginViewModel;
import com.ixbeto.ynfl.api.UserApi;
import com.ixbeto.ynfl.ui.login.view.verificationcodeinputview.VerificationCodeInputView;
import com.ixbeto.ynfl.utils.LoginUtils;
import com.ixbeto.ynfl.utils.SPUtils;
import com.ixbeto.ynfl.utils.ToolUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class VerificationCodeAc extends BaseActivity<BaseViewModel, CodeBinding> implements ResultView, UserView, UserInfoCallback {
    private String phone;
    private LoginPresenter presenter;
    /**
     * Seconds left before a resend is offered. It is reset to 60 when it reaches 0 and on each
     * successful resend.
     */
    private int countdown = 60;
    private UserApi helper;
    private ProgressDialogHandler progressHandler;

    Handler handler = new Handler();
    // Counts down once per second until the code may be requested again
    Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            countdown--;
            binding.countdownText.setText(countdown + "s" + " 后可重新获取");
            binding.countdownResendText.setText(countdown + "s");
            if (countdown != 0) {
                handler.postDelayed(this, 1000);
            } else {
                binding.countdownText.setVisibility(View.GONE);
                binding.resendText.setVisibility(View.VISIBLE);
                binding.resendText.setText("重新获取验证码");
                binding.countdownResendText.setText("重新获取验证码");
                // Restored here so that the next post starts again from 59.
                countdown = 60;
            }
        }
    };

    public static void launch(Context context, String phone) {
        Intent intent = new Intent(context, VerificationCodeAc.class);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_code;
    }

    @Override
    protected BaseViewModel createViewModel() {
        return null;
    }

    @Override
    protected void bindViewModel(CodeBinding binding, BaseViewModel viewModel) {
        ImmersionBar.with(this).b(true).a();
    }

    @Override
    protected void initViews() {
        // Called before phone is read. This order is fine because the listeners read the phone
        // field only when they fire, not when they are set.
        initCodeInput();
        // Null if the launcher did not put a "phone" extra. It would then appear as "null" in the
        // texts below.
        phone = getIntent().getStringExtra("phone");

        helper = new UserApi();
        // Created here so that showLoading and hideLoading stop being no-ops from this point on.
        progressHandler = new ProgressDialogHandler(this, false, "正在登录");

        binding.phoneText.setText(phone);

        binding.sentToText.setText("已发送至+" + phone + "的手机");

        // Both resend views send a code to the same number. The countdown restarts only after a
        // successful reply in onSendCodeResult.
        binding.resendText.setOnClickListener(this::onResendClick);

        binding.countdownResendText.setOnClickListener(this::onResendCodeClick);

        binding.back.setOnClickListener(this::onBackClick);

        // This activity is passed three times, matching the ResultView, UserView and
        // UserInfoCallback interfaces it implements.
        presenter = new LoginPresenter(this, this, this, null);

        // Starts at once, because the previous screen had just sent a code successfully before
        // opening this one.
        handler.post(countdownTask);

        // Mirrors PhoneNumberAc. "SwitchCheck" true gives the white background with code boxes,
        // and false gives the image background with the text field and login button.
        if (SPUtils.getBoolean("SwitchCheck", false)) {
            binding.container.setBackgroundResource(R.color.white);
            binding.codeInputView.setVisibility(View.VISIBLE);
            binding.codeEditLayout.setVisibility(View.GONE);
            binding.loginButton.setVisibility(View.GONE);
            binding.codeViewHeader.setVisibility(View.VISIBLE);
            binding.codeViewTip.setVisibility(View.VISIBLE);
            binding.phoneText.setVisibility(View.GONE);
        } else {
            binding.container.setBackgroundResource(R.mipmap.phone_bg_icon);
            binding.codeInputView.setVisibility(View.GONE);
            binding.codeEditLayout.setVisibility(View.VISIBLE);
            binding.loginButton.setVisibility(View.VISIBLE);
            binding.codeViewHeader.setVisibility(View.GONE);
            binding.codeViewTip.setVisibility(View.GONE);
            binding.phoneText.setVisibility(View.VISIBLE);
        }
    }

    private void onResendClick(View view) {
        presenter.sendCode(phone);
    }

    private void onResendCodeClick(View view) {
        presenter.sendCode(phone);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void initCodeInput() {
        binding.codeInputView.setOnInputListener(new VerificationCodeInputView.OnInputListener() {
            @Override
            public void onInputCompleted(String inputCode) {
                // Fires as soon as the box input is complete, with no button press. The phone read
                // here is the field set in initViews.
                LoginUtils.getInstance().login(0, phone, inputCode, new LoginUtils.LoginResultListener() {
                    @Override
                    public void loginResult(String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // The writes happen in order. If a key such as "expireDate" is
                            // missing, the JSONException skips save() and loadUserInfo, but
                            // "userPhone" and the fields already set on userInfo remain. As in
                            // onVerifyClick, the token is stored under "Id".
                            SPUtils.putString("userPhone", phone);
                            SPUtils.putString("Id", jsonObject.getString("token"));
                            UserInfo userInfo = UserInfo.get();
                            userInfo.mobile = phone;
                            userInfo.FToken = jsonObject.getString("token");
                            userInfo.FTokenExpire = jsonObject.getString("expireDate");
                            userInfo.FirstLogin = jsonObject.getInt("firstLogin");
                            userInfo.save();
                            // A new LoginViewModel is built for each successful login. The
                            // user-info result comes back through this activity's callbacks, where
                            // loading is hidden and the screen moves on.
                            LoginViewModel loginViewModel = new LoginViewModel(VerificationCodeAc.this, VerificationCodeAc.this);
                            loginViewModel.loadUserInfo();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void showProgressDialog() {
                        showLoading();
                    }

                    @Override
                    public void dismissProgressDialog() {
                        hideLoading();
                    }
                });
            }

            @Override
            public void onInputCleared() {

            }
        });
        // Exactly four characters enables the login button. For example, three leaves it disabled
        // with the login_to_s_icon background.
        binding.codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s.toString()) && s.length() == 4) {
                    binding.loginButton.setBackgroundResource(R.mipmap.login_to_t_icon);
                    binding.loginButton.setEnabled(true);
                } else {
                    binding.loginButton.setBackgroundResource(R.mipmap.login_to_s_icon);
                    binding.loginButton.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.loginButton.setOnClickListener(this::onVerifyClick);
    }

    /**
     * Same handling as the code-box path, except the code is read from codeEdit when the button is
     * tapped.
     */
    private void onVerifyClick(View v) {
        LoginUtils.getInstance().login(0, phone, binding.codeEdit.getText().toString(), new LoginUtils.LoginResultListener() {
            @Override
            public void loginResult(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    SPUtils.putString("userPhone", phone);
                    // The token is also kept under "Id", as in the code-input path.
                    SPUtils.putString("Id", jsonObject.getString("token"));
                    UserInfo userInfo = UserInfo.get();
                    userInfo.mobile = phone;
                    userInfo.FToken = jsonObject.getString("token");
                    userInfo.FTokenExpire = jsonObject.getString("expireDate");
                    userInfo.FirstLogin = jsonObject.getInt("firstLogin");
                    userInfo.save();
                    LoginViewModel loginViewModel = new LoginViewModel(VerificationCodeAc.this, VerificationCodeAc.this);
                    loginViewModel.loadUserInfo();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void showProgressDialog() {
                showLoading();
            }

            @Override
            public void dismissProgressDialog() {
                hideLoading();
            }
        });
    }

    /**
     * Message 1 goes to progressHandler. The null check covers calls made before initViews creates
     * it.
     */
    private void showLoading() {
        if (progressHandler != null) {
            progressHandler.obtainMessage(1).sendToTarget();
        }
    }

    /**
     * Sends message 2. It is called on every path that ends a login attempt in this class.
     */
    private void hideLoading() {
        if (progressHandler != null) {
            progressHandler.obtainMessage(2).sendToTarget();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes pending ticks so the runnable does not write to the binding after the activity
        // is gone.
        if (handler != null && countdownTask != null) {
            handler.removeCallbacks(countdownTask);
        }
    }

    @Override
    public void onSendCodeResult(ResultObBean resultObBean) {
        if (resultObBean.getStatus()) {
            binding.countdownText.setVisibility(View.VISIBLE);
            binding.resendText.setVisibility(View.GONE);
            // Removing pending ticks before posting keeps only one countdown chain running. Two
            // chains would each decrement, and the counter would drop two seconds per second.
            handler.removeCallbacks(countdownTask);
            countdown = 60;
            handler.post(countdownTask);
            ToastUtils.showShort("验证码发送成功");
        } else {
            ToastUtils.showShort(resultObBean.getStatusMessage());
        }
    }

    @Override
    public void showToast(String message) {
        ToastUtils.showShort(message);
    }

    /**
     * On success the order is: save the info, hide loading, bind the alias, open MainActivity,
     * then finish this screen. On failure the user stays here with a toast.
     */
    @Override
    public void onUserInfoLoaded(ResultNewObBean<UserInfo> resultObBean) {
        if (resultObBean.getStatus()) {
            ToolUtils.saveInfo(resultObBean.getData());
            hideLoading();
            // 绑定别名
            ToolUtils.bindAlias(this);
            MainActivity.start(this);
            finishCurrentActivity();
        } else {
            hideLoading();
            ToastUtils.showShort(resultObBean.getStatusMessage());
        }
    }

    /**
     * Error path: the message is shown and the loading dialog is closed, so a new attempt can be
     * made.
     */
    @Override
    public void onError2(String msg) {
        ToastUtils.showShort(msg);
        hideLoading();
    }
}
