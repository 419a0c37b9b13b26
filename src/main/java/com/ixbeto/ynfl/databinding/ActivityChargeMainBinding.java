/*
 * Binds a tabbed page, each view found by id once: a back button, a TabLayout and a ViewPager. The
 * tabs and pager are not linked here, so the caller must connect them, for example with
 * TabLayout.setupWithViewPager once the pager has an adapter.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixbeto.ynfl.R;

public abstract class ActivityChargeMainBinding extends ViewDataBinding {
    public final ImageView backButton;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    protected ActivityChargeMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        backButton = root.findViewById(R.id.back_button);
        tabLayout = root.findViewById(R.id.tab_layout);
        viewPager = root.findViewById(R.id.view_pager);
    }
}
