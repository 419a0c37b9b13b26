/*
 * Collects a new merchant's name, phone and address and sends them through
 * FanGatewayApi.addMerchant. initView branches on the UserInfo level: level 2 hides the area row
 * and allows submit at once, while level 3 shows the row, builds an AddressUtils picker and lets
 * TextInputHelper decide from input completeness whether submit is allowed. For other levels
 * submit does nothing. A successful add posts CardIssuedEvent("0") and closes the screen. Once the
 * level-3 input listener has fired, leaving by the toolbar or the back key asks for confirmation
 * first.
 */
package com.ixbeto.ynfl.ui.activity;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.base.activity.BaseActivityWithHeader;
import com.ixbeto.ynfl.databinding.AddShopBinding;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.entity.UserInfo;
import com.ixbeto.ynfl.event.CardIssuedEvent;
import com.ixbeto.ynfl.api.FanGatewayApi;
import com.ixbeto.ynfl.utils.AddressUtils;
import com.ixbeto.ynfl.utils.ToolUtils;
import com.ixbeto.ynfl.weight.TextInputHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * @describe 添加商户
 */
public class AddBusinessAc extends BaseActivityWithHeader<ViewModel, AddShopBinding> {

    private FanGatewayApi addRequest;
    private AddressUtils addressPicker;
    /**
     * levelTwo gates onSubmitClick: it is fixed true for level 2 and updated by setLevelFlag for
     * level 3. editing is set only in setLevelFlag, so level 2 always exits without asking.
     */
    private boolean levelTwo, editing;
    /**
     * areaCode comes from the picker for level 3 and is forced empty for other levels at submit;
     * address is built only in submitInfo.
     */
    private String areaCode, address;

    @Override
    protected void bindViewModel(AddShopBinding binding, ViewModel viewModel) {
        addRequest = new FanGatewayApi();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_shop;
    }

    @Override
    protected ViewModel createViewModel() {
        return null;
    }

    @Override
    protected void initView() {
        setTitle("新增商户");
        if (UserInfo.get().level == 2) {
            levelTwo = true;
            binding.llArea.setVisibility(View.GONE);
        } else if (UserInfo.get().level == 3) {
            addressPicker = new AddressUtils(activity, 1, this::onAreaSelected);
            binding.llArea.setVisibility(View.VISIBLE);
            initAddressPicker();
        }
        headerBinding.titleBar.toolbar.setNavigationOnClickListener(this::onBackClick);
        binding.btnSubmit.setOnClickListener(this::onSubmitClick);
        binding.tvArea.setOnClickListener(this::onNavigationClick);
    }

    private void onAreaSelected(String value, String cityCode) {
        // Picker callback: keeps the code for submission and shows the chosen name in the area
        // field.
        areaCode = cityCode;
        binding.tvArea.setText(value);
    }

    private void onBackClick(View view) {
        if (editing) {
            showExitDialog();
        } else {
            finishCurrentActivity();
        }
    }

    /**
     * Checks run in order and stop at the first failure: name, then phone present, then phone
     * length exactly 11 measured on the untrimmed text, then area for level 3. A phone entered
     * with a leading space plus 11 digits fails the length check.
     */
    private void onSubmitClick(View view) {
        if (levelTwo) {
            if (TextUtils.isEmpty(binding.etName.getText().toString().trim())) {
                ToastUtils.showShort("请输入商户名称");
                return;
            }
            if (TextUtils.isEmpty(binding.etPhone.getText().toString().trim())) {
                ToastUtils.showShort("请输入手机号码");
                return;
            }
            if (binding.etPhone.getText().toString().length() != 11) {
                ToastUtils.showShort("请输入正确手机号码");
                return;
            }
            if (UserInfo.get().level == 3 && TextUtils.isEmpty(areaCode)) {
                ToastUtils.showShort("请选择所在区域");
                return;
            }
            submitInfo();
        }
    }

    private void onNavigationClick(View view) {
        ToolUtils.hidePan(binding.rootLayout, activity);
        addressPicker.showPickerView();
    }

    private void submitInfo() {
        // Level 3 puts the picked area name in front of the typed street address; other levels
        // send only the typed address with an empty area code.
        if (UserInfo.get().level == 3) {
            address = binding.tvArea.getText().toString() + binding.etAddress.getText().toString();
        } else {
            address = binding.etAddress.getText().toString();
            areaCode = "";
        }
        addRequest.addMerchant(binding.etName.getText().toString(), binding.etPhone.getText().toString(),
                address, areaCode, "", new ProgressSubscriber<ResultObBean>(new ApiCallback() {
                    @Override
                    public void onNext(Object model) {
                        handleResult(((ResultObBean) model));
                    }

                    public void handleResult(ResultObBean bean) {
                        com.e.a.a_2.b("info", "------------------------------" + new Gson().toJson(bean));
                        // The server message is toasted whether or not the add succeeded; only
                        // success posts the event and closes the screen.
                        if (bean.getStatus()) {
                            EventBus.getDefault().post(new CardIssuedEvent("0"));
                            finishCurrentActivity();
                        }
                        ToastUtils.showShort(bean.getStatusMessage());
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }
                }, activity));
    }

    /**
     * Only the name, phone and area fields are watched, so the street address is optional for the
     * completeness check; the listener result feeds setLevelFlag.
     */
    private void initAddressPicker() {
        // 输入完整才可以提交
        new TextInputHelper.ButtonEnabler(binding.btnSubmit)
                .watch(binding.etName, binding.etPhone, binding.tvArea);
        TextInputHelper.setListener((boolean f) -> {
            setLevelFlag(f);
        });
    }

    /**
     * Each callback marks the form as edited, so from then on back asks before leaving; flag also
     * chooses between the shape_line_15 and shape_line_15_np backgrounds.
     */
    private void setLevelFlag(boolean flag) {
        levelTwo = flag;
        editing = true;
        if (flag) {
            binding.btnSubmit.setBackgroundResource(R.drawable.shape_line_15);
        } else {
            binding.btnSubmit.setBackgroundResource(R.drawable.shape_line_15_np);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back while editing, and not a key repeat, asks before leaving and consumes the event.
        // Back when not editing closes the screen. Other keys are left alone.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0 && editing) {
            showExitDialog();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A repeated back key while editing lands here too and closes the screen without
            // asking.
            finishCurrentActivity();
            return false;
        }
        return false;
    }

    /**
     * Cancel only dismisses the dialog and keeps the form; confirm dismisses the dialog before
     * finishing, so the dialog is not left open on a closing activity.
     */
    private void showExitDialog() {
        Dialog builder = new Dialog(activity);
        View infoView = LayoutInflater.from(activity).inflate(R.layout.dialog_canceel_gx, null, false);
        TextView cancelTv = infoView.findViewById(R.id.cancel);
        TextView contentTv = infoView.findViewById(R.id.tv);
        TextView titleTv = infoView.findViewById(R.id.tv_title);
        TextView confirmTv = infoView.findViewById(R.id.ture);
        contentTv.setVisibility(View.VISIBLE);
        contentTv.setText("确定退出新增");
        titleTv.setText("退出后编辑过的信息将不保存");
        cancelTv.setOnClickListener((View v) -> {
            builder.dismiss();
        });
        confirmTv.setOnClickListener((View v) -> {
            builder.dismiss();
            finishCurrentActivity();
        });
        builder.setContentView(infoView);
        builder.show();
    }
}
