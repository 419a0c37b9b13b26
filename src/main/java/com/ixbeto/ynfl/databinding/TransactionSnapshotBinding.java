/*
 * Binds a product snapshot page with image, name, description, spec, two prices and a container
 * for web content, each found by id in the constructor.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbeto.ynfl.R;

public abstract class TransactionSnapshotBinding extends ViewDataBinding {
    public final ImageView ivProductImage;
    public final TextView tvProductName;
    public final TextView tvProductDescription;
    public final TextView tvStandardName;
    public final TextView tvSellingPrice;
    /**
     * The two price texts are kept apart; no formatting such as a strike-through is applied to
     * either here.
     */
    public final TextView tvMarkingPrice;
    /**
     * webContainer is typed as a LinearLayout, not a WebView; this binding holds no reference to
     * any web view inside it.
     */
    public final LinearLayout webContainer;

    protected TransactionSnapshotBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        ivProductImage = root.findViewById(R.id.iv_product_image);
        tvProductName = root.findViewById(R.id.tv_product_name);
        tvProductDescription = root.findViewById(R.id.tv_product_description);
        tvStandardName = root.findViewById(R.id.tv_standard_name);
        tvSellingPrice = root.findViewById(R.id.tv_selling_price);
        tvMarkingPrice = root.findViewById(R.id.tv_marking_price);
        webContainer = root.findViewById(R.id.web_container);
    }
}
