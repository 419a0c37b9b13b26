/*
 * Keeps a LinearLayout, a TextView and a RecyclerView found by id under the root view, so callers
 * can attach an adapter directly.
 */
package com.ixbeto.ynfl.d;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbeto.ynfl.R;

public class LayoutMainBaoyouBinding extends ViewDataBinding {
    public final LinearLayout llLowPrice;
    public final TextView tvLowPriceMore;
    public final RecyclerView rvLowPrice;

    /**
     * rvLowPrice is null if its id is missing, so setting a layout manager or adapter on it needs
     * the id present.
     */
    public LayoutMainBaoyouBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        llLowPrice = root.findViewById(R.id.ll_low_price);
        tvLowPriceMore = root.findViewById(R.id.tv_low_price_more);
        rvLowPrice = root.findViewById(R.id.rv_low_price);
    }
}
