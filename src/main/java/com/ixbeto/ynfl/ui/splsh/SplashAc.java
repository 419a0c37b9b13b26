package com.ixbeto.ynfl.ui.splsh;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.g;

import com.blankj.utilcode.util.SPUtils;
import com.gyf.immersionbar.h;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.ixbeto.ynfl.MainActivity;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.api.FanGatewayApi;
import com.ixbeto.ynfl.databinding.ActivitySplashBinding;
import com.ixbeto.ynfl.entity.CityListBean;
import com.ixbeto.ynfl.entity.FuSwitchBean;
import com.ixbeto.ynfl.entity.ResultNewListBean;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.ui.activity.CommodityDetailsAc;
import com.ixbeto.ynfl.ui.login.ProtocolRegisterAc;
import com.ixbeto.ynfl.utils.GlideLoader;

import org.litepal.LitePal;

/**
 * Launcher. The first start asks for agreement to the user agreement and privacy policy
 * (IsPrivacyPolicy); then the splash image shows for a moment (the same answer carries the app's
 * SwitchCheck, and the city list is stored) and MainActivity opens with the extras it reads: tag
 * and payload from a push click, splshJump from a tap on the splash image; a product link's id
 * opens its goods page over it.
 */
public class SplashAc extends AppCompatActivity {
    private static final long SHOW_MILLIS = 2000;

    private ActivitySplashBinding binding;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable toMain = () -> openMain(null);
    private String route;
    private boolean opened;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = g.a(this, R.layout.activity_splash);
        h.a(this).c(false).a(R.color.white).a();
        binding.tvUserAgreement.setOnClickListener(v -> ProtocolRegisterAc.launch(this, 1));
        binding.tvPrivacyPolicy.setOnClickListener(v -> ProtocolRegisterAc.launch(this, 0));
        binding.tvDisagree.setOnClickListener(v -> finish());
        binding.tvAgree.setOnClickListener(this::onAgree);
        binding.tvSkip.setOnClickListener(v -> openMain(null));
        binding.ivSplash.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(route)) {
                openMain(route);
            }
        });
        if (SPUtils.getInstance().getBoolean("IsPrivacyPolicy", false)) {
            showSplash();
        } else {
            binding.layoutPrivacy.setVisibility(View.VISIBLE);
        }
    }

    private void onAgree(View view) {
        SPUtils.getInstance().put("IsPrivacyPolicy", true);
        // BaseApp opened the local store only if the flag was already set when the process started.
        LitePal.initialize(getApplicationContext());
        binding.layoutPrivacy.setVisibility(View.GONE);
        showSplash();
    }

    private void showSplash() {
        binding.tvSkip.setVisibility(View.VISIBLE);
        new FanGatewayApi().getFuSwitch(new ProgressSubscriber<ResultObBean<FuSwitchBean>>(new ApiCallback() {
            @Override
            public void onNext(Object o) {
                ResultObBean<FuSwitchBean> result = (ResultObBean<FuSwitchBean>) o;
                // the switch ("1": the full app) that the home, profile and goods screens read
                com.ixbeto.ynfl.utils.SPUtils.putBoolean("SwitchCheck", result.getStatus() && "1".equals(result.getResultValue()));
                if (result.getStatus() && result.getData() != null && !TextUtils.isEmpty(result.getData().Image)) {
                    route = result.getData().Route;
                    GlideLoader.loadSplsh(SplashAc.this, result.getData().Image, binding.ivSplash);
                }
            }

            @Override
            public void onError(int code, String msg) {
            }
        }, this, false, false));
        // the cities the city picker lists and searches, kept in the local store
        new FanGatewayApi().getCityList(new ProgressSubscriber<ResultNewListBean<CityListBean>>(new ApiCallback() {
            @Override
            public void onNext(Object o) {
                ResultNewListBean<CityListBean> result = (ResultNewListBean<CityListBean>) o;
                if (result.getStatus() && result.getData() != null && !result.getData().isEmpty()) {
                    LitePal.deleteAll(CityListBean.class);
                    for (CityListBean city : result.getData()) {
                        city.save();
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
            }
        }, this, false, false));
        handler.postDelayed(toMain, SHOW_MILLIS);
    }

    private void openMain(String splashJump) {
        if (opened) {
            return;
        }
        opened = true;
        handler.removeCallbacks(toMain);
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("tag", getIntent().getStringExtra("tag"));
        if (getIntent().hasExtra("payload")) {
            intent.putExtra("payload", getIntent().getSerializableExtra("payload"));
        }
        if (!TextUtils.isEmpty(splashJump)) {
            intent.putExtra("splshJump", splashJump);
        }
        startActivity(intent);
        // a product link (MainEmptyActivity): the goods page opens over the home screen
        if (!TextUtils.isEmpty(getIntent().getStringExtra("id"))) {
            startActivity(new Intent(this, CommodityDetailsAc.class).putExtra("ItemId", getIntent().getStringExtra("id"))
                    .putExtra("ItemFrom", "0").putExtra("coupon", getIntent().getStringExtra("coupon")));
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(toMain);
        super.onDestroy();
    }
}
