/*
 * Activates a card code for a district, or renews it when the user already has one. initView picks
 * the mode from UserInfo's district id. An empty id or the literal "null" means activation, where
 * the district is chosen in CitySelectedActivity and returned through onActivityResult. Otherwise
 * the stored district is shown, e is hidden and the stored id is used directly. The f click
 * validates code and district, then calls FanGatewayApi.submitKh; on success a dialog appears, and
 * confirming it posts UserInfoRefreshEvent before the activity closes.
 */
package com.ixbeto.ynfl.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.ViewModel;

import cn.bertsir.zbar.utils.PermissionUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.api.FanGatewayApi;
import com.ixbeto.ynfl.base.activity.BaseActivityWithHeader;
import com.ixbeto.ynfl.databinding.ActivityActivationBinding;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.entity.UserInfo;
import com.ixbeto.ynfl.event.UserInfoRefreshEvent;
import com.ixbeto.ynfl.ui.city_search.activity.CitySelectedActivity;
import com.ixbeto.ynfl.utils.DialogUtils;
import com.ixbeto.ynfl.utils.ToolUtils;
import com.ixbeto.ynfl.weight.CityPermissions;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 福卡激活页面
 */
public class CardActivationAc extends BaseActivityWithHeader<ViewModel, ActivityActivationBinding> {
    /**
     * Created in bindViewModel and used only for the submitKh call in onNavigationClick.
     */
    private FanGatewayApi presenter;
    private String districtId; //区域id
    private String cityName;//城市名称
    /**
     * Recomputed on each successful submit from UserInfo's district id and passed to the active
     * dialog.
     */
    private boolean districtEmpty;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_activation;
    }

    @Override
    protected void bindViewModel(ActivityActivationBinding binding, ViewModel viewModel) {
        presenter = new FanGatewayApi();

    }

    @Override
    protected ViewModel createViewModel() {
        return null;
    }

    @Override
    protected void initView() {
        // An empty district id and the string "null" both count as no district; only a real id
        // switches to renewal mode and fills districtId here.
        if (TextUtils.isEmpty(UserInfo.get().getDistrictId())) {
            setTitle("福卡激活");
        } else {
            if (UserInfo.get().getDistrictId().equals("null")) {
                setTitle("福卡激活");
            } else {
                binding.g.setText(UserInfo.get().district + "(" + UserInfo.get().city + ")");
                binding.e.setVisibility(View.GONE);
                districtId = UserInfo.get().getDistrictId();
                setTitle("福卡续费");
            }
        }
        binding.g.setOnClickListener(this::onSelectCityClick);
        binding.f.setOnClickListener(this::onNavigationClick);
        binding.d. addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // f's background switches between two shapes depending on whether d holds any
                // text.
                if(charSequence.toString().length()>0){
                    binding.f.setBackgroundResource(R.drawable.shape_line_15);
                }else {
                    binding.f.setBackgroundResource(R.drawable.shape_line_15_np);
                }
            }

            @Override
            public void afterTextChanged(Editable charSequence) {

            }
        });
    }

    /**
     * Hides the keyboard for d, then returns without opening the picker when a real district is
     * already stored, so a renewal keeps its district.
     */
    private void onSelectCityClick(View view) {
        ToolUtils.hidePan(binding.d,activity);
        if (!TextUtils.isEmpty(UserInfo.get().getDistrictId()) && !UserInfo.get().getDistrictId().equals("null")) {
            return;
        }
        // CitySelectedActivity is opened with request code 10000 in both the granted and the
        // denied callback, so a permission refusal does not block city selection.
        PermissionUtils.a(activity, CityPermissions.PERMISSIONS).a(CardActivationAc::allowPermission).
                a(new PermissionUtils.a_2() {
                    @Override
                    public void onGranted(List<String> granted) {
                        Intent citySelectedIntent = new Intent(activity, CitySelectedActivity.class);
                        startActivityForResult(citySelectedIntent, 10000);
                    }

                    @Override
                    public void onDenied(List<String> deniedForever, List<String> denied) {
                        Intent intent1 = new Intent(activity, CitySelectedActivity.class);
                        startActivityForResult(intent1, 10000);
                    }
                }).b();

    }



    private static void allowPermission(PermissionUtils.b_2.a_2 granter) {
        granter.a(true);
    }

    /**
     * Requires a non-blank code after trimming and a districtId from either UserInfo or the
     * picker; if either is missing, a toast is shown and nothing is sent.
     */
    private void onNavigationClick(View view) {
        String trim = binding.d.getText().toString().trim();
        if (TextUtils.isEmpty(trim)) {
            ToastUtils.showShort("请输入激活码");
            return;
        }
        if (TextUtils.isEmpty(districtId)) {
            ToastUtils.showShort("请请选择绑定区县");
            return;
        }
        presenter.submitKh(binding.d.getText().toString().trim(), districtId, new ProgressSubscriber<ResultObBean>(new ApiCallback() {
            @Override
            public void onNext(Object data) {
                onSubmitResult((ResultObBean) data);
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showShort(msg);
            }

            // districtEmpty is true when UserInfo holds no real district id at the time the
            // response arrives, the same test initView uses for activation mode.
            public void onSubmitResult(ResultObBean resultObBean) {
                if (resultObBean.getStatus()) {
                    if (TextUtils.isEmpty(UserInfo.get().getDistrictId()) || UserInfo.get().getDistrictId().equals("null")) {
                        districtEmpty = true;
                    } else {
                        districtEmpty = false;
                    }
                    DialogUtils.getInstance().showActiveDialog(activity, districtEmpty, () -> onActiveDialogConfirm());
                } else {
                    ToastUtils.showShort(resultObBean.getStatusMessage());
                }
            }

            // Posts UserInfoRefreshEvent on the default EventBus, then closes this activity.
            private void onActiveDialogConfirm()
            {
                EventBus.getDefault().post(new UserInfoRefreshEvent());
                finishCurrentActivity();
            }
        }, activity));
    }

    /**
     * Only request code 10000 is handled, and only when both the cityId and cityName extras are
     * non-empty; the id becomes districtId for submitting and the name is shown in g.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10000) {
            if (requestCode == 10000) {
                if (data != null && !TextUtils.isEmpty(data.getStringExtra("cityId")) && !TextUtils.isEmpty(data.getStringExtra("cityName"))) {
                    districtId = data.getStringExtra("cityId");
                    cityName = data.getStringExtra("cityName");
                    binding.g.setText(cityName);
                }
            }
        }
    }
}
