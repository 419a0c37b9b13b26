/*
 * Exposes a product detail screen's image, price, name, description and buy label. Each is looked
 * up once by id in the inflated root and held in a public final field.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbeto.ynfl.R;

public abstract class ActivityPreferredCommodityDetailsBinding extends ViewDataBinding {
    public final ImageView ivProduct;
    public final TextView tvPrice;
    public final TextView tvProductName;
    public final TextView tvProductDescription;
    public final TextView tvBuy;

    /**
     * The superclass constructor runs first; absent ids leave fields null.
     */
    protected ActivityPreferredCommodityDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        ivProduct = root.findViewById(R.id.iv_product);
        tvPrice = root.findViewById(R.id.tv_price);
        tvProductName = root.findViewById(R.id.tv_product_name);
        tvProductDescription = root.findViewById(R.id.tv_product_description);
        tvBuy = root.findViewById(R.id.tv_buy);
    }
}
