/*
 * Drives a login through the page that the com.g.gysdk SDK shows from buildAuthPageConfig, adding
 * a WeChat button, an other-login button and an agreement reminder to it. onCreate loads the saved
 * agreement flag. initLoginSdk then adds the custom views and hands the config and a result
 * listener to b_2.a().a. A successful result yields authCode and a token string. fetchUserInfo
 * exchanges these through UserApi and LoginUtils for a session token, stores it and asks
 * LoginViewModel for the profile, which onUserInfoLoaded saves before opening MainActivity. The
 * static isAgreed flag gates both added buttons, and countdownTask hides the reminder again after
 * about two seconds.
 */
package com.ixbeto.ynfl.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cmic.sso.sdk.AuthRegisterViewConfig;
import com.g.gysdk.b_2;
import com.g.gysdk.c_2;
import com.g.gysdk.d_2;
import com.gyf.immersionbar.ImmersionBar;
import com.network.dialog.LoadingDialog;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ixbeto.ynfl.MainActivity;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.api.UserApi;
import com.ixbeto.ynfl.entity.ResultNewObBean;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.entity.UserInfo;
import com.ixbeto.ynfl.mvvm.callback.UserInfoCallback;
import com.ixbeto.ynfl.mvvm.home.LoginViewModel;
import com.ixbeto.ynfl.utils.LoginUtils;
import com.ixbeto.ynfl.utils.ParamsUtil;
import com.ixbeto.ynfl.utils.SPUtils;
import com.ixbeto.ynfl.utils.ToolUtils;

import java.text.SimpleDateFormat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一键登录页面
 */
public class GeTuiLoginActivity extends AppCompatActivity implements com.g.gysdk.d.a_2, UserInfoCallback {

    /**
     * Set to this in onCreate before initLoginSdk, because every custom view and the first loading
     * dialog are built with it.
     */
    private Activity activity;
    private LoadingDialog loadingDialog;
    /**
     * authCode and mobile are filled by the SDK success listener, where mobile receives data.token
     * rather than anything the user typed. Both go into getUserInfoBody, and mobile is later
     * stored as userInfo.mobile.
     */
    private String authCode;
    private String mobile;
    private ImageView otherLoginButton;
    private ImageView wechatLoginButton;
    private ImageView agreementCheckIcon;
    private long tokenExpireTime;
    private UserApi loginService;
    private LoginViewModel loginPresenter;
    private LoginUtils loginUtils;
    /**
     * Static, so it outlives a single instance and can be read by the static buildAuthPageConfig.
     * onCreate reloads it from "isAgreeXy", and a(boolean) overwrites it.
     */
    private static Boolean isAgreed = false;

