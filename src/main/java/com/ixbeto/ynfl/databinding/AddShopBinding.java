/*
 * Binds a form whose top-level view is itself a LinearLayout. It exposes that root plus name,
 * phone and address inputs, an area row with its TextView, and a submit TextView, each found once
 * by id.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbeto.ynfl.R;

public abstract class AddShopBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final EditText etName;
    public final EditText etPhone;
    public final LinearLayout llArea;
    public final TextView tvArea;
    public final EditText etAddress;
    public final TextView btnSubmit;

    protected AddShopBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // The root is cast rather than looked up, so a layout whose top-level view is not a
        // LinearLayout throws ClassCastException here.
        rootLayout = (LinearLayout) root;
        etName = root.findViewById(R.id.et_name);
        etPhone = root.findViewById(R.id.et_phone);
        llArea = root.findViewById(R.id.ll_area);
        tvArea = root.findViewById(R.id.tv_area);
        etAddress = root.findViewById(R.id.et_address);
        btnSubmit = root.findViewById(R.id.btn_submit);
    }
}
