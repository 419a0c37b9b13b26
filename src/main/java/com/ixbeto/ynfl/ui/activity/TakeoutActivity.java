/*
 * Shows a themed coupon page chosen by the TypeFrom extra. On start it asks UserApi for a ticket
 * URL for the "code" extra and keeps it in ticketUrl. Tapping the coupon image opens that URL, but
 * when typeFrom is not 1 the stored user must first have a relation id; otherwise the user goes
 * through Baichuan login and an authorization page. When that page returns result code 10000, the
 * user info is reloaded and saved, and the ticket URL is fetched again.
 */
package com.ixbeto.ynfl.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModel;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.blankj.utilcode.util.ToastUtils;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.api.UserApi;
import com.ixbeto.ynfl.core.AppUrls;
import com.ixbeto.ynfl.base.activity.BaseActivityWithHeader;
import com.ixbeto.ynfl.databinding.ActivityTakeoutBinding;
import com.ixbeto.ynfl.entity.ResultNewObBean;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.entity.UserInfo;
import com.ixbeto.ynfl.utils.ToolUtils;

import java.net.HttpURLConnection;
import java.net.URL;

public class TakeoutActivity extends BaseActivityWithHeader<ViewModel, ActivityTakeoutBinding>
        implements View.OnClickListener {

    private String code;
    // 1 = Meituan, otherwise Ele.me
    private int typeFrom;
    private String ticketUrl;
    /**
     * Created in bindViewModel and used for every request; createViewModel returns null, so this
     * screen has no view model.
     */
    private UserApi takeoutRepository;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_takeout;
    }

    @Override
    protected ViewModel createViewModel() {
        return null;
    }

    @Override
    protected void bindViewModel(ActivityTakeoutBinding binding, ViewModel viewModel) {
        takeoutRepository = new UserApi();
    }

    @Override
    protected void initView() {
        // A missing extra defaults to 0, which takes the non-1 branch below.
        typeFrom = getIntent().getIntExtra("TypeFrom", 0);
        code = getIntent().getStringExtra("code");
        // Sent before the theme is set and answered asynchronously, so ticketUrl may still be null
        // at the first tap.
        fetchTicketUrl(code);
        if (typeFrom == 1) {
            setTitle("美团外卖");
            binding.layoutBackground.setBackgroundResource(R.mipmap.meituan);
            binding.ivLingjuan.setImageResource(R.mipmap.lingquanxiadan);
            binding.ivYaoqing.setImageResource(R.mipmap.yaoqinghaoyoyu);
        } else {
            setTitle("饿了么外卖");
            binding.layoutBackground.setBackgroundResource(R.mipmap.elemem);
            binding.ivLingjuan.setImageResource(R.mipmap.elmxd);
            binding.ivYaoqing.setImageResource(R.mipmap.elmyq);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_lingjuan:
                // An empty URL turns the tap into a new fetch instead of opening anything.
                if (TextUtils.isEmpty(ticketUrl)) {
                    fetchTicketUrl(code);
                } else if (typeFrom == 1) {
                    SystemWebActivity.startWebPage(activity, ticketUrl);
                } else {
                    onTicketClick();
                }
                break;
            case R.id.iv_yaoqing:
                InviteFriendsAc.start(activity, typeFrom);
                break;
        }
    }

    private void fetchUserInfo() {
        takeoutRepository.getUserInfo(new ProgressSubscriber<ResultNewObBean<UserInfo>>(new ApiCallback(){

            @Override
            public void onNext(Object o) {
                // Casts the raw object to the user-info bean. On success ToolUtils.saveInfo stores
                // the user, and the ticket URL is fetched again with the field code.
                handleUserInfo((ResultNewObBean)o);
            }

            public void handleUserInfo(ResultNewObBean<UserInfo> bean) {
                if (bean.getStatus()) {
                    ToolUtils.saveInfo(bean.getData());
                    fetchTicketUrl(code);
                } else {
                    ToastUtils.showShort(bean.getStatusMessage());
                }
            }

            @Override
            public void onError(int code, String message) {
            }

        }, activity, false, false));
    }

    private void fetchTicketUrl(String code) {
        // The parameter hides the field of the same name. On success resultValue replaces
        // ticketUrl; on failure a toast shows the server message and ticketUrl keeps its old
        // value.
        takeoutRepository.getUserDetail(code, new ProgressSubscriber<>(new ApiCallback() {
            @Override
            public void onNext(Object o) {
                handleTicketResult((ResultObBean)o);
            }

            public void handleTicketResult(ResultObBean bean) {
                if (bean.getStatus()) {
                    ticketUrl = bean.getResultValue();
                } else {
                    ToastUtils.showShort(bean.getStatusMessage());
                }
            }

            @Override
            public void onError(int code, String message) {
                ToastUtils.showShort(message);
            }

        }, activity, false, false));
    }

    // Without a Taobao relation id the user must log in and authorize first
    private void onTicketClick() {
        if (TextUtils.isEmpty(UserInfo.get().taobaoRelationId)) {
            if (!AlibcLogin.getInstance().isLogin()) {
                loginTaobao();
            } else {
                // openTaobaoAuth does network I/O in resolveRedirectUrl, which Android forbids on
                // the main thread, so it runs on a new thread.
                new Thread(this::openTaobaoAuth).start();
            }
        } else {
            SystemWebActivity.startWebPage(activity, ticketUrl);
        }
    }

    private void openTaobaoAuth() {
        Intent intent = new Intent(this, TaoBaoWebViewActivity.class);
        intent.putExtra("url", resolveRedirectUrl(AppUrls.taobaoAuthorizeUrl));
        // Request code 10000 is matched in onActivityResult along with result code 10000, which
        // TaoBaoWebViewActivity sets after a successful authorization.
        startActivityForResult(intent, 10000);
    }

    private void loginTaobao() {
        AlibcLogin.getInstance().showLogin(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int i, String s, String s1) {
                // After a successful login this follows the same steps as openTaobaoAuth; a failed
                // login does nothing.
                new Thread(this::openTaobaoWebView).start();
            }

            private void openTaobaoWebView() {
                Intent intent = new Intent(TakeoutActivity.this, TaoBaoWebViewActivity.class);
                intent.putExtra("url", resolveRedirectUrl(AppUrls.taobaoAuthorizeUrl));
                startActivityForResult(intent, 10000);
            }

            @Override
            public void onFailure(int i, String s) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 10000; a page closed with back returns a different result code and
        // skips the reload.
        if (requestCode == 10000 && resultCode == 10000) {
            fetchUserInfo();
        }
    }

    // Returns the Location header of the redirect without following it
    private static String resolveRedirectUrl(String originUrl) {
        // Stays null if the connection fails or the response has no Location header.
        String targetUrl = null;
        try {
            URL orginURL = new URL(originUrl);
            HttpURLConnection conn = (HttpURLConnection) orginURL.openConnection();
            // With redirects off, the 3xx response itself is kept, so its Location header can be
            // read; getHeaderField sends the request, with a 5 s connect timeout.
            conn.setInstanceFollowRedirects(false);
            conn.setConnectTimeout(5 * 1000);
            targetUrl = conn.getHeaderField( "Location" ) ;
            conn.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return targetUrl;
    }
}
