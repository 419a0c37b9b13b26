/*
 * The login start screen. It offers WeChat login or phone-number login, and both are allowed only
 * while the agreement checkbox is ticked. initViews first asks ActivityManager to go back to this
 * screen and posts a StartUpBean(1) on the default EventBus. It then fills in the masked last
 * phone number from SPUtils "userPhone" and restores the checkbox from "SwitchCheckAgree", which
 * PhoneNumberAc sets after a code is sent successfully. If the box is unticked, either login
 * button opens a dialog instead. Confirming the dialog ticks the box, and cancelling it closes
 * this screen.
 */
package com.ixbeto.ynfl.ui.login;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.gyf.immersionbar.ImmersionBar;
import com.network.dialog.LoadingDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.base.activity.BaseActivity;
import com.ixbeto.ynfl.databinding.LoginBinding;
import com.ixbeto.ynfl.entity.StartUpBean;
import com.ixbeto.ynfl.mvvm.BaseViewModel;
import com.ixbeto.ynfl.ui.activity.SystemWebActivity;
import com.ixbeto.ynfl.utils.ActivityManager;
import com.ixbeto.ynfl.utils.DialogUtils;
import com.ixbeto.ynfl.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;

public class HomeLoginAc extends BaseActivity<BaseViewModel, LoginBinding> implements View.OnClickListener {
    private LoadingDialog loadingDialog;

    /**
     * Builds an explicit intent and adds no flags, so the caller's context decides which task the
     * screen opens in.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, HomeLoginAc.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected BaseViewModel createViewModel() {
        // This screen has no view model, and nothing below reads one. Only the binding is used.
        return null;
    }

    @Override
    protected void bindViewModel(LoginBinding binding, BaseViewModel viewModel) {
        // Sets up ImmersionBar for this activity. The viewModel argument is not used.
        ImmersionBar.with(this)
                .a(R.color.white)
                .b(true)
                .a();
    }

    @Override
    protected void initViews() {
        // Runs before the views are filled in, so the app's activity stack has been handled
        // through ActivityManager before this screen shows anything.
        ActivityManager.getAppManager().backToActivity(HomeLoginAc.class);
        EventBus.getDefault().post(new StartUpBean(1));

        // Show the last used phone number masked, e.g. 138****5678
        if (!TextUtils.isEmpty(SPUtils.getString("userPhone"))) {
            // substring(7, 11) needs at least 11 characters, so a shorter stored number would
            // throw StringIndexOutOfBoundsException. Such a number is not shown. For a longer
            // value, anything after index 10 is dropped from the display.
            if (SPUtils.getString("userPhone").length() >= 11) {
                binding.lastPhoneText.setText(SPUtils.getString("userPhone").substring(0, 3) + "****" + SPUtils.getString("userPhone").substring(7, 11));
            }
        }

        // Defaults to unticked when the key was never written.
        binding.agreeCheckBox.setChecked(SPUtils.getBoolean("SwitchCheckAgree", false));

        // onClick reacts only to the ids agreement_text and privacy_text. A view with any other id
        // falls through the switch and nothing opens.
        binding.agreementText.setOnClickListener(this::onClick);

        binding.privacyText.setOnClickListener(this::onClick);

        // Both login buttons use the same gate: a ticked box runs the login, and an unticked box
        // only shows the dialog, so the tap is not resumed.
        binding.wechatLogin.setOnClickListener(v -> {
            if (binding.agreeCheckBox.isChecked()) {
                loginWithWechat();
            } else {
                showAgreementDialog();
            }
        });
        binding.phoneLogin.setOnClickListener(v -> {
            if (binding.agreeCheckBox.isChecked()) {
                PhoneNumberAc.launch();
            } else {
                showAgreementDialog();
            }
        });
    }

    /**
     * Confirming only ticks the checkbox, so the user must tap the login button again. Cancelling
     * calls finishCurrentActivity, which leaves the login screen.
     */
    private void showAgreementDialog() {
        DialogUtils.getInstance().tipDialog(HomeLoginAc.this, "请同意用户协议和隐私政策", "取消", "确定", new DialogUtils.ShowTwoInterface() {
            @Override
            public void sure() {
                binding.agreeCheckBox.setChecked(true);
            }

            @Override
            public void cancle() {
                finishCurrentActivity();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * A new IWXAPI is created and registered on every tap. sendReq only hands the SendAuth request
     * to WeChat, and this method gets no result back.
     */
    private void loginWithWechat() {
        final IWXAPI wxapi = WXAPIFactory.createWXAPI(HomeLoginAc.this, "YOUR_WECHAT_APP_ID", true);
        wxapi.registerApp("YOUR_WECHAT_APP_ID");
        if (wxapi != null && wxapi.isWXAppInstalled()) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            wxapi.sendReq(req);
        } else {
            // Shown when isWXAppInstalled reports false, in which case no request is sent.
            Toast.makeText(this, "您尚未安装微信", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Wired only to the agreement and privacy texts. Each one opens a fixed page in
     * SystemWebActivity.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.agreement_text:
                SystemWebActivity.startWebPage(this,  "https://protocol.example/requireAgreement.html" );
                break;
            case R.id.privacy_text:
                SystemWebActivity.startWebPage(this,  "https://protocol.example/privacy.html" );
                break;
        }
    }
}
