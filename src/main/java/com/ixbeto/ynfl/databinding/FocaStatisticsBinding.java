/*
 * Binds a layout holding a SmartRefreshLayout, a TextView and six included sections. bindInclude
 * converts each section into its own binding type, matched to the layout resource passed with it.
 * The two plain views come from findViewById.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.d.ItemFocaNumberBinding;
import com.ixbeto.ynfl.d.ItemMallRevenueBinding;
import com.ixbeto.ynfl.d.ItemMembersNumbersBinding;
import com.ixbeto.ynfl.d.ItemNumberMerchantsBinding;
import com.ixbeto.ynfl.d.ItemPartnersNumberBinding;
import com.ixbeto.ynfl.d.ItemServiceProviderBinding;

public abstract class FocaStatisticsBinding extends ViewDataBinding {
    /**
     * The only refresh container in the binding; any refresh listener is attached by whoever uses
     * it.
     */
    public final SmartRefreshLayout refreshLayout;
    public final ItemMallRevenueBinding commissionLayout;
    public final ItemFocaNumberBinding fukaLayout;
    public final ItemMembersNumbersBinding vipLayout;
    public final ItemNumberMerchantsBinding merchantLayout;
    public final ItemServiceProviderBinding serviceProviderLayout;
    public final ItemPartnersNumberBinding areaPartnerLayout;
    public final TextView contactUs;

    protected FocaStatisticsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        refreshLayout = root.findViewById(R.id.refresh_layout);
        // Every call pairs an include's id with a layout resource and assigns the result to a
        // distinct binding type. Switching one include to another layout therefore means changing
        // both its resource here and its field type.
        commissionLayout = bindInclude(bindingComponent, root.findViewById(R.id.commission_layout), R.layout.item_mall_revenue);
        fukaLayout = bindInclude(bindingComponent, root.findViewById(R.id.fuka_layout), R.layout.item_foca_number);
        vipLayout = bindInclude(bindingComponent, root.findViewById(R.id.vip_layout), R.layout.item_members_numbers);
        merchantLayout = bindInclude(bindingComponent, root.findViewById(R.id.merchant_layout), R.layout.item_number_merchants);
        serviceProviderLayout = bindInclude(bindingComponent, root.findViewById(R.id.service_provider_layout), R.layout.item_service_provider);
        areaPartnerLayout = bindInclude(bindingComponent, root.findViewById(R.id.area_partner_layout), R.layout.item_partners_number);
        contactUs = root.findViewById(R.id.contact_us);
    }
}
