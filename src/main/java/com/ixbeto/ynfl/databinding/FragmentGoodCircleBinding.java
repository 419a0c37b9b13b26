/*
 * Pairs a MagicIndicator with a ViewPager found under the same root. The constructor looks both up
 * but does not attach one to the other.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ixbeto.ynfl.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentGoodCircleBinding extends ViewDataBinding {
    public final MagicIndicator indicator;
    public final ViewPager viewPager;

    /**
     * Both lookups depend on super having set up the binding first.
     */
    protected FragmentGoodCircleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        indicator = root.findViewById(R.id.indicator);
        viewPager = root.findViewById(R.id.view_pager);
    }
}
