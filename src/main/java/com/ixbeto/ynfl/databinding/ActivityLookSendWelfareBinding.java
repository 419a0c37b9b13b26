/*
 * Binds a tabbed screen: a location row with a city label, a send label, a magicindicator tab
 * strip and a ViewPager. It also holds an included title layout turned into its own binding
 * object. All references are resolved once in the constructor.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.d.LayoutTitleBinding;
import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityLookSendWelfareBinding extends ViewDataBinding {
    public final LayoutTitleBinding includeTitle;
    public final LinearLayout llLocation;
    public final TextView tvCity;
    public final TextView tvSendWelfare;
    public final MagicIndicator tabLayout;
    public final ViewPager viewPager;

    protected ActivityLookSendWelfareBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // The title is found by its include id and passed to bindInclude with the title layout
        // resource, so includeTitle is a nested binding, not a view.
        includeTitle = bindInclude(bindingComponent, root.findViewById(R.id.include_title), R.layout.layout_title);
        llLocation = root.findViewById(R.id.ll_location);
        tvCity = root.findViewById(R.id.tv_city);
        tvSendWelfare = root.findViewById(R.id.tv_send_welfare);
        tabLayout = root.findViewById(R.id.tab_layout);
        viewPager = root.findViewById(R.id.view_pager);
    }
}
