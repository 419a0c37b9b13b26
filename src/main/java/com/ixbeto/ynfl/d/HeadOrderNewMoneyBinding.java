/*
 * Holds one ImageView and five TextViews from a layout, each found once by id in the constructor
 * and kept in a final field.
 */
package com.ixbeto.ynfl.d;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbeto.ynfl.R;

public class HeadOrderNewMoneyBinding extends ViewDataBinding {
    public final TextView tvCustomTime;
    public final ImageView revenueHelp;
    public final TextView tvTotalIncome;
    public final TextView tvTotalPayMoney;
    public final TextView tvOrderCount;
    public final TextView tvCustomers;

    /**
     * The lookups run after super returns and depend on root already being inflated; an id not
     * present yields null.
     */
    public HeadOrderNewMoneyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvCustomTime = root.findViewById(R.id.tv_custom_time);
        revenueHelp = root.findViewById(R.id.revenue_help);
        tvTotalIncome = root.findViewById(R.id.tv_total_income);
        tvTotalPayMoney = root.findViewById(R.id.tv_total_pay_money);
        tvOrderCount = root.findViewById(R.id.tv_order_count);
        tvCustomers = root.findViewById(R.id.tv_customers);
    }
}
