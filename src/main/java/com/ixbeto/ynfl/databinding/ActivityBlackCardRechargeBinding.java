/*
 * Binds a recharge page with an included title bar and a set of direct views. These are a brand
 * list with the chosen brand's logo and name, an account input with a clear icon, a product list,
 * a description block, and service, order-list and submit labels. Every view except the title bar
 * is a plain lookup under root, made once in the constructor.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.d.LayoutTitleBinding;

public abstract class ActivityBlackCardRechargeBinding extends ViewDataBinding {
    public final LayoutTitleBinding includeTitle;
    public final RecyclerView rvBrands;
    public final ImageView ivBrandLogo;
    public final TextView tvBrandName;
    public final EditText etAccount;
    public final ImageView ivClear;
    /**
     * rvBrands and rvProducts are separate lists, and each needs its own adapter and layout
     * manager from the caller.
     */
    public final RecyclerView rvProducts;
    public final LinearLayout layoutDescription;
    public final TextView tvDescription;
    public final TextView tvService;
    public final TextView tvOrderList;
    public final TextView tvSubmit;

    protected ActivityBlackCardRechargeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        includeTitle = bindInclude(bindingComponent, root.findViewById(R.id.include_title), R.layout.layout_title);
        rvBrands = root.findViewById(R.id.rv_brands);
        ivBrandLogo = root.findViewById(R.id.iv_brand_logo);
        tvBrandName = root.findViewById(R.id.tv_brand_name);
        etAccount = root.findViewById(R.id.et_account);
        // ivClear is only found here, so clearing etAccount when it is tapped is up to the
        // caller's listener.
        ivClear = root.findViewById(R.id.iv_clear);
        rvProducts = root.findViewById(R.id.rv_products);
        layoutDescription = root.findViewById(R.id.layout_description);
        tvDescription = root.findViewById(R.id.tv_description);
        tvService = root.findViewById(R.id.tv_service);
        tvOrderList = root.findViewById(R.id.tv_order_list);
        tvSubmit = root.findViewById(R.id.tv_submit);
    }
}
