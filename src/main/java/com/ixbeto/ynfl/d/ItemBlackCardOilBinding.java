/*
 * Binds a list item layout of images, texts and two LinearLayouts, finding each by id under the
 * root view once in the constructor. Callers then fill or show the views through these final
 * fields without any lookup of their own.
 */
package com.ixbeto.ynfl.d;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbeto.ynfl.R;

public class ItemBlackCardOilBinding extends ViewDataBinding {
    public final ImageView ivGasImage;
    public final TextView tvGasName;
    public final TextView tvOilPrice;
    public final TextView tvGunDrop;
    /**
     * The text fields tvGunDrop and tvOfficialDrop each have a LinearLayout found separately, so a
     * caller can act on the container apart from its text.
     */
    public final LinearLayout llGunDrop;
    public final TextView tvOfficialDrop;
    public final LinearLayout llOfficialDrop;
    public final TextView tvGasAddress;
    public final TextView tvDistance;
    public final ImageView ivNavigation;

    /**
     * A missing id gives a null field and a mismatched view type throws ClassCastException, so the
     * layout must keep these ids and types.
     */
    public ItemBlackCardOilBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        ivGasImage = root.findViewById(R.id.iv_gas_image);
        tvGasName = root.findViewById(R.id.tv_gas_name);
        tvOilPrice = root.findViewById(R.id.tv_oil_price);
        tvGunDrop = root.findViewById(R.id.tv_gun_drop);
        llGunDrop = root.findViewById(R.id.ll_gun_drop);
        tvOfficialDrop = root.findViewById(R.id.tv_official_drop);
        llOfficialDrop = root.findViewById(R.id.ll_official_drop);
        tvGasAddress = root.findViewById(R.id.tv_gas_address);
        tvDistance = root.findViewById(R.id.tv_distance);
        ivNavigation = root.findViewById(R.id.iv_navigation);
    }
}
