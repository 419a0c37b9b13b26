/*
 * Binds a single TextView of an inflated layout by id, once during construction, into a final
 * field that is null if the id is absent under root.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbeto.ynfl.R;

public abstract class ActivityUpdatePhoneGuideBinding extends ViewDataBinding {
    public final TextView tvPhone;

    protected ActivityUpdatePhoneGuideBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvPhone = root.findViewById(R.id.tv_phone);
    }
}
