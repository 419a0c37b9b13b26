/*
 * Binds an order confirmation form with an address block and a no-address placeholder, one product
 * row with quantity controls, a remark field and a submit bar. Every view is looked up by id once
 * in the constructor; setting texts, toggling the two address layouts and updating counts and
 * totals are left to the code that uses these fields.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbeto.ynfl.R;

public abstract class PreferredOrderDetailBinding extends ViewDataBinding {
    /**
     * layoutNoAddress and layoutAddress are separate containers; nothing here keeps exactly one
     * visible, so callers decide which shows.
     */
    public final LinearLayout layoutNoAddress;
    public final LinearLayout layoutAddress;
    public final TextView tvName;
    public final TextView tvMobile;
    public final TextView tvDefault;
    public final TextView tvAddress;
    public final ImageView ivProduct;
    public final TextView tvProductName;
    public final TextView tvSpec;
    public final TextView tvPrice;
    /**
     * ivReduce and ivAdd are plain ImageViews with no listeners attached here, and tvNumber holds
     * only display text, so any quantity limit lives in the code that adds the listeners.
     */
    public final ImageView ivReduce;
    public final TextView tvNumber;
    public final ImageView ivAdd;
    public final TextView tvSubtotal;
    public final TextView tvGoodsCount;
    public final EditText etRemark;
    public final TextView tvProtocol;
    public final TextView tvCount;
    public final TextView tvTotal;
    public final TextView tvSubmit;

    protected PreferredOrderDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        layoutNoAddress = root.findViewById(R.id.layout_no_address);
        layoutAddress = root.findViewById(R.id.layout_address);
        tvName = root.findViewById(R.id.tv_name);
        tvMobile = root.findViewById(R.id.tv_mobile);
        tvDefault = root.findViewById(R.id.tv_default);
        tvAddress = root.findViewById(R.id.tv_address);
        ivProduct = root.findViewById(R.id.iv_product);
        tvProductName = root.findViewById(R.id.tv_product_name);
        tvSpec = root.findViewById(R.id.tv_spec);
        tvPrice = root.findViewById(R.id.tv_price);
        ivReduce = root.findViewById(R.id.iv_reduce);
        tvNumber = root.findViewById(R.id.tv_number);
        ivAdd = root.findViewById(R.id.iv_add);
        tvSubtotal = root.findViewById(R.id.tv_subtotal);
        tvGoodsCount = root.findViewById(R.id.tv_goods_count);
        etRemark = root.findViewById(R.id.et_remark);
        tvProtocol = root.findViewById(R.id.tv_protocol);
        tvCount = root.findViewById(R.id.tv_count);
        tvTotal = root.findViewById(R.id.tv_total);
        tvSubmit = root.findViewById(R.id.tv_submit);
    }
}
