/*
 * Binds a form layout with text inputs, tappable RelativeLayout rows paired with TextViews, two
 * image RecyclerViews each followed by an add ImageView, a purchase-limit input and a submit
 * TextView. Every field is found once by id under the root in the constructor and stays fixed
 * afterwards.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbeto.ynfl.R;

public abstract class AddCommodityBinding extends ViewDataBinding {
    public final EditText etCommodityName;
    public final EditText etCommodityDescription;
    public final RelativeLayout rlCommodityType;
    public final TextView tvCommodityType;
    /**
     * Each image list sits next to its own add ImageView. The binding only holds references, so
     * adapters and click handling are wired by whoever uses it.
     */
    public final RecyclerView rvMainImage;
    public final ImageView ivAddMainImage;
    public final RecyclerView rvDetailImage;
    public final ImageView ivAddDetailImage;
    public final RelativeLayout rlCommodityCombo;
    public final TextView tvCommodityCombo;
    public final RelativeLayout rlCommodityMerchant;
    public final TextView tvCommodityMerchant;
    public final RelativeLayout rlCommoditySellTime;
    public final TextView tvSellTime;
    public final RelativeLayout rlValidPeriod;
    public final TextView tvValidPeriod;
    public final EditText etPurchaseLimit;
    public final TextView tvSubmit;

    /**
     * findViewById's result is cast to the field type. A class mismatch therefore throws
     * ClassCastException at the matching assignment, for example an EditText field whose layout
     * element is a plain TextView.
     */
    protected AddCommodityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        etCommodityName = root.findViewById(R.id.et_commodity_name);
        etCommodityDescription = root.findViewById(R.id.et_commodity_description);
        rlCommodityType = root.findViewById(R.id.rl_commodity_type);
        tvCommodityType = root.findViewById(R.id.tv_commodity_type);
        rvMainImage = root.findViewById(R.id.rv_main_image);
        ivAddMainImage = root.findViewById(R.id.iv_add_main_image);
        rvDetailImage = root.findViewById(R.id.rv_detail_image);
        ivAddDetailImage = root.findViewById(R.id.iv_add_detail_image);
        rlCommodityCombo = root.findViewById(R.id.rl_commodity_combo);
        tvCommodityCombo = root.findViewById(R.id.tv_commodity_combo);
        rlCommodityMerchant = root.findViewById(R.id.rl_commodity_merchant);
        tvCommodityMerchant = root.findViewById(R.id.tv_commodity_merchant);
        rlCommoditySellTime = root.findViewById(R.id.rl_commodity_sell_time);
        tvSellTime = root.findViewById(R.id.tv_sell_time);
        rlValidPeriod = root.findViewById(R.id.rl_valid_period);
        tvValidPeriod = root.findViewById(R.id.tv_valid_period);
        etPurchaseLimit = root.findViewById(R.id.et_purchase_limit);
        tvSubmit = root.findViewById(R.id.tv_submit);
    }
}
