/*
 * Binds an order screen with a back image, a search input and a search label, plus a Material
 * TabLayout and a ViewPager. All are found by id in the inflated root at construction.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixbeto.ynfl.R;

public abstract class ActivityMyOrderBinding extends ViewDataBinding {
    public final ImageView backButton;
    public final EditText searchInput;
    public final TextView searchButton;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    /**
     * There is no included title here, so the header views are looked up directly; a missing id
     * leaves its field null.
     */
    protected ActivityMyOrderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        backButton = root.findViewById(R.id.back_button);
        searchInput = root.findViewById(R.id.search_input);
        searchButton = root.findViewById(R.id.search_button);
        tabLayout = root.findViewById(R.id.tab_layout);
        viewPager = root.findViewById(R.id.view_pager);
    }
}
