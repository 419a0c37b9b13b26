/*
 * Holds two EditText inputs and a TextView from an inflated layout. The constructor fetches each
 * one once by id from the root, so callers read fields instead of searching the view tree again.
 * An id absent from the tree leaves its field null.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbeto.ynfl.R;

public abstract class ActivityWeChatBindPhoneBinding extends ViewDataBinding {
    public final EditText etPhone;
    public final EditText etCode;
    public final TextView tvGetYzm;

    protected ActivityWeChatBindPhoneBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        etPhone = root.findViewById(R.id.et_phone);
        etCode = root.findViewById(R.id.et_code);
        tvGetYzm = root.findViewById(R.id.tv_get_yzm);
    }
}
