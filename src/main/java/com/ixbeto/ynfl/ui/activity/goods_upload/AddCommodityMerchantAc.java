/*
 * Form for a new merchant. It checks the name, an 11-character phone number and a chosen district,
 * then calls CenterViewModel.updateShop. The district id comes only from the AddressUtils picker
 * callback onAreaSelected, which also puts the picked address text into tvArea. That text is
 * joined to the typed street address to make the full address sent. The reply arrives through
 * shopUpdateResult, observed in bindViewModel and handled by onSubmitResult.
 */
package com.ixbeto.ynfl.ui.activity.goods_upload;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.ToastUtils;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.base.activity.BaseActivityWithHeader;
import com.ixbeto.ynfl.databinding.ActivityAddCommodityMerchantBinding;
import com.ixbeto.ynfl.entity.ResultNewObBean;
import com.ixbeto.ynfl.event.CardIssuedEvent;
import com.ixbeto.ynfl.mvvm.viewmodel.CenterViewModel;
import com.ixbeto.ynfl.utils.AddressUtils;
import com.ixbeto.ynfl.utils.ToolUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 新增商户: name, mobile, district (picker), address and remark sent through
 * CenterViewModel.updateShop. On success it posts CardIssuedEvent("0") (merchant lists reload),
 * returns RESULT_OK (SelectMerchantAc, request 1001) and closes. Opened without extras by
 * FocaStatisticsAc, MerchantListActivity and SelectMerchantAc.
 */
public class AddCommodityMerchantAc extends BaseActivityWithHeader<ViewModel, ActivityAddCommodityMerchantBinding> {
    private CenterViewModel centerViewModel;
    private AddressUtils addressPicker;
    /**
     * Null until the picker reports a choice; submitting is refused until then.
     */
    private String districtId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_commodity_merchant;
    }

    @Override
    protected ViewModel createViewModel() {
        return null;
    }

    @Override
    protected void bindViewModel(ActivityAddCommodityMerchantBinding binding, ViewModel viewModel) {
        centerViewModel = new CenterViewModel();
        centerViewModel.shopUpdateResult.observe(this, this::onSubmitResult);
    }

    @Override
    protected void initView() {
        setTitle("新增商户");
        addressPicker = new AddressUtils(activity, this::onAreaSelected);
        binding.tvArea.setOnClickListener(this::onAreaClick);
        binding.btnSubmit.setOnClickListener(this::onSubmitClick);
    }

    private void onAreaClick(View view) {
        ToolUtils.hidePan(binding.etName, activity);
        addressPicker.showPickerView();
    }

    /**
     * Receives the picker's readable address and its id. Only the id is sent as the district; the
     * text becomes part of the address.
     */
    private void onAreaSelected(String address, String id) {
        districtId = id;
        binding.tvArea.setText(address);
    }

    private void onSubmitClick(View view) {
        String name = binding.etName.getText().toString().trim();
        String phone = binding.etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("请输入商户名称");
        } else if (phone.length() != 11) {
            ToastUtils.showShort("请输入正确手机号码");
        } else if (TextUtils.isEmpty(districtId)) {
            ToastUtils.showShort("请选择所在区域");
        } else {
            binding.btnSubmit.setEnabled(false);
            // The arguments are district id, remark, full address, phone, name and two empty
            // strings. The full address joins the area text and the trimmed address with no
            // separator, so "A区" and "B路1号" give "A区B路1号". The district check above ensures tvArea
            // holds a picked value by this point.
            centerViewModel.updateShop(districtId, binding.etRemark.getText().toString().trim(),
                    binding.tvArea.getText().toString() + binding.etAddress.getText().toString().trim(),
                    phone, name, "", "");
        }
    }

    private void onSubmitResult(ResultNewObBean it) {
        // Re-enabled for every result, including null, so the form can be sent again after a
        // failure.
        binding.btnSubmit.setEnabled(true);
        if (it == null) {
            ToastUtils.showShort("网络异常");
        } else if (it.getStatus()) {
            ToastUtils.showShort("添加成功");
            // Posted before finishing, so screens that listen for CardIssuedEvent can reload their
            // merchant lists.
            EventBus.getDefault().post(new CardIssuedEvent("0"));
            // RESULT_OK tells a caller that started this screen for a result that a merchant was
            // added.
            setResult(Activity.RESULT_OK);
            finishCurrentActivity();
        } else {
            ToastUtils.showShort(it.getStatusMessage());
        }
    }
}
