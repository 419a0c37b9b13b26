/*
 * Exposes the views of an order form. These are the product image, name, description, standard
 * name and unit price; minus and add images with a count label; name, phone and remark inputs with
 * a remark count label; and protocol, total price and submit labels. All fifteen are looked up
 * once by id in the inflated root during construction.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbeto.ynfl.R;

public abstract class ActivityNotarizeOrderBinding extends ViewDataBinding {
    public final ImageView ivProductImage;
    public final TextView tvProductName;
    public final TextView tvProductDescription;
    public final TextView tvStandardName;
    public final TextView tvUnitPrice;
    public final ImageView ivMinus;
    public final TextView tvCount;
    public final ImageView ivAdd;
    public final EditText etName;
    public final EditText etPhone;
    public final EditText etRemark;
    public final TextView tvRemarkCount;
    public final TextView tvProtocol;
    public final TextView tvTotalPrice;
    public final TextView tvSubmit;

    /**
     * Each assignment casts the found view to the field's type. A view of a different class under
     * one of these ids throws ClassCastException here, while an absent id leaves null.
     */
    protected ActivityNotarizeOrderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        ivProductImage = root.findViewById(R.id.iv_product_image);
        tvProductName = root.findViewById(R.id.tv_product_name);
        tvProductDescription = root.findViewById(R.id.tv_product_description);
        tvStandardName = root.findViewById(R.id.tv_standard_name);
        tvUnitPrice = root.findViewById(R.id.tv_unit_price);
        ivMinus = root.findViewById(R.id.iv_minus);
        tvCount = root.findViewById(R.id.tv_count);
        ivAdd = root.findViewById(R.id.iv_add);
        etName = root.findViewById(R.id.et_name);
        etPhone = root.findViewById(R.id.et_phone);
        etRemark = root.findViewById(R.id.et_remark);
        tvRemarkCount = root.findViewById(R.id.tv_remark_count);
        tvProtocol = root.findViewById(R.id.tv_protocol);
        tvTotalPrice = root.findViewById(R.id.tv_total_price);
        tvSubmit = root.findViewById(R.id.tv_submit);
    }
}