    /**
     * Ticks left while the agreement reminder is visible. countdownTask brings it back to 3 each
     * time the reminder hides itself.
     */
    private int countdown = 3;
    //每秒执行一次
    Handler handler = new Handler();
    // 定义一个Runnable
    Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            countdown--;
            // Trace from 3: the immediate post drops it to 2 and reposts, a second later it drops
            // to 1, and a second after that it reaches 0. That run hides the icon, clears the
            // handler and restores 3, so the reminder stays up about two seconds.
            if (countdown == 0) {
                agreementCheckIcon.setVisibility(View.GONE);
                handler.removeCallbacks(countdownTask);
                handler.removeCallbacksAndMessages(null);
                countdown = 3;
            } else {
                handler.postDelayed(this, 1000); // 每1秒执行一次任务
            }
        }
    };
    public static void start(Context mActivity) {
        Intent intent = new Intent(mActivity, GeTuiLoginActivity.class);
        mActivity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ge_tui_login2);
        loginService = new UserApi();
        loginUtils = new LoginUtils();
        // The flag must be loaded before initLoginSdk, because buildAuthPageConfig reads it while
        // the config is built.
        isAgreed = SPUtils.getBoolean("isAgreeXy", false);
        activity = this;
        loginPresenter = new LoginViewModel(this, this);
        // Runs last so that activity, loginService and loginPresenter are already set when the SDK
        // listener and fetchUserInfo use them.
        initLoginSdk();
    }


    // 添加自定义控件并拉起一键登录授权页
    public void initLoginSdk() {
        // Both custom views must exist before b_2.a().a is called, because addAgreementCheck
        // creates agreementCheckIcon, which the click handlers and the a() overrides all touch.
        addThirdPartyButtons();
        addAgreementCheck();
        b_2.a().a(buildAuthPageConfig(activity), new d_2() {
            @Override
            public void a(c_2 gyResponse) {
                // When gyResponse.b() is true, gyResponse.a() becomes authCode, and gyResponse.d()
                // must be JSON holding a data object with token and expiredTime. Any exception,
                // including one thrown synchronously from fetchUserInfo, shows its message,
                // re-enables the buttons and calls b_2.a().b().
                if (gyResponse.b()) {
                    try {
                        authCode = gyResponse.a();
                        JSONObject jsonObject = new JSONObject(gyResponse.d());
                        JSONObject obData = jsonObject.getJSONObject("data");
                        mobile = obData.getString("token");
                        tokenExpireTime = obData.getLong("expiredTime");
                        fetchUserInfo();
                    } catch (Exception e) {
                        // 失败操作...
                        enableButtons();
                        ToastUtils.showShort(e.getMessage());
                        b_2.a().b();
                    }
                } else {
                    // 失败操作...
                    enableButtons();
                    // The raw gyResponse.d() text is shown as the message here.
                    ToastUtils.showShort(gyResponse.d());
                    b_2.a().b();
                }

            }

            @Override
            public void b(c_2 gyResponse) {
                // b_2.a().b() runs first, on every path of this listener. Error code -20301
                // finishes the activity. The twelve codes listed after it call b_2.a().a with 3000
                // and a listener whose two methods are empty. Any other code, or a body without
                // errorCode, falls through, and enableButtons runs in all these cases, even after
                // finish().
                b_2.a().b();
                try {
                    JSONObject jsonObject = new JSONObject(gyResponse.d());
                    String errorCode = jsonObject.getString("errorCode");
                    switch (errorCode) {
                        case "-20301":
                            finish();
                            break;
                        case "-20104":
                        case "-20205":
                        case "-20206":
                        case "-40101":
                        case "-40102":
                        case "-40104":
                        case "-40201":
                        case "-40202":
                        case "-40204":
                        case "-40301":
                        case "-40302":
                        case "-40305":
                            b_2.a().a(3000, new d_2() {
                                @Override
                                public void a(c_2 response) {
                                }

                                @Override
                                public void b(c_2 response) {
                                }
                            });
                            break;
                    }
                } catch (Exception e) {
                    // 未获取相关的错误码
                }
                enableButtons();
            }
        });
        b_2.a().a((com.g.gysdk.d.a_2) this);
    }

    /**
     * Called from a() only when isAgreed is true. enableButtons reverses it on the failure paths
     * of the SDK listener and of fetchUserInfo.
     */
    private void disableButtons() {
        otherLoginButton.setEnabled(false);
        otherLoginButton.setClickable(false);
        wechatLoginButton.setClickable(false);
        wechatLoginButton.setClickable(false);
    }

    private void enableButtons() {
        otherLoginButton.setEnabled(true);
        otherLoginButton.setClickable(true);
        wechatLoginButton.setClickable(true);
        wechatLoginButton.setClickable(true);
    }


    /**
     * Static, so it can use only the static isAgreed, read at call time and passed along with the
     * two privacy icon names. The user agreement and privacy policy titles are each passed next to
     * their page address, and the value returned by bs() on the chained builder is the result.
     */
    public static com.g.gysdk.d.b_2 buildAuthPageConfig(Context context) {
        com.g.gysdk.d.b_2.a_2 authRegisterXmlConfig = new com.g.gysdk.d.b_2.a_2();

        authRegisterXmlConfig
                .a(-1, -1, true)
                .a(0, 49, true, true)
                .a("", Color.rgb(153, 153, 153), 12, false,
                        "服务条款" , Color.BLACK, Gravity.CENTER)
                .a(Typeface.DEFAULT_BOLD, Typeface.DEFAULT_BOLD)
                .a("ic_back", 24, 24, false, 12)
                .a("about", 90, 90, false, 60, 0, 0)
                .a(Color.BLACK, 23, 200, 0, 0)
                .b("切换账号", -13011969, 14, true, 270, 0, 0)
                .a(Typeface.DEFAULT)
                .a("shape_accent", 315, 46, 332, 0, 0)
                .a("本机号码一键登录", Color.WHITE, 16)
                .b(Color.rgb(153, 153, 153), 12, 300, 0, 0)
                .b(Typeface.defaultFromStyle(Typeface.NORMAL))
                .a(300, 0, SizeUtils.dp2px(10), 0)
                .a("icon_private_un_choose",
                        "icon_private_choose",
                        isAgreed, 14, 14)
                .a(Color.rgb(153,153,153), -13646267, 14)
                .b(Typeface.defaultFromStyle(Typeface.NORMAL), Typeface.DEFAULT)
                .a("我已阅读并同意",
                        "", "", "",
                        "、", "《用户协议》", "https://protocol.app.example/requireAgreement.html",
                        "", "、", "《隐私政策》", "https://protocol.app.example/privacy.html",
                        "")
                .a(false).b(true)
                .a("请同意服务条款");
        return authRegisterXmlConfig.bs();
    }

    /*
     * 授权页添加其他登录方式按钮
     * */
    private void addThirdPartyButtons() {
        // Both image buttons share this one 315x46dp LayoutParams instance, so changing its size
        // changes both.
        LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(SizeUtils.dp2px(315), SizeUtils.dp2px(46));
        otherLoginButton = new ImageView(activity);
        otherLoginButton.setImageResource(R.mipmap.icon_login2_other);
        otherLoginButton.setLayoutParams(buttonLayoutParams);
        otherLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without agreement, the reminder is shown and countdownTask posted only when the
                // icon is hidden, so repeated taps do not start a second chain that would tick
                // twice per second.
                if (isAgreed) {
                    // With agreement, HomeLoginAc opens and b_2.a().b() is called; this activity
                    // is not finished here.
                    HomeLoginAc.start(GeTuiLoginActivity.this);
                    b_2.a().b();
                } else {
                    if (agreementCheckIcon.getVisibility() == View.GONE) {
                        agreementCheckIcon.setVisibility(View.VISIBLE);
                        handler.post(countdownTask);
                    }
                }
            }
        });

        TextView blank = new TextView(activity);
        blank.setLayoutParams(new LinearLayout.LayoutParams(SizeUtils.dp2px(10), SizeUtils.dp2px(15)));

        wechatLoginButton = new ImageView(activity);
        wechatLoginButton.setImageResource(R.mipmap.icon_login2_wx);
        wechatLoginButton.setLayoutParams(buttonLayoutParams);
        wechatLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isAgreed) {
                    // Mirrors the other-login handler. startWechatLogin is tried whether or not
                    // WeChat is installed, and b_2.a().b() follows either way.
                    startWechatLogin(view);
                    b_2.a().b();
                } else {
                    if (agreementCheckIcon.getVisibility() == View.GONE) {
                        agreementCheckIcon.setVisibility(View.VISIBLE);
                        handler.post(countdownTask);
                    }
                }
            }
        });
        // Zero width and weight 1 on both divider lines make them share the row's leftover width
        // equally on either side of the "or" text. The same params object serves both lines.
        LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(SizeUtils.dp2px(0), SizeUtils.dp2px(1));
        lineParams.gravity = Gravity.CENTER;
        lineParams.weight = 1;


        TextView lineLeft = new TextView(activity);
        lineLeft.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_eeeeee));
        lineLeft.setLayoutParams(lineParams);


        TextView lineRight = new TextView(activity);
        lineRight.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_eeeeee));
        lineRight.setLayoutParams(lineParams);


        LinearLayout.LayoutParams orPara = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        TextView textView = new TextView(activity);
        textView.setTextColor(ContextCompat.getColor(activity, R.color.color_cccccc));
        textView.setText("    or    ");
        textView.setLayoutParams(orPara);

        LinearLayout lineLayout = new LinearLayout(activity);
        lineLayout.setOrientation(LinearLayout.HORIZONTAL);
        lineLayout.addView(lineLeft);
        lineLayout.addView(textView);
        lineLayout.addView(lineRight);


        // The divider row spans the column minus 35dp on each side and leaves 25dp below it before
        // the other-login button.
        LinearLayout.LayoutParams lineLayoutParaent = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lineLayoutParaent.gravity = Gravity.CENTER_VERTICAL;
        lineLayoutParaent.setMargins(SizeUtils.dp2px(35), 0, SizeUtils.dp2px(35), SizeUtils.dp2px(25));
        lineLayout.setLayoutParams(lineLayoutParaent);


        // Vertical order: divider row, other-login button, a 10x15dp spacer TextView, then the
        // WeChat button. The column is centred horizontally with a 403dp top margin and registered
        // under "third_button".
        LinearLayout linearLayout = new LinearLayout(activity);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(lineLayout);
        linearLayout.addView(otherLoginButton);
        linearLayout.addView(blank);
        linearLayout.addView(wechatLoginButton);
        RelativeLayout.LayoutParams linearLayoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT); // 设置为居中对齐
        linearLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        linearLayoutParams.setMargins(0, SizeUtils.dp2px(403), 0, 0);


        linearLayout.setLayoutParams(linearLayoutParams);
        // 将 LinearLayout 添加到授权页面布局
        b_2.a().a("third_button", new AuthRegisterViewConfig.Builder()
                .setView(linearLayout)
                .setRootViewId(0)
                .build()
        );
    }

    /**
     * The reminder is a 172x57dp image pinned to the bottom, 20dp from the left and 80dp above the
     * bottom edge. It starts GONE and is registered under "check_button". Each place that shows it
     * also posts countdownTask, which hides it again.
     */
    private void addAgreementCheck() {
        agreementCheckIcon = new ImageView(activity);
        agreementCheckIcon.setImageResource(R.mipmap.icon_xy_tips);
        agreementCheckIcon.setVisibility(View.GONE);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(SizeUtils.dp2px(172), SizeUtils.dp2px(57));
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        params.setMargins(SizeUtils.dp2px(20), 0, 0, SizeUtils.dp2px(80));
        agreementCheckIcon.setLayoutParams(params);

        b_2.a().a("check_button", new AuthRegisterViewConfig.Builder()
                .setView(agreementCheckIcon)
                .setRootViewId(0)
                .build()
        );
    }


    @Override
    public void a(boolean isChecked) {
        // Stores the value in the shared static flag. A true value hides the reminder and drops
        // every queued tick; a false value changes nothing else.
        isAgreed = isChecked;
        if (isAgreed) {
            agreementCheckIcon.setVisibility(View.GONE);
            handler.removeCallbacks(countdownTask);
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void a() {
        // With isAgreed false, the reminder shows just as in the button handlers. With it true,
        // both added buttons are disabled until a failure path calls enableButtons.
        if (!isAgreed) {
            if (agreementCheckIcon.getVisibility() == View.GONE) {
                agreementCheckIcon.setVisibility(View.VISIBLE);
                handler.post(countdownTask);
            }
        } else {
            disableButtons();
        }
    }


    @Override
    public void a(Activity activity) {
        // The dialog is built once per instance, on the passed activity, with the "登录中" text.
        if (loadingDialog == null) {
            LoadingDialog.Builder loadBuilder = new LoadingDialog.Builder();
            loadBuilder
                    .setCodeMessage(0, "登录中")
                    .setLoading(true);
            loadingDialog = loadBuilder.create(activity);
        }
    }


    @Override
    public void b(Activity activity) {
        // Styles the passed activity through an ImmersionBar call chain using R.color.white.
        ImmersionBar.a(activity).b(true).c(false).a(R.color.white).a();
    }


    private void fetchUserInfo() {
        // mobile here is the data.token string from the SDK result. A true status with a non-empty
        // result value leads to LoginUtils.login with type 2 and that value. Every other outcome
        // shows a message, calls b_2.a().b() and re-enables the buttons.
        loginService.submitBody(
                ParamsUtil.getUserInfoBody(authCode, mobile)
                , new ProgressSubscriber<ResultObBean>(new ApiCallback() {
                    @Override
                    public void onNext(Object resultInfo) {
                        handleUserInfo((ResultObBean) resultInfo);
                    }

                    public void handleUserInfo(ResultObBean obBean) {
                        if (obBean.getStatus()) {
                            if (!StringUtils.isEmpty((CharSequence) obBean.getResultValue())) {
                                LoginUtils.getInstance().login(2, obBean.getResultValue(), "", new LoginUtils.LoginResultListener() {
                                    @Override
                                    public void loginResult(String result) {
                                        try {
                                            // The session token is written to UserInfo and under
                                            // SPUtils "Id" before loadUserInfo is requested, and
                                            // userInfo.mobile receives the SDK token string held
                                            // in mobile. Each of token, expireDate and firstLogin
                                            // is required, or the catch below runs.
                                            JSONObject json = new JSONObject(result);
                                            UserInfo userInfo = UserInfo.get();
                                            userInfo.mobile = mobile;
                                            userInfo.FToken = json.getString("token");
                                            SPUtils.putString("Id", json.getString("token"));
                                            userInfo.FTokenExpire = json.getString("expireDate");
                                            userInfo.FirstLogin = json.getInt("firstLogin");
                                            userInfo.save();
                                            loginPresenter.loadUserInfo();
                                            // b_2.a().b() runs only after the token is saved and
                                            // loadUserInfo is requested. A JSONException skips
                                            // loadUserInfo.
                                            b_2.a().b();
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            ToastUtils.showShort(e.getMessage());
                                            b_2.a().b();
                                            enableButtons();
                                        }
                                    }

                                    @Override
                                    public void dismissProgressDialog() {
                                    }

                                    @Override
                                    public void showProgressDialog() {
                                    }
                                });
                            } else {
                                ToastUtils.showShort("手机号获取失败");
                                b_2.a().b();
                                enableButtons();
                            }
                        } else {
                            ToastUtils.showShort(obBean.getStatusMessage());
                            b_2.a().b();
                            enableButtons();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showShort(msg);
                        b_2.a().b();
                        enableButtons();
                    }

                }, this, false, false)
        );
    }


    private void startWechatLogin(View view) {
        // A new IWXAPI is created and registered on each tap, and the request asks for scope
        // snsapi_userinfo. The reply is not handled in this class.
        IWXAPI mwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        mwxapi.registerApp("YOUR_WECHAT_APP_ID");
        if (mwxapi == null || !mwxapi.isWXAppInstalled()) {
            ToastUtils.showShort("您尚未安装微信");
        } else {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            mwxapi.sendReq(req);
        }
    }


    /**
     * Empty, so both strings it receives are ignored.
     */
    @Override
    public void a(String s, String s1) {

    }

    @Override
    protected void onDestroy() {
        // Clears every queued tick so countdownTask does not run once the activity is destroyed.
        super.onDestroy();
        handler.removeCallbacks(countdownTask);
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onUserInfoLoaded(ResultNewObBean<UserInfo> userInfoResultNewObBean) {
        // Saves the profile through both saveUserInfo and saveInfo. When CreateTime is present, it
        // also stores a timestamp three days after it under "fuliRed".
        if (userInfoResultNewObBean.getStatus()) {
            ToolUtils.saveUserInfo(userInfoResultNewObBean.getData());
            ToolUtils.saveInfo(userInfoResultNewObBean.getData());
            if (!TextUtils.isEmpty(userInfoResultNewObBean.getData().CreateTime)) {
                //毫秒为单位
                SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//规定时间格式
                try {
                    // CreateTime is parsed in the device's default time zone. The offset
                    // 24*60*60*3*1000 is 259,200,000 ms, which fits in an int before it is added
                    // to the long, so a CreateTime of T ms stores T + 259200000. A parse failure
                    // is swallowed and nothing is written.
                    long time = simpleDate.parse(userInfoResultNewObBean.getData().CreateTime).getTime();
                    SPUtils.putLong("fuliRed", time + (24 * 60 * 60 * 3 * 1000));
                } catch (Exception e) {
                }
            }
            // bindAlias runs before MainActivity starts, and this activity is not finished here. A
            // false status only shows the server message.
            ToolUtils.bindAlias(this);
            MainActivity.start(this);
        } else {
            ToastUtils.showShort(userInfoResultNewObBean.getStatusMessage());
        }
    }

    /**
     * Empty, so a failed profile load shows no message and leaves the buttons in whatever state
     * they were in.
     */
    @Override
    public void onError2(String message) {
    }

}
