/*
 * Binds a password reset form with phone, code and new-password inputs, a get-code trigger and a
 * submit button, and keeps a ChangePasswordPresenter reference. The view fields are set in the
 * constructor; the presenter is set later through its setter.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.mvvm.home.ChangePasswordPresenter;

public abstract class ActivityForgetPassBinding extends ViewDataBinding {
    public final EditText etPhone;
    public final EditText etCode;
    public final TextView tvGetCode;
    public final EditText etPassword;
    public final TextView btnSubmit;
    /**
     * mPresenter is not final and starts out null; it holds whatever the last setPresenter call
     * passed in.
     */
    protected ChangePasswordPresenter mPresenter;

    protected ActivityForgetPassBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        etPhone = root.findViewById(R.id.et_phone);
        etCode = root.findViewById(R.id.et_code);
        tvGetCode = root.findViewById(R.id.tv_get_code);
        etPassword = root.findViewById(R.id.et_password);
        btnSubmit = root.findViewById(R.id.btn_submit);
    }

    /**
     * Overwrites any earlier presenter; a null argument is stored unchanged.
     */
    public void setPresenter(ChangePasswordPresenter presenter) {
        mPresenter = presenter;
    }
}
