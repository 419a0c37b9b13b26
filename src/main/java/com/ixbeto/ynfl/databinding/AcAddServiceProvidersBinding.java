/*
 * Holds the inputs of an add-service-provider form (name, mobile, remark) and its submit button,
 * each found by id once in the constructor. The class is abstract with a protected constructor, so
 * instances come from a subclass.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbeto.ynfl.R;

public abstract class AcAddServiceProvidersBinding extends ViewDataBinding {
    public final EditText etName;
    public final EditText etMobile;
    public final EditText etRemark;
    public final Button btnSubmit;

    protected AcAddServiceProvidersBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        etName = root.findViewById(R.id.et_name);
        etMobile = root.findViewById(R.id.et_mobile);
        etRemark = root.findViewById(R.id.et_remark);
        btnSubmit = root.findViewById(R.id.btn_submit);
    }
}
