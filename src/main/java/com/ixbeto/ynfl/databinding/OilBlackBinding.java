/*
 * Binds a two-tab screen with an included title bar; each tab has a container, a title text and a
 * plain View used as its indicator, all fetched once when the binding is built.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.d.LayoutTitleBinding;

public abstract class OilBlackBinding extends ViewDataBinding {
    public final LayoutTitleBinding header;
    public final LinearLayout tabOil;
    public final TextView oilTabTitle;
    public final View oilTabIndicator;
    public final LinearLayout tabOrder;
    public final TextView orderTabTitle;
    public final View orderTabIndicator;

    protected OilBlackBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // The header is not a plain view: bindInclude receives the header view and the
        // layout_title layout id and returns a LayoutTitleBinding, so title widgets are reached
        // through header.
        header = bindInclude(bindingComponent, root.findViewById(R.id.header), R.layout.layout_title);
        tabOil = root.findViewById(R.id.tab_oil);
        oilTabTitle = root.findViewById(R.id.oil_tab_title);
        oilTabIndicator = root.findViewById(R.id.oil_tab_indicator);
        tabOrder = root.findViewById(R.id.tab_order);
        orderTabTitle = root.findViewById(R.id.order_tab_title);
        orderTabIndicator = root.findViewById(R.id.order_tab_indicator);
    }
}
