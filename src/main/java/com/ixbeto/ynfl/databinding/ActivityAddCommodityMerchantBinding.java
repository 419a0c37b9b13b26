/*
 * Holds an add-merchant form, all found by id once: name, phone, address and remark inputs, an
 * area TextView and a submit button. Unlike the inputs, tvArea is a TextView, so an area value is
 * set on it by code rather than typed.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbeto.ynfl.R;

public abstract class ActivityAddCommodityMerchantBinding extends ViewDataBinding {
    public final EditText etName;
    public final EditText etPhone;
    public final TextView tvArea;
    public final EditText etAddress;
    public final EditText etRemark;
    public final Button btnSubmit;

    protected ActivityAddCommodityMerchantBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        etName = root.findViewById(R.id.et_name);
        etPhone = root.findViewById(R.id.et_phone);
        tvArea = root.findViewById(R.id.tv_area);
        etAddress = root.findViewById(R.id.et_address);
        etRemark = root.findViewById(R.id.et_remark);
        btnSubmit = root.findViewById(R.id.btn_submit);
    }
}
