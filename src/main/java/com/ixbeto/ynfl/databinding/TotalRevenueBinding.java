/*
 * Binds a revenue screen with a toolbar and title, an included revenue header binding, a time list
 * with a selected-time text, and a TabLayout with a ViewPager2, all resolved once from the root.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.d.HeadOrderNewMoneyBinding;

public abstract class TotalRevenueBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final TextView tvTitle;
    public final HeadOrderNewMoneyBinding revenueHeader;
    public final RecyclerView rvTime;
    public final TextView tvSelectTime;
    /**
     * TabLayout and ViewPager2 are only stored side by side; linking tabs to pages is not done in
     * this class.
     */
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    protected TotalRevenueBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        toolbar = root.findViewById(R.id.toolbar);
        tvTitle = root.findViewById(R.id.tv_title);
        // bindInclude takes the revenue_header view and the head_order_new_money layout id and
        // yields a HeadOrderNewMoneyBinding, whose fields give the header's own widgets.
        revenueHeader = bindInclude(bindingComponent, root.findViewById(R.id.revenue_header), R.layout.head_order_new_money);
        rvTime = root.findViewById(R.id.rv_time);
        tvSelectTime = root.findViewById(R.id.tv_select_time);
        tabLayout = root.findViewById(R.id.tab_layout);
        viewPager = root.findViewById(R.id.view_pager);
    }
}
