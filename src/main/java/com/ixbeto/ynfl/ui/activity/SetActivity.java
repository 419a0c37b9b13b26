/*
 * Drives the settings screen. It shows the Taobao authorization state, the bound Alipay account
 * and the cache size, and routes taps to the address, password, about, privacy and Alipay binding
 * screens. Taobao state is first read from the cached UserInfo and then refreshed by a server
 * call; the label text itself is what authorizeTaobao checks before starting authorization.
 * Authorization signs in through AlibcLogin when needed, resolves the authorize URL's redirect on
 * a worker thread and opens a web page whose result code 10000 marks success. Logout clears stored
 * preferences except a few kept keys, signs out of Taobao and restarts the task at one of two
 * login screens chosen by geTuiLogin.
 */
package com.ixbeto.ynfl.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.ViewModel;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.logger.util.LogUtils;
import com.g.gysdk.c_2;
import com.g.gysdk.d_2;
import com.google.gson.Gson;
import com.just.agentweb.AgentWebConfig;
import com.network.error.ProgressDialogHandler;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.base.manager.AppActivityManager;
import com.ixbeto.ynfl.base.activity.BaseActivityWithHeader;
import com.ixbeto.ynfl.core.AppUrls;
import com.ixbeto.ynfl.databinding.ActivitySetBinding;
import com.ixbeto.ynfl.entity.AddressModel;
import com.ixbeto.ynfl.entity.AliPayInfo;
import com.ixbeto.ynfl.entity.ResultNewObBean;
import com.ixbeto.ynfl.entity.StartUpBean;
import com.ixbeto.ynfl.entity.UserInfo;
import com.ixbeto.ynfl.mvvm.callback.UserInfoCallback;
import com.ixbeto.ynfl.mvvm.home.LoginViewModel;
import com.ixbeto.ynfl.mvvm.viewmodel.WalletViewModel;
import com.ixbeto.ynfl.ui.login.GeTuiLoginActivity;
import com.ixbeto.ynfl.ui.login.HomeLoginAc;
import com.ixbeto.ynfl.ui.login.ProtocolRegisterAc;
import com.ixbeto.ynfl.utils.ActivityManager;
import com.ixbeto.ynfl.utils.CallPhoneDialog;
import com.ixbeto.ynfl.utils.DataCleanManager;
import com.ixbeto.ynfl.utils.DialogUtils;
import com.ixbeto.ynfl.utils.SPUtils;
import com.ixbeto.ynfl.utils.ToolUtils;

import java.net.HttpURLConnection;
import java.net.URL;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Has no view model of its own, since createViewModel returns null. initView and onResume assume
 * bindViewModel has already set payViewModel.
 */
