/*
 * Keeps final references to nine views of an inflated layout, namely an image, seven TextViews and
 * a RecyclerView, each resolved by id from root once when the binding is constructed.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbeto.ynfl.R;

public abstract class ActivityShopDetailsBinding extends ViewDataBinding {
    public final ImageView ivProduct;
    public final TextView tvSellingPrice;
    public final TextView tvMarkingPrice;
    public final TextView tvSales;
    public final TextView tvProductName;
    public final TextView tvProductDescription;
    public final TextView tvStandardName;
    public final RecyclerView rvStores;
    public final TextView tvBuy;

    protected ActivityShopDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // If an id exists in the layout but belongs to another widget type, the implicit generic
        // cast fails here with ClassCastException as soon as the binding is built.
        ivProduct = root.findViewById(R.id.iv_product);
        tvSellingPrice = root.findViewById(R.id.tv_selling_price);
        tvMarkingPrice = root.findViewById(R.id.tv_marking_price);
        tvSales = root.findViewById(R.id.tv_sales);
        tvProductName = root.findViewById(R.id.tv_product_name);
        tvProductDescription = root.findViewById(R.id.tv_product_description);
        tvStandardName = root.findViewById(R.id.tv_standard_name);
        rvStores = root.findViewById(R.id.rv_stores);
        tvBuy = root.findViewById(R.id.tv_buy);
    }
}
