/*
 * Exposes a payment screen's location, price and two payment option check boxes as final fields
 * resolved from the root in the constructor.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbeto.ynfl.R;

public abstract class OpenPayBinding extends ViewDataBinding {
    public final TextView tvLocation;
    public final TextView locationTip;
    public final TextView tvPrice;
    /**
     * The two boxes are separate CheckBox views; nothing here makes them exclusive, so any
     * one-of-two behaviour is left to the code using this binding.
     */
    public final CheckBox cbWx;
    public final CheckBox cbZfb;

    protected OpenPayBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvLocation = root.findViewById(R.id.tv_location);
        locationTip = root.findViewById(R.id.location_tip);
        tvPrice = root.findViewById(R.id.tv_price);
        cbWx = root.findViewById(R.id.cb_wx);
        cbZfb = root.findViewById(R.id.cb_zfb);
    }
}
