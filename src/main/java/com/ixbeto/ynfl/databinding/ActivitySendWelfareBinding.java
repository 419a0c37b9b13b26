/*
 * Collects typed references to an inflated layout. Five plain views are found by id under root,
 * and three nested bindings are built by bindInclude from an included view and its layout
 * resource. Everything is resolved once in the constructor, after the superclass call, and kept in
 * final fields.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.d.LayoutShopDetalisBinding;
import com.ixbeto.ynfl.d.LayoutWdDetalisBinding;
import com.ixbeto.ynfl.d.LayoutZbDetalisBinding;

public abstract class ActivitySendWelfareBinding extends ViewDataBinding {
    public final LinearLayout llDiscountDetail;
    public final EditText etDescription;
    public final TextView tvDescriptionCount;
    public final RecyclerView rvBanner;
    public final RecyclerView rvGraphic;
    public final LayoutShopDetalisBinding includeDiscount;
    public final LayoutWdDetalisBinding includeGoods;
    public final LayoutZbDetalisBinding includeLink;

    protected ActivitySendWelfareBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        llDiscountDetail = root.findViewById(R.id.ll_discount_detail);
        etDescription = root.findViewById(R.id.et_description);
        tvDescriptionCount = root.findViewById(R.id.tv_description_count);
        rvBanner = root.findViewById(R.id.rv_banner);
        rvGraphic = root.findViewById(R.id.rv_graphic);
        // Each include passes both the view id under root and the layout resource it stands for,
        // so renaming an included layout means changing this argument too, not just the id.
        includeDiscount = bindInclude(bindingComponent, root.findViewById(R.id.include_discount), R.layout.layout_shop_detalis);
        includeGoods = bindInclude(bindingComponent, root.findViewById(R.id.include_goods), R.layout.layout_wd_detalis);
        includeLink = bindInclude(bindingComponent, root.findViewById(R.id.include_link), R.layout.layout_zb_detalis);
    }
}
