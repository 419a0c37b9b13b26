/*
 * Resolves the same seven ids, with the same types, as FragmentCommerceSelectionBinding: a refresh
 * layout, an app bar, a Banner, a TabLayout, a RecyclerView, a ViewPager and an ImageView. Each
 * lookup happens once in the constructor, and the final fields expose the results.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.ixbeto.ynfl.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public abstract class FragmentLocalClassifyBinding extends ViewDataBinding {
    public final SmartRefreshLayout refreshLayout;
    public final AppBarLayout appBar;
    public final Banner banner;
    public final TabLayout tabLayout;
    public final RecyclerView recycler;
    public final ViewPager viewPager;
    public final ImageView backToTop;

    /**
     * findViewById searches the root and all of its descendants. An id that appears more than once
     * yields whichever match that search reaches first.
     */
    protected FragmentLocalClassifyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        refreshLayout = root.findViewById(R.id.refresh_layout);
        appBar = root.findViewById(R.id.app_bar);
        banner = root.findViewById(R.id.banner);
        tabLayout = root.findViewById(R.id.tab_layout);
        recycler = root.findViewById(R.id.recycler);
        viewPager = root.findViewById(R.id.view_pager);
        backToTop = root.findViewById(R.id.back_to_top);
    }
}
