/*
 * Holds an order-detail screen's views, all found by id under root when the binding is
 * constructed. These are status, receiver name and address, product image and name, paid amount, a
 * RecyclerView for key/value rows, and a cancel label.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbeto.ynfl.R;

public abstract class AcOrderDetailBinding extends ViewDataBinding {
    public final TextView tvStatus;
    public final TextView tvRecvName;
    public final TextView tvRecvAddress;
    public final ImageView ivProduct;
    public final TextView tvProductName;
    public final TextView tvPayMoney;
    public final RecyclerView rvKeyValue;
    public final TextView tvCancel;

    protected AcOrderDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvStatus = root.findViewById(R.id.tv_status);
        tvRecvName = root.findViewById(R.id.tv_recv_name);
        tvRecvAddress = root.findViewById(R.id.tv_recv_address);
        ivProduct = root.findViewById(R.id.iv_product);
        tvProductName = root.findViewById(R.id.tv_product_name);
        tvPayMoney = root.findViewById(R.id.tv_pay_money);
        rvKeyValue = root.findViewById(R.id.rv_key_value);
        // tvCancel is a TextView, not a Button, so it acts as a control only once the caller sets
        // a click listener on it.
        tvCancel = root.findViewById(R.id.tv_cancel);
    }
}
