/*
 * Popup that lets the user pick a city on another screen and then saves it through UserApi.
 * Tapping tv_select opens CitySelectedActivity with extra type 1. The choice comes back as a
 * CityChangeEvent2 over EventBus, which fills the label, stores the id and restyles the confirm
 * button. Confirming sends the stored id with updateCity. On success it calls q() and posts
 * UserInfoRefreshEvent; on a false status it toasts the server message; on error it toasts a fixed
 * text.
 */
package com.ixbeto.ynfl.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.bertsir.zbar.utils.PermissionUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.core.BasePopupView;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.api.UserApi;
import com.ixbeto.ynfl.event.CityChangeEvent2;
import com.ixbeto.ynfl.event.UserInfoRefreshEvent;
import com.ixbeto.ynfl.entity.ResultNewObBean;
import com.ixbeto.ynfl.ui.city_search.activity.CitySelectedActivity;
import com.ixbeto.ynfl.weight.CityPermissions;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SelectCityDialog extends BasePopupView {
    private Context context;
    /**
     * Holds the city id from the latest CityChangeEvent2, not the display name. It stays null
     * until the first event arrives.
     */
    private String selectedCity;
    private TextView confirmText;
    private TextView cityText;
    private UserApi repository;

    public SelectCityDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getPopupLayoutId() {
        return R.layout.dialog_select_city;
    }

    @Override
    protected void m() {
        super.m();
        // Paired with EventBus.getDefault().unregister(this) in onDestroy. UpdateLocationEvent below is the subscriber
        // method for CityChangeEvent2.
        EventBus.getDefault().register(this);
        // A new UserApi is created each time m() runs; only onConfirmClick uses it.
        repository=new UserApi();
        cityText = findViewById(R.id.tv_select);
        confirmText = findViewById(R.id.tv_sure);

        cityText.setOnClickListener(this::onSelectClick);
        confirmText.setOnClickListener(this::onConfirmClick);
    }

    private void onSelectClick(View view) {
        // The granted and denied callbacks both open the same screen. The permission request
        // always runs first but never decides whether the city picker opens.
        PermissionUtils.a(context, CityPermissions.PERMISSIONS).a(SelectCityDialog::grantPermission).a(new PermissionUtils.a_2() {
            //请求权限成功时要做的事
            @Override
            public void onGranted(List<String> permissionsGranted) {
                Intent intent = new Intent(context, CitySelectedActivity.class);
                intent.putExtra("type", 1);
                context.startActivity(intent);
            }

            //请求权限失败时要做的事
            @Override
            public void onDenied(
                    List<String> permissionsDenied, List<String> permissionsDeniedForever) {
                Intent intent = new Intent(context, CitySelectedActivity.class);
                intent.putExtra("type", 1);
                context.startActivity(intent);
            }
        }).b();
    }

    private static void grantPermission(PermissionUtils.b_2.a_2 granter) {
        granter.a(true);
    }

    private void onConfirmClick(View view) {
        // A null or empty id skips the request entirely, so tapping confirm before any city event
        // has arrived does nothing.
        if (!TextUtils.isEmpty(selectedCity)){
            // The callback is wrapped in a ProgressSubscriber built with the dialog's Context.
            // onNext receives a plain Object, which is cast to ResultNewObBean.
            repository.updateCity(selectedCity, new ProgressSubscriber<>(new ApiCallback() {
                @Override
                public void onNext(Object baseEntity) {
                    handleResult((ResultNewObBean) baseEntity);
                }

                public void handleResult(ResultNewObBean entity) {
                    // Success calls q() first and then posts UserInfoRefreshEvent to any
                    // registered subscribers. A false status leaves the popup open and shows
                    // getStatusMessage().
                    if (entity.getStatus()) {
                        q();
                        EventBus.getDefault().post(new UserInfoRefreshEvent());
                    } else {
                        ToastUtils.showShort(entity.getStatusMessage());
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    ToastUtils.showShort("网络错误");
                }
            }, context));
        }
    }

    /**
     * Runs on the main thread because it updates views. The event supplies both a display name for
     * the label and an id for the later update request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//主线程执行
    public void UpdateLocationEvent(CityChangeEvent2 event) {
        cityText.setText(event.cityName);
        selectedCity = event.cityId;
        // The button background changes only once an event arrives, and nothing in this class sets
        // it back.
        confirmText.setBackgroundResource(R.drawable.shape_location_bg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
