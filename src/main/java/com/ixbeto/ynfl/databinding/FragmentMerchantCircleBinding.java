/*
 * Pairs a TabLayout with a ViewPager2. FragmentGoodCircleBinding uses a ViewPager instead, so
 * linking tabs to pages here has to go through APIs that accept ViewPager2, such as
 * TabLayoutMediator, rather than TabLayout.setupWithViewPager.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ixbeto.ynfl.R;

public abstract class FragmentMerchantCircleBinding extends ViewDataBinding {
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    /**
     * Both views are looked up but not connected to each other.
     */
    protected FragmentMerchantCircleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tabLayout = root.findViewById(R.id.tab_layout);
        viewPager = root.findViewById(R.id.view_pager);
    }
}
