/*
 * Binds a screen made of an included title layout, a Banner, a RecyclerView, a magicindicator tab
 * strip and a ViewPager. All of them are resolved from the inflated root in the constructor and
 * stored in public final fields.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.Banner;
import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.d.LayoutTitleBinding;
import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityMasterBinding extends ViewDataBinding {
    public final LayoutTitleBinding titleBar;
    public final Banner banner;
    public final RecyclerView rvTalent;
    public final MagicIndicator magicIndicator;
    public final ViewPager viewPager;

    protected ActivityMasterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // titleBar is a nested binding that bindInclude produces from the include's root and the
        // title layout id.
        titleBar = bindInclude(bindingComponent, root.findViewById(R.id.title_bar), R.layout.layout_title);
        banner = root.findViewById(R.id.banner);
        rvTalent = root.findViewById(R.id.rv_talent);
        magicIndicator = root.findViewById(R.id.magic_indicator);
        viewPager = root.findViewById(R.id.view_pager);
    }
}