public class SetActivity extends BaseActivityWithHeader<ViewModel, ActivitySetBinding> implements NetworkUtils.b_2 {
    private WalletViewModel payViewModel;
    private AliPayInfo aliPayInfo;
    /**
     * Null or empty means not authorized. initView sets it from the cached UserInfo, and a
     * successful server result in loadUserInfo overwrites it.
     */
    private String taobaoRelationId;
    boolean initialized = true;
    /**
     * Starts false and is set true only by the callback in loadUserInfo. Nothing resets it, and
     * jumpToLogin reads it to pick the login screen.
     */
    private Boolean geTuiLogin = false;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_set;
    }

    @Override
    protected ViewModel createViewModel() {
        return null;
    }
    /**
     * sendLoadingShow posts message 1 and sendLoadingHide posts message 2; both do nothing while
     * it is null.
     */
    private ProgressDialogHandler loadingDialog;

    @Override
    protected void bindViewModel(ActivitySetBinding binding, ViewModel viewModel) {
        // Registered here and unregistered in onDestroy, so StartUpEventBus receives StartUpBean
        // events only while this screen exists.
        EventBus.getDefault().register(this);
        payViewModel = new WalletViewModel();
        // Added to AppActivityManager here and removed in onDestroy; the two calls must stay
        // paired.
        AppActivityManager.getInstance().add(payViewModel);

        loadingDialog=new ProgressDialogHandler(this,false,"请稍等");
    }

    @Override
    protected void initView() {
        setTitle("设置");
        taobaoRelationId= UserInfo.get().taobaoRelationId;
        observeAliPayInfo();
        loadUserInfo();
        // Shows the cached state at once. The callback started by loadUserInfo may overwrite it
        // later.
        binding.tvTaobaoStatus.setText(TextUtils.isEmpty(taobaoRelationId)?"未授权":"已授权");
        if (!TextUtils.isEmpty(taobaoRelationId)){
            binding.tvTaobaoStatus.setTextColor(getResources().getColor(R.color.color_333333));

        }
        binding.llAddress.setOnClickListener(view -> openAddressManage(view));
        binding.tvVersion.setText("1.1.2");
        showCacheSize();
        binding.llTaobaoAuth.setOnClickListener(view -> authorizeTaobao(view));

        // When SwitchCheck is false, or unset (which reads as false), the contact row stays
        // visible; logout keeps this key.
        if (SPUtils.getBoolean("SwitchCheck",false)){
            binding.llContact.setVisibility(View.GONE);
        }else {
            binding.llContact.setVisibility(View.VISIBLE);
        }
        binding.llContact.setOnClickListener(view -> onNavigationClick(view));
    }

    private void openAddressManage(View view) {
        Intent intent = new Intent(this, AddressManageAc.class);
        intent.putExtra("type", 5);
        startActivity(intent);
    }

    private void authorizeTaobao(View view) {
        // The label text doubles as the state: only the 未授权 label starts authorization, and any
        // other text does nothing.
        if (binding.tvTaobaoStatus.getText().equals("未授权")){
            if (!AlibcLogin.getInstance().isLogin()){
                loginTaobao();
            }else {
                // Runs on a worker thread because openTaobaoAuthPage makes a blocking HTTP
                // request, and Android disallows network I/O on the main thread.
                new Thread(() -> openTaobaoAuthPage()).start();
            }
        }else {
            return;
        }
    }
    private void openTaobaoAuthPage() {
        // 展示授权H5页面
        Intent intent = new Intent(activity, TaoBaoWebViewActivity.class);
        // The extra is the Location header of the authorize URL, or null if the request failed or
        // no redirect came back. Request code 10000 is matched in onActivityResult.
        intent.putExtra("url", fetchRedirectLocation(AppUrls.taobaoAuthorizeUrl));
        startActivityForResult(intent, 10000);
    }
    private void onNavigationClick(View view) {
        CallPhoneDialog dialog = new CallPhoneDialog(activity, "400-555-0100");
        dialog.show();
        dialog.setTitle("联系我们");
    }
    private void loadUserInfo() {
        LoginViewModel viewModel = new LoginViewModel(this, new UserInfoCallback() {
            @Override
            public void onUserInfoLoaded(ResultNewObBean<UserInfo> bean) {
                LogUtils.log("info", "---------------userinfo---------------->" + new Gson().toJson(bean));
                // On success the fresh UserInfo is saved and its relation id decides the label. A
                // failed status forces 未授权 in the warning color and shows the server message.
                if (bean.getStatus() && bean.getData() != null){
                    ToolUtils.saveInfo(bean.getData());
                    taobaoRelationId= bean.getData().taobaoRelationId;

                    binding.tvTaobaoStatus.setText(TextUtils.isEmpty(taobaoRelationId)?"未授权":"已授权");
                    if (!TextUtils.isEmpty(taobaoRelationId)){
                        binding.tvTaobaoStatus.setTextColor(getResources().getColor(R.color.color_333333));

                    }
                }else {
                    binding.tvTaobaoStatus.setText("未授权");
                    binding.tvTaobaoStatus.setTextColor(getResources().getColor(R.color.color_ff5c4f));
                    ToastUtils.showShort(bean.getStatusMessage());
                }

            }

            @Override
            public void onError2(String msg) {


                // On error the label falls back to whatever taobaoRelationId holds: the cached
                // value, unless an earlier success replaced it.
                binding.tvTaobaoStatus.setText(TextUtils.isEmpty(taobaoRelationId)?"未授权":"已授权");
                ToastUtils.showShort(msg);


            }
        });
        viewModel.getUserInfo();



        // Separate SDK call with 3000 as its first argument. Only the first callback method sets
        // geTuiLogin, and only when response.b() is true.
        com.g.gysdk.b_2.a().a(3000, new d_2() {
            @Override
            public void a(c_2 response) {
                if (response.b()) {
                    geTuiLogin = true;
                }

            }

            @Override
            public void b(c_2 response) {


            }
        });

    }
    private void loginTaobao() {

        AlibcLogin.getInstance().showLogin(new AlibcLoginCallback() {

            @Override
            public void onSuccess(int loginResult, String openId, String userNick) {
                // Moves to a worker thread for the same blocking redirect lookup that
                // openTaobaoAuthPage does.
                new Thread(() -> {
                    openAuthPage();
                }).start();
            }
            private void openAuthPage(){
                // 展示授权H5页面
                Intent intent = new Intent(activity, TaoBaoWebViewActivity.class);
                intent.putExtra("url", fetchRedirectLocation(AppUrls.taobaoAuthorizeUrl));
                startActivityForResult(intent, 10000);
            }
            @Override
            public void onFailure(int code, String msg) {
                Log.i("info","---------------------loginonFailure>"+code+msg);
            }
        });

    }
    /**
     * 获取淘宝重定向地址
     */
    private static String fetchRedirectLocation(String urlStr) {
        String location = null;
        try {
            URL url = new URL(urlStr);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // Redirects are not followed, so the Location header read below is the redirect
            // response's own. getHeaderField opens the connection and sends the request, and only
            // the connect timeout of 5000 ms is set.
            conn.setInstanceFollowRedirects(false);
            conn.setConnectTimeout(5000);
            location = conn.getHeaderField("Location");
            conn.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return location;
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from BindAliPayActivity shows the current account.
        // Results arrive through the observer set in observeAliPayInfo.
        payViewModel.loadAliPayInfo();

    }

    private void observeAliPayInfo() {
        payViewModel.aliPayInfoLiveData.a(this, bean -> showAliPayInfo(bean));
    }

    /**
     * Three outcomes. A null bean, or missing account or name, shows 未绑定 in the warning color.
     * Success with both fields shows the account. A failed status only shows a toast and leaves
     * the label and aliPayInfo unchanged.
     */
    private void showAliPayInfo(ResultNewObBean<AliPayInfo> bean) {
        if (bean == null) {
            binding.tvAlipayAccount.setText("未绑定");
            binding.tvAlipayAccount.setTextColor(getResources().getColor(R.color.color_ff5c4f));
        } else {
            if (bean.getStatus()) {
                aliPayInfo = bean.getData();
                if (aliPayInfo == null || TextUtils.isEmpty(aliPayInfo.getAlipayAccount()) ||
                        TextUtils.isEmpty(aliPayInfo.getAlipayName())) {
                    binding.tvAlipayAccount.setText("未绑定");
                    binding.tvAlipayAccount.setTextColor(getResources().getColor(R.color.color_ff5c4f));
                } else {
                    binding.tvAlipayAccount.setText(aliPayInfo.getAlipayAccount());
                    binding.tvAlipayAccount.setTextColor(getResources().getColor(R.color.color_333333));
                }
            } else {
                ToastUtils.showShort(bean.getStatusMessage());
            }
        }
    }
    /**
     * 获取当前应用缓存信息
     */
    private void showCacheSize() {
        try {
            // If measuring the cache throws, the label shows 0KB instead.
            binding.tvCacheSize.setText(DataCleanManager.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
            binding.tvCacheSize.setText("0KB");
        }
    }
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_exit:
                DialogUtils.getInstance().showCancleDialog(this, "确定退出登录？", new DialogUtils.ShowOneInterface() {
                    @Override
                    public void sure() {
                        logout();
                    }
                });

                break;
            case R.id.rl_about:
                AboutWeAc.start(this);
                break;
            case R.id.rl_update_pass:
                startActivity(new Intent(this, ChangePasswordAc.class));
                break;
            case R.id.ll_zhifu:
                // The stored info is passed only when account and name are both present, the same
                // check showAliPayInfo uses; otherwise the bind screen opens with no extras.
                if (aliPayInfo != null && !TextUtils.isEmpty(aliPayInfo.getAlipayAccount()) && !TextUtils.isEmpty(aliPayInfo.getAlipayName())) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("AliPayInfo", aliPayInfo);
                    Intent intent = new Intent(this, BindAliPayActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(this, BindAliPayActivity.class));

                }
                break;
            case R.id.rl_clear_cun:
                try {
                    DataCleanManager.clearAllCache(this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The label is set to 0KB even if clearing threw, and the web view disk cache is
                // cleared as well.
                binding.tvCacheSize.setText("0KB");
                AgentWebConfig.clearDiskCache(activity);
                ToastUtils.showShort("缓存已清空");
                break;

            case R.id.rl_privacy:
                ProtocolRegisterAc.launch(this, 2);
                break;
        }
    }
    private void logout() {

        ToolUtils.unBindAlias(activity);
        // These values are read before SPUtils.clear() and written back after it, so the saved
        // phone, password and both switch flags survive logout. version_code is rewritten as 22.
        String phone = SPUtils.getString("userPhone");
        String password = SPUtils.getString("password");
        boolean b = SPUtils.getBoolean("SwitchCheck", false);
        boolean isCheck = SPUtils.getBoolean("SwitchCheckAgree", false);
        SPUtils.clear();
        SPUtils.putString("userPhone", phone);
        SPUtils.putString("password", password);
        SPUtils.putString("version_code", "22");
        SPUtils.putBoolean("SwitchCheck", b);
        SPUtils.putBoolean("SwitchCheckAgree", isCheck);



        // Calls AddressModel.remove for 1 and then 0, and removes the UserInfo, before the Taobao
        // sign-out.
        AddressModel.remove(1);
        AddressModel.remove(0);
        UserInfo.get().remove();
        logoutTaobao();

        // removeNetworkListener passes this activity to NetworkUtils.b. sendLoadingShow is paired
        // with the sendLoadingHide at the end of jumpToLogin.
        removeNetworkListener();
        sendLoadingShow();
        jumpToLogin();

    }
    private void removeNetworkListener() {
        NetworkUtils.b(this);
    }
    private void jumpToLogin() {
        AgentWebConfig.clearDiskCache(this);
        AgentWebConfig.removeAllCookies();
        // NEW_TASK together with CLEAR_TASK removes every activity in the task, this one included.
        // The login screen is then the only activity, and back cannot return to settings.
        if (geTuiLogin) {
            startActivity(new Intent(this, GeTuiLoginActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        } else {
            startActivity(new Intent(this, HomeLoginAc.class)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        }
        sendLoadingHide();
    }


    @Override
    public void a(NetworkUtils.a_2 netState) {

    }

    private void sendLoadingShow(){
        if (loadingDialog!=null){
            loadingDialog.obtainMessage(1).sendToTarget();
        }
    }
    private void sendLoadingHide(){
        if (loadingDialog!=null){
            loadingDialog.obtainMessage(2).sendToTarget();
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void StartUpEventBus(StartUpBean startUpBean) {
        // Code 0 finishes every activity tracked by ActivityManager, code 2 finishes only this
        // one, and other codes are ignored.
        if (startUpBean.getCode() == 0) {
            ActivityManager.getAppManager().finishAllActivity();
        } else if (startUpBean.getCode() == 2) {
            finishCurrentActivity();
        }
    }
    @Override
    public void u_() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both the request code and the result code must be 10000; any other result leaves the
        // label unchanged.
        if (requestCode == 10000 && resultCode == 10000) {
            ToastUtils.showShort("授权成功");

            binding.tvTaobaoStatus.setTextColor(getResources().getColor(R.color.color_333333));
            binding.tvTaobaoStatus.setText("已授权");

        }

        super.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy, pairing the register call in bindViewModel.
        EventBus.getDefault().unregister(this);
        AppActivityManager.getInstance().remove(payViewModel);
    }
    /**
     * Static, so logout calls it without using instance state. Both logout callbacks are empty, so
     * the outcome of the Taobao sign-out is never reported.
     */
    public static void logoutTaobao() {
        com.blankj.utilcode.util.b_2.a((Object) "fcard");
        AlibcLogin alibcLogin = AlibcLogin.getInstance();
        boolean isLogin = AlibcLogin.getInstance().isLogin();

            alibcLogin.logout(new AlibcLoginCallback() {

                @Override
                public void onSuccess(int loginResult, String openId, String userNick) {

                }

                @Override
                public void onFailure(int code, String msg) {

                }
            });

    }
}
