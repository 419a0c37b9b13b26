/*
 * Binds an identity form: a phone text, name and ID-number inputs, front and back image slots, and
 * a submit text. The six fields are resolved once from the root view.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbeto.ynfl.R;

public abstract class ActivityIdFenAuthBinding extends ViewDataBinding {
    public final TextView tvPhone;
    public final EditText etName;
    public final EditText etIdCard;
    public final ImageView ivIdCardFront;
    public final ImageView ivIdCardBack;
    public final TextView tvSubmit;

    protected ActivityIdFenAuthBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // tvPhone is a TextView, not an EditText, so the phone is shown but cannot be typed into
        // on this form.
        tvPhone = root.findViewById(R.id.tv_phone);
        etName = root.findViewById(R.id.et_name);
        etIdCard = root.findViewById(R.id.et_id_card);
        ivIdCardFront = root.findViewById(R.id.iv_id_card_front);
        ivIdCardBack = root.findViewById(R.id.iv_id_card_back);
        tvSubmit = root.findViewById(R.id.tv_submit);
    }
}
