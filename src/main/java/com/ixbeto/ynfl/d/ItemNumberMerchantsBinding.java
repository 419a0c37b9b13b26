/*
 * Holds five TextViews of one layout, each resolved once by id under the root view in the
 * constructor and stored in a final field.
 */
package com.ixbeto.ynfl.d;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbeto.ynfl.R;

public class ItemNumberMerchantsBinding extends ViewDataBinding {
    public final TextView tvMerchantCount;
    public final TextView tvMerchantList;
    public final TextView tvMerchantManagement;
    public final TextView tvMerchantAction;
    public final TextView tvAddMerchant;

    /**
     * If the layout lacks one of these ids that field stays null, and a non-TextView with the id
     * throws ClassCastException.
     */
    public ItemNumberMerchantsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvMerchantCount = root.findViewById(R.id.tv_merchant_count);
        tvMerchantList = root.findViewById(R.id.tv_merchant_list);
        tvMerchantManagement = root.findViewById(R.id.tv_merchant_management);
        tvMerchantAction = root.findViewById(R.id.tv_merchant_action);
        tvAddMerchant = root.findViewById(R.id.tv_add_merchant);
    }
}
