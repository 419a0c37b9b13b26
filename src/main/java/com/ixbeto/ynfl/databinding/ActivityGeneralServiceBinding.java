/*
 * Binds a tabbed service screen: a Toolbar, a MagicIndicator tab strip and a ViewPager for the
 * pages. The three fields are final and set once from the root view; connecting the indicator to
 * the pager is left to the caller.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ixbeto.ynfl.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityGeneralServiceBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final MagicIndicator magicIndicator;
    public final ViewPager viewPager;

    protected ActivityGeneralServiceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        toolbar = root.findViewById(R.id.toolbar);
        magicIndicator = root.findViewById(R.id.magic_indicator);
        viewPager = root.findViewById(R.id.view_pager);
    }
}
