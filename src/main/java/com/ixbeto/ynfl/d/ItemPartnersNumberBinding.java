/*
 * Stores two TextViews, found by id beneath the root view when the binding is created, in final
 * fields.
 */
package com.ixbeto.ynfl.d;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbeto.ynfl.R;

public class ItemPartnersNumberBinding extends ViewDataBinding {
    public final TextView tvDistrictPartner;
    public final TextView tvAreaPartnerCount;

    /**
     * Each lookup returns null if the id is absent from the root view's tree.
     */
    public ItemPartnersNumberBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvDistrictPartner = root.findViewById(R.id.tv_district_partner);
        tvAreaPartnerCount = root.findViewById(R.id.tv_area_partner_count);
    }
}
