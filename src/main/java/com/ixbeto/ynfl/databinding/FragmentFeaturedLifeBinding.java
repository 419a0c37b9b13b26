/*
 * Holds one nested binding, typed LayoutLocalTopBinding, plus a TabLayout, a LinearLayout and a
 * ViewPager found directly under the root. Only the title section goes through bindInclude; the
 * other three fields are plain findViewById lookups.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.d.LayoutLocalTopBinding;

public abstract class FragmentFeaturedLifeBinding extends ViewDataBinding {
    public final LayoutLocalTopBinding titleLayout;
    public final TabLayout tabLayout;
    public final LinearLayout noNetworkLayout;
    public final ViewPager viewPager;

    protected FragmentFeaturedLifeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // bindInclude is given the view found under R.id.title_layout and the layout resource that
        // view is expected to contain. Its result is stored as the typed nested binding.
        titleLayout = bindInclude(bindingComponent, root.findViewById(R.id.title_layout), R.layout.layout_local_top);
        tabLayout = root.findViewById(R.id.tab_layout);
        noNetworkLayout = root.findViewById(R.id.no_network_layout);
        viewPager = root.findViewById(R.id.view_pager);
    }
}
