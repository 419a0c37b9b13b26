/*
 * Holds three LinearLayouts and one TextView of one layout, each resolved by id under the root
 * view once in the constructor.
 */
package com.ixbeto.ynfl.d;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbeto.ynfl.R;

public class LayoutLocalTopBinding extends ViewDataBinding {
    public final LinearLayout titleBar;
    public final LinearLayout citySelectLayout;
    public final TextView tvCity;
    public final LinearLayout searchLayout;

    /**
     * findViewById returns the first match in the tree, so an id repeated in an included layout
     * fills the field with that first view.
     */
    public LayoutLocalTopBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        titleBar = root.findViewById(R.id.title_bar);
        citySelectLayout = root.findViewById(R.id.city_select_layout);
        tvCity = root.findViewById(R.id.tv_city);
        searchLayout = root.findViewById(R.id.search_layout);
    }
}
