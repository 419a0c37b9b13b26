/*
 * Binds an income screen with a toolbar and title, two included layouts held as nested bindings,
 * selector and phone texts, two MagicIndicator strips and a ViewPager. Every field is set once in
 * the constructor.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.d.HeadOrderMoneyBinding;
import com.ixbeto.ynfl.d.LayoutTitleBinding;
import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityIncomeBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final TextView tvTitle;
    /**
     * topBar and incomeHeader are both produced by bindInclude, each with its own layout resource,
     * so the title and header views are reached through those nested bindings.
     */
    public final LayoutTitleBinding topBar;
    public final HeadOrderMoneyBinding incomeHeader;
    public final TextView orderSelectView;
    public final TextView phoneView;
    public final MagicIndicator magicIndicator;
    /**
     * magicIndicator and tabLayout are both MagicIndicator fields bound to different ids; either
     * may be null if its id is missing from the inflated layout.
     */
    public final MagicIndicator tabLayout;
    public final ViewPager viewPager;

    protected ActivityIncomeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        toolbar = root.findViewById(R.id.toolbar);
        tvTitle = root.findViewById(R.id.tv_title);
        topBar = bindInclude(bindingComponent, root.findViewById(R.id.top_bar), R.layout.layout_title);
        incomeHeader = bindInclude(bindingComponent, root.findViewById(R.id.income_header), R.layout.head_order_money);
        orderSelectView = root.findViewById(R.id.order_select_view);
        phoneView = root.findViewById(R.id.phone_view);
        magicIndicator = root.findViewById(R.id.magic_indicator);
        tabLayout = root.findViewById(R.id.tab_layout);
        viewPager = root.findViewById(R.id.view_pager);
    }
}
