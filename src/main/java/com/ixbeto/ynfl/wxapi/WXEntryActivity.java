/*
 * Receives WeChat SDK callbacks and drives a chain of asynchronous login steps. A successful
 * authorization response sends its code to the OAuth endpoint for an access token and openid, then
 * to the user-info endpoint for unionid and avatar. The unionid goes to getSettingByType, whose
 * status chooses between logging in through LoginUtils and opening BindWeChatAc. After login the
 * token goes into UserInfo and LoginViewModel loads the profile, reporting back through
 * onUserInfoLoaded or onError2. One loading dialog is shown at the start and dismissed by
 * whichever step ends or fails, and the raw user-info JSON waits in the userInfo preferences until
 * the next onResume clears it.
 */
package com.ixbeto.ynfl.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.network.dialog.LoadingDialog;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ixbeto.ynfl.BaseApp;
import com.ixbeto.ynfl.MainActivity;
import com.ixbeto.ynfl.api.UserApi;
import com.ixbeto.ynfl.entity.ResultNewObBean;
import com.ixbeto.ynfl.entity.StartUpBean;
import com.ixbeto.ynfl.entity.UserInfo;
import com.ixbeto.ynfl.mvvm.callback.UserInfoCallback;
import com.ixbeto.ynfl.mvvm.home.LoginViewModel;
import com.ixbeto.ynfl.ui.login.BindWeChatAc;
import com.ixbeto.ynfl.utils.LoginUtils;
import com.ixbeto.ynfl.utils.SPUtils;
import com.ixbeto.ynfl.utils.ToolUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 微信回调
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler, UserInfoCallback {
  /**
   * Created lazily in onResp; every later step dismisses this same instance.
   */
  private LoadingDialog loadingDialog;
  private IWXAPI wxApi;
  private UserApi userService;
  private String appSecret = "";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    userService = new UserApi();
    // handleIntent parses the launch intent and calls onReq or onResp on this activity.
    wxApi = WXAPIFactory.createWXAPI(this, "", true);
    wxApi.handleIntent(getIntent(), this);
    // Paired with unregister in onDestroy.
    EventBus.getDefault().register(this);
  }


  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Holds the user-info JSON saved by requestUserInfo.
    SharedPreferences pref = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
    String responseInfo = pref.getString("responseInfo", "");
    if (!responseInfo.isEmpty()) {
      try {
        JSONObject jsonObject = JSONObject.parseObject(responseInfo);
        String nickname = jsonObject.getString("nickname");
        String headimgurl = jsonObject.getString("headimgurl");

      } catch (JSONException e) {
        e.printStackTrace();
      }
      // Clearing after the read means each saved response is read at most once.
      SharedPreferences.Editor editor = getSharedPreferences("userInfo", 0).edit();
      editor.clear();
      editor.commit();
    }
  }


  @Override
  public void onReq(BaseReq baseReq) {

  }

  /**
   * 微信登录
   */
  @Override
  public void onResp(BaseResp resp) {
    // A response without a transaction string is treated as a login result; one whose transaction
    // contains "fuka" just closes the screen.
    if(resp.transaction == null){
      if (loadingDialog == null) {
        LoadingDialog.Builder builder = new LoadingDialog.Builder();
        builder.setCodeMessage(0, "").setLoading(true);
        loadingDialog = builder.create(this);
      }
      loadingDialog.show();
      switch (resp.errCode) {
        case BaseResp.ErrCode.ERR_OK://用户同意
          // Only an auth response carries a code; any other response skips the token request.
          SendAuth.Resp resp2 = resp instanceof SendAuth.Resp ? (SendAuth.Resp) resp : null;
          if (resp2 != null) {
            requestAccessToken(resp2.code);
          }
          // A response of type 2 closes the screen here, after any token request has already been
          // queued.
          if (resp.getType() == (2)) {
            finish();
          }
          break;
        // Cancel and denial close the screen; other error codes match no case and do nothing.
        case BaseResp.ErrCode.ERR_USER_CANCEL://用户取消
        case BaseResp.ErrCode.ERR_AUTH_DENIED://用户拒绝
          finish();
          break;

      }
    }else if(!TextUtils.isEmpty(resp.transaction) && resp.transaction.contains("fuka")){
      finish();
    }
  }

  //获取AccessToken
  private void requestAccessToken(String code) {
    // Exchanges the authorization code for an access token and openid.
    String requestUrl = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=" +
        "YOUR_WECHAT_APP_ID" + "&secret=" + appSecret +
        "&code=" + code + "&grant_type=authorization_code";
    Request request = new Request.Builder().url(requestUrl).get().build();
    // OkHttp runs these callbacks on its own worker thread, not on the UI thread.
    new OkHttpClient().newCall(request).enqueue(new Callback() {
      @Override
      public void onFailure(Call call, IOException e) {
        loadingDialog.dismiss();
        finish();
        ToastUtils.showShort("微信登录失败,请换用其他方式登录");
      }

      @Override
      public void onResponse(Call call, Response response) throws IOException {
        String responseBody = response.body().string();
        String accessToken = null;
        String openId = null;
        try {
          // On a parse failure both values stay null, and the user-info request is still sent with
          // them.
          JSONObject object = JSONObject.parseObject(responseBody);
          accessToken = object.getString("access_token");
          openId = object.getString("openid");
        } catch (JSONException e) {
          e.printStackTrace();
        }
        requestUserInfo(accessToken, openId);
      }
    });
  }

  //获取用户信息
  private void requestUserInfo(String accessToken, String openId) {
    String requestUrl = "https://api.weixin.qq.com/sns/userinfo?" +
        "access_token=" + accessToken + "&openid=" + openId;
    Request request = new Request.Builder().url(requestUrl).get().build();
    new OkHttpClient().newCall(request).enqueue(new Callback() {
      @Override
      public void onFailure(Call call, IOException e) {
        loadingDialog.dismiss();
        finish();
        ToastUtils.showShort("微信登录失败,请换用其他方式登录");
      }

      @Override
      public void onResponse(Call call, Response response) throws IOException {
        String responseBody = response.body().string();
        try {
          final JSONObject jsonObject = JSONObject.parseObject(responseBody);
          final String unionId = jsonObject.getString("unionid"), headIconUrl = jsonObject.getString("headimgurl");
          // Looper.prepare gives this new thread a message queue so Looper-bound code in the login
          // call can run on it; loop() then blocks the thread while it handles messages.
          new Thread(() -> {
            Looper.prepare();
            loginWithWeChat(unionId, headIconUrl);
            Looper.loop();
          }).start();
        } catch (Exception e) {
          loadingDialog.dismiss();
          ToastUtils.showShort("");
        }

        // The body is saved whether or not parsing succeeded; onResume reads it and clears it.
        SharedPreferences.Editor editor = getSharedPreferences("userInfo", 0).edit();
        editor.putString("responseInfo", responseBody);
        editor.commit();
      }
    });
  }

  //三方登录
  private void loginWithWeChat(String unionId, String headIconUrl) {
    UserApi api = new UserApi();
    // The reply's status picks the route: true logs in with the unionid, and false opens the
    // binding screen with the unionid and avatar, then closes.
    api.getSettingByType(new ProgressSubscriber<ResultNewObBean>(
        new ApiCallback() {
          @Override
          public void onNext(Object o) {
            setResult((ResultNewObBean) o);
          }

          public void setResult(ResultNewObBean bean) {
            if (bean.getStatus()) {
              loginToServer(unionId);
              com.e.a.a_2.a((Object) "");
            } else {
              com.e.a.a_2.a((Object) "");
              BindWeChatAc.start(WXEntryActivity.this, unionId, headIconUrl);
              finish();
            }
          }

          @Override
          public void onError(int code, String message) {
            loadingDialog.dismiss();
            ToastUtils.showShort(message);
          }
        }, this, false, false), unionId);
  }

  //登录接口
  private void loginToServer(String unionId) {
    LoginUtils.getInstance().login(1, unionId, "", new LoginUtils.LoginResultListener() {
      @Override
      public void loginResult(String result) {
        try {
          org.json.JSONObject object = new org.json.JSONObject(result);
          UserInfo uf = UserInfo.get();
          // The unionid is stored in the mobile field.
          uf.mobile = unionId;
          uf.FToken = object.getString("token");
          // The token is also kept in SPUtils under "Id".
          SPUtils.putString("Id", object.getString("token"));
          uf.FTokenExpire = object.getString("expireDate");
          uf.FirstLogin = object.getInt("firstLogin");
          uf.save();//存储Token信息后拿用户基本信息
          // This activity is passed as the callback, so the result arrives in onUserInfoLoaded or
          // onError2.
          LoginViewModel model = new LoginViewModel(WXEntryActivity.this, WXEntryActivity.this);
          model.getUserInfo();
        } catch (org.json.JSONException e) {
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
  public void onUserInfoLoaded(ResultNewObBean<UserInfo> resultObject) {
    if (loadingDialog != null) {
      loadingDialog.dismiss();
    }
    // On failure the screen stays open and shows the server's message.
    if (resultObject.getStatus()) {
      ToolUtils.bindAlias(BaseApp.getInstance());
      MainActivity.start(WXEntryActivity.this);
      finish();
    } else {
      ToastUtils.showShort(resultObject.getStatusMessage());
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void CloseEventBus(StartUpBean event) {
  }


  @Override
  public void onError2(String message) {
    if (loadingDialog != null) {
      loadingDialog.dismiss();
    }
  }
}
