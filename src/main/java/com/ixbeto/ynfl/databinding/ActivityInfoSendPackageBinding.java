/*
 * Binds a paged screen from the inflated root once, in the constructor. It holds an included title
 * layout wrapped as its own binding, a magicindicator tab strip and a ViewPager.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.d.LayoutTitleBinding;
import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityInfoSendPackageBinding extends ViewDataBinding {
    public final LayoutTitleBinding titleBar;
    public final MagicIndicator tabLayout;
    public final ViewPager viewPager;

    protected ActivityInfoSendPackageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // The include's root view goes through bindInclude with the title layout id, so titleBar
        // holds a LayoutTitleBinding rather than a raw view.
        titleBar = bindInclude(bindingComponent, root.findViewById(R.id.title_bar), R.layout.layout_title);
        tabLayout = root.findViewById(R.id.tab_layout);
        viewPager = root.findViewById(R.id.view_pager);
    }
}
