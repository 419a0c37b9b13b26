/*
 * Binds a phone number to a WeChat account, then logs the user in with that account. Tapping the
 * code button requests a verification code through LoginPresenter.sendCode, and a successful
 * onSendCodeResult locks the button behind a countdown. Tapping next posts the WeChat id, phone,
 * code, head image URL and, when present, an invite code to the bind endpoint. On success
 * loginWithPhone logs in with type 1, stores the returned token and asks LoginViewModel for the
 * profile, which onUserInfoLoaded saves before opening MainActivity. The loading dialog from
 * initView is shown before the bind and closed on the failure and profile-result paths.
 */
package com.ixbeto.ynfl.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.network.ApiClient;
import com.network.dialog.LoadingDialog;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.ixbeto.ynfl.MainActivity;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.api.UserApi;
import com.ixbeto.ynfl.api2.UserServiceApi;
import com.ixbeto.ynfl.base.activity.BaseActivityWithHeader;
import com.ixbeto.ynfl.databinding.ActivityWeChatBindPhoneBinding;
import com.ixbeto.ynfl.entity.DeepInstallUrl;
import com.ixbeto.ynfl.entity.ResultNewObBean;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.entity.UserInfo;
import com.ixbeto.ynfl.listener.ActionClickListener;
import com.ixbeto.ynfl.mvvm.callback.UserInfoCallback;
import com.ixbeto.ynfl.mvvm.home.LoginPresenter;
import com.ixbeto.ynfl.mvvm.home.LoginViewModel;
import com.ixbeto.ynfl.utils.LoginUtils;
import com.ixbeto.ynfl.utils.ParamsUtil;
import com.ixbeto.ynfl.utils.SPUtils;
import com.ixbeto.ynfl.utils.ToolUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class BindWeChatAc extends BaseActivityWithHeader<ViewModel, ActivityWeChatBindPhoneBinding> implements ActionClickListener, UserInfoCallback {


    private String weChatId;
    private LoginPresenter bindApi;
    private LoginViewModel presenter;
    private UserApi loginService;
    private LoadingDialog loadingDialog;


    /**
     * Seconds left before the code button works again. countdownTask counts it down from 60 and
     * puts it back to 60 when it reaches zero, so the next send starts a full countdown.
     */
    private int countdown = 60;
    // 创建一个Handler对象
    Handler handler = new Handler();
    // 创建一个Runnable对象
    Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            // Each run decrements before it shows the text, so the chain posted by
            // onSendCodeResult shows 59s down to 1s. The run that reaches 0 overwrites the 0s
            // text, makes the button clickable and restores 60 instead of posting again: 60 runs
            // about one second apart on the main thread.
            countdown--;
            binding.tvGetYzm.setText(countdown + "s 后重新发送");
            binding.tvGetYzm.setTextColor(ColorUtils.getColor(R.color.color_999999));
            if (countdown == 0) {
                binding.tvGetYzm.setText("获取验证码");
                binding.tvGetYzm.setClickable(true);
                countdown = 60;
                binding.tvGetYzm.setTextColor(ColorUtils.getColor(R.color.colorPrimary));
            } else {
                handler.postDelayed(this, 1000); // 每1秒执行一次任务
            }
        }
    };

    /**
     * Callers must supply both extras. initView copies weChatId into a field, while submitBind
     * reads HeadImgUrl straight from the intent at send time.
     */
    public static void start(Context mContext, String weChatId, String HeadImgUrl) {
        Intent intent = new Intent(mContext, BindWeChatAc.class);
        intent.putExtra("weChatId", weChatId);
        intent.putExtra("HeadImgUrl", HeadImgUrl);
        mContext.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_we_chat_bind_phone;
    }

    @Override
    protected void bindViewModel(ActivityWeChatBindPhoneBinding dataBinding, ViewModel mViewModel) {

    }

    @Override
    protected ViewModel createViewModel() {
        return null;
    }

    @Override
    protected void initView() {
        setTitle("验证手机号");
        // bindApi, a LoginPresenter, handles the code request, and presenter, a LoginViewModel,
        // loads the profile. Both receive this activity as their callback, so their results arrive
        // in the overrides below.
        weChatId = getIntent().getStringExtra("weChatId");
        bindApi = new LoginPresenter(activity, this);
        loginService = new UserApi();
        presenter = new LoginViewModel(this, this);
        LoadingDialog.Builder loadBuilder = new LoadingDialog.Builder();
        loadBuilder
                .setCodeMessage(0, "登陆中")
                .setLoading(true);
        loadingDialog = loadBuilder.create(this);
    }


    public void onActionClick(View view) {
        int id = view.getId();
        // Next checks the phone format first and then that a code was typed, toasting the first
        // failure. The dialog is shown and the bind sent only when both checks pass.
        if (id == R.id.btn_next) {
            if (!ToolUtils.checkPhone(binding.etPhone)) {
                ToastUtils.showShort("非法手机号");
            } else if (ToolUtils.CheckEmpty(binding.etCode)) {
                ToastUtils.showShort("请输入验证码");
            } else {
                if (loadingDialog == null) {
                    LoadingDialog.Builder loadBuilder = new LoadingDialog.Builder();
                    loadBuilder
                            .setCodeMessage(0, "微信登陆中")
                            .setLoading(true);
                    loadingDialog = loadBuilder.create(this);
                }
                loadingDialog.show();
                submitBind();
            }
        } else if (id == R.id.tv_get_yzm) {
            // Only the phone is checked before a code is requested. It is sent in its
            // ToolUtils.trimSpace form, the same form submitBind sends.
            if (ToolUtils.checkPhone(binding.etPhone)) {
                bindApi.sendCode(ToolUtils.trimSpace(binding.etPhone));

            } else {
                ToastUtils.showShort("非法手机号");
            }
        }
    }


    private void submitBind() {
        JSONObject jsonObject = ParamsUtil.bindWechatBody(weChatId, ToolUtils.trimSpace(binding.etPhone), ToolUtils.trimSpace(binding.etCode), getIntent().getStringExtra("HeadImgUrl"));
        DeepInstallUrl installUrl = DeepInstallUrl.get();
        // An invite code is added only when a deep-install record exists, is not yet bound and has
        // a non-empty UserCode. A JSONException here only leaves the field out, and the bind still
        // goes ahead.
        if (installUrl != null && !installUrl.bind && !TextUtils.isEmpty(installUrl.UserCode)) {
            try {
                jsonObject.put("inviteCode", installUrl.UserCode);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        RequestBody okBody = RequestBody.create(MediaType.b("application/json"), jsonObject.toString());
        // The header carries the token stored under SPUtils "Id", the same key loginWithPhone
        // later overwrites with the new session token.
        ApiClient.subscribe(createBindApi("https://gateway.app.example/").bindWechat(ParamsUtil.getBaseHeaderWithToken(SPUtils.getString("Id")), okBody),
                new ProgressSubscriber(new ApiCallback() {
                    @Override
                    public void onNext(Object resultInfo) {
                        handleBindResult((ResultNewObBean) resultInfo);
                    }

                    public void handleBindResult(ResultNewObBean obBean) {
                        // A false status ends the flow here: the dialog closes and the server
                        // message is shown, with no login attempt.
                        if (obBean.getStatus()) {
                            // Login type 1 is given weChatId; the phone just bound is what gets
                            // written to userInfo.mobile.
                            loginWithPhone(ToolUtils.trimSpace(binding.etPhone));
                            if (installUrl != null) {
                                // The record is marked bound and saved once the bind succeeds, so
                                // later binds skip the inviteCode. This happens whenever the
                                // record exists, even when UserCode was empty and no code was
                                // sent.
                                installUrl.bind = true;
                                installUrl.save();
                            }
                        } else {
                            loadingDialog.dismiss();
                            ToastUtils.showShort(obBean.getStatusMessage());
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Transport or server errors show the message and close the dialog; the
                        // user can tap next again.
                        ToastUtils.showShort(msg);
                        loadingDialog.dismiss();
                    }

                }, this, false, false)
        );
    }

    private UserServiceApi createBindApi(String baseUrl) {
        return (UserServiceApi) ApiClient.create(baseUrl, UserServiceApi.class);
    }

    private void loginWithPhone(String newPhone) {
        LoginUtils.getInstance().login(1, weChatId, "", new LoginUtils.LoginResultListener() {
            @Override
            public void loginResult(String result) {
                try {
                    // The token is written under SPUtils "Id" and into UserInfo, with its expiry
                    // and first-login flag, before loadUserInfo is requested. A missing field
                    // throws JSONException, which is only printed, so no profile load follows.
                    JSONObject json = new JSONObject(result);
                    SPUtils.putString("Id", json.getString("token"));
                    UserInfo userInfo = UserInfo.get();
                    userInfo.mobile = newPhone;
                    userInfo.FToken = json.getString("token");
                    userInfo.FTokenExpire = json.getString("expireDate");
                    userInfo.FirstLogin = json.getInt("firstLogin");
                    userInfo.save();
                    presenter.loadUserInfo();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void dismissProgressDialog() {
                loadingDialog.dismiss();
            }

            @Override
            public void showProgressDialog() {
            }
        });
    }


    @Override
    public void onUserInfoLoaded(ResultNewObBean<UserInfo> userInfoResultNewObBean) {
        // The dialog closes before the status check, so both outcomes leave the screen usable. On
        // success the profile is saved, bindAlias runs, MainActivity opens and this activity
        // finishes, so back does not return to the bind form.
        loadingDialog.dismiss();
        if (userInfoResultNewObBean.getStatus()) {
            ToolUtils.saveUserInfo(userInfoResultNewObBean.getData());
            ToolUtils.bindAlias(activity);
            MainActivity.start(this);
            finishCurrentActivity();
        } else {
            ToastUtils.showShort(userInfoResultNewObBean.getStatusMessage());
        }
    }

    @Override
    public void onError2(String message) {
        // Profile-load failures close the dialog and show the message. The user stays here with
        // the fields intact.
        loadingDialog.dismiss();
        ToastUtils.showShort(message);
    }

    @Override
    public void onSendCodeResult(ResultObBean obBean) {
        // On success the countdown is posted to run at once and the button is made unclickable
        // until countdownTask reaches zero. A failure leaves the button clickable.
        if (obBean.getStatus()) {
            binding.tvGetYzm.setText("验证码已发送");
            handler.post(countdownTask);
            binding.tvGetYzm.setClickable(false);
            ToastUtils.showShort("验证码发送成功");
        } else {
            ToastUtils.showShort(obBean.getStatusMessage());
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    protected void onDestroy() {
        // Without the removal, a queued tick would keep writing to binding after the activity is
        // gone.
        super.onDestroy();
        // 在组件销毁时取消任务
        handler.removeCallbacks(countdownTask);

    }
}
