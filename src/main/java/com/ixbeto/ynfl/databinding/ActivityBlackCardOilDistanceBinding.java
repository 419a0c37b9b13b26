/*
 * Binds a fuel page from two included layouts and four direct views. These are a title bar, a
 * gas-station block typed as ItemBlackCardOilBinding, lists for oil prices and gun numbers, a tips
 * label, and a submit label.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.d.ItemBlackCardOilBinding;
import com.ixbeto.ynfl.d.LayoutTitleBinding;

public abstract class ActivityBlackCardOilDistanceBinding extends ViewDataBinding {
    public final LayoutTitleBinding includeToolbar;
    public final ItemBlackCardOilBinding includeGasInfo;
    public final RecyclerView rvOilPrice;
    public final RecyclerView rvGunNo;
    public final TextView tvTips;
    public final TextView btnSubmit;

    protected ActivityBlackCardOilDistanceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        includeToolbar = bindInclude(bindingComponent, root.findViewById(R.id.include_toolbar), R.layout.layout_title);
        // Each bindInclude call pairs an include's view with its layout id: include_toolbar with
        // layout_title, and include_gas_info with item_black_card_oil. Changing an include's
        // layout means changing its id here too, or the returned binding type will not match.
        includeGasInfo = bindInclude(bindingComponent, root.findViewById(R.id.include_gas_info), R.layout.item_black_card_oil);
        rvOilPrice = root.findViewById(R.id.rv_oil_price);
        rvGunNo = root.findViewById(R.id.rv_gun_no);
        tvTips = root.findViewById(R.id.tv_tips);
        btnSubmit = root.findViewById(R.id.btn_submit);
    }
}
