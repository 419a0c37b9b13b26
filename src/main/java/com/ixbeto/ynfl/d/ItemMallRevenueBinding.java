/*
 * Caches four TextViews looked up by id from the root view in the constructor, so callers write
 * text to them directly.
 */
package com.ixbeto.ynfl.d;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbeto.ynfl.R;

public class ItemMallRevenueBinding extends ViewDataBinding {
    public final TextView tvTotalRevenue;
    public final TextView tvTotalCommission;
    public final TextView tvRevenueTip;
    public final TextView tvPurseDetail;

    /**
     * An id missing from the root view's tree leaves its field null rather than failing here.
     */
    public ItemMallRevenueBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvTotalRevenue = root.findViewById(R.id.tv_total_revenue);
        tvTotalCommission = root.findViewById(R.id.tv_total_commission);
        tvRevenueTip = root.findViewById(R.id.tv_revenue_tip);
        tvPurseDetail = root.findViewById(R.id.tv_purse_detail);
    }
}
