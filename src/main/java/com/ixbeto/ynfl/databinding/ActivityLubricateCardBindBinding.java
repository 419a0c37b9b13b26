/*
 * Holds the three views of a card form: a card type label, a card number input and a bind button.
 * They are resolved by id from the inflated root during construction and kept as public final
 * fields.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbeto.ynfl.R;

public abstract class ActivityLubricateCardBindBinding extends ViewDataBinding {
    public final TextView tvCardType;
    public final EditText etCardNo;
    public final Button btnBind;

    protected ActivityLubricateCardBindBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvCardType = root.findViewById(R.id.tv_card_type);
        etCardNo = root.findViewById(R.id.et_card_no);
        btnBind = root.findViewById(R.id.btn_bind);
    }
}
