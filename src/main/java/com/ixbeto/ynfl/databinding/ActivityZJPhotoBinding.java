/*
 * Binds a screen made of an included title bar, a ViewPager and a tab bar with two tabs, each tab
 * holding an icon and a label. The constructor runs the base setup first, then resolves the
 * include and each view once by id under the root.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.d.LayoutTitleBinding;

public abstract class ActivityZJPhotoBinding extends ViewDataBinding {
    public final LayoutTitleBinding titleBar;
    public final ViewPager viewPager;
    public final LinearLayout tabBar;
    public final LinearLayout homeTab;
    public final LinearLayout orderTab;
    public final ImageView homeIcon;
    public final TextView homeText;
    public final ImageView orderIcon;
    public final TextView orderText;

    protected ActivityZJPhotoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // The include's view is found by id and passed to bindInclude with the title layout
        // resource, so callers get a LayoutTitleBinding instead of a bare View.
        titleBar = bindInclude(bindingComponent, root.findViewById(R.id.title_bar), R.layout.layout_title);
        viewPager = root.findViewById(R.id.view_pager);
        tabBar = root.findViewById(R.id.tab_bar);
        homeTab = root.findViewById(R.id.home_tab);
        orderTab = root.findViewById(R.id.order_tab);
        homeIcon = root.findViewById(R.id.home_icon);
        homeText = root.findViewById(R.id.home_text);
        orderIcon = root.findViewById(R.id.order_icon);
        orderText = root.findViewById(R.id.order_text);
    }
}
