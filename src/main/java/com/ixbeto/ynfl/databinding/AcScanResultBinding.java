/*
 * Holds a scan-result screen's views, each found once by id. These are the product image, name,
 * standard name and code, a count label, a reduce/number/add stepper and a submit label.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbeto.ynfl.R;

public abstract class AcScanResultBinding extends ViewDataBinding {
    public final ImageView ivProduct;
    public final TextView tvProductName;
    public final TextView tvStandardName;
    public final TextView tvCode;
    public final TextView tvCount;
    public final TextView tvReduce;
    public final TextView tvNumber;
    public final TextView tvAdd;
    public final TextView tvSubmit;

    protected AcScanResultBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        ivProduct = root.findViewById(R.id.iv_product);
        tvProductName = root.findViewById(R.id.tv_product_name);
        tvStandardName = root.findViewById(R.id.tv_standard_name);
        tvCode = root.findViewById(R.id.tv_code);
        tvCount = root.findViewById(R.id.tv_count);
        // The stepper is three plain TextViews with no bounds or click handling here. The caller's
        // listeners must keep the value shown in tvNumber within whatever range the screen allows.
        tvReduce = root.findViewById(R.id.tv_reduce);
        tvNumber = root.findViewById(R.id.tv_number);
        tvAdd = root.findViewById(R.id.tv_add);
        tvSubmit = root.findViewById(R.id.tv_submit);
    }
}
