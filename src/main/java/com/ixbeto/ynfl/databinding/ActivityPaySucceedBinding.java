/*
 * Exposes a payment result screen's views: a status image and label, a price caption and value,
 * and primary and secondary action labels. They are resolved by id from the inflated root when the
 * binding is built.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbeto.ynfl.R;

public abstract class ActivityPaySucceedBinding extends ViewDataBinding {
    public final ImageView ivPayStatus;
    public final TextView tvPayStatus;
    public final TextView tvPriceLabel;
    public final TextView tvPrice;
    public final TextView tvPrimaryAction;
    public final TextView tvSecondaryAction;

    /**
     * A missing id leaves its field null. A view of a different class under an id throws
     * ClassCastException on assignment.
     */
    protected ActivityPaySucceedBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        ivPayStatus = root.findViewById(R.id.iv_pay_status);
        tvPayStatus = root.findViewById(R.id.tv_pay_status);
        tvPriceLabel = root.findViewById(R.id.tv_price_label);
        tvPrice = root.findViewById(R.id.tv_price);
        tvPrimaryAction = root.findViewById(R.id.tv_primary_action);
        tvSecondaryAction = root.findViewById(R.id.tv_secondary_action);
    }
}
