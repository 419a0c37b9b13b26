/*
 * Binds an order status screen: a status label, a product image and name, a pay amount label, and
 * three lists for codes, key-value rows and stores. The three RecyclerViews are separate fields,
 * so each can take its own adapter and layout manager. All are resolved once by id in the
 * constructor.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbeto.ynfl.R;

public abstract class ActivityOrderFormStateBinding extends ViewDataBinding {
    public final TextView tvStatus;
    public final ImageView ivProduct;
    public final TextView tvProductName;
    public final TextView tvPayMoney;
    public final RecyclerView rvCodes;
    public final RecyclerView rvKeyValue;
    public final RecyclerView rvStores;

    protected ActivityOrderFormStateBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvStatus = root.findViewById(R.id.tv_status);
        ivProduct = root.findViewById(R.id.iv_product);
        tvProductName = root.findViewById(R.id.tv_product_name);
        tvPayMoney = root.findViewById(R.id.tv_pay_money);
        rvCodes = root.findViewById(R.id.rv_codes);
        rvKeyValue = root.findViewById(R.id.rv_key_value);
        rvStores = root.findViewById(R.id.rv_stores);
    }
}
