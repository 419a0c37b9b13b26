/*
 * Resolves five views of an inflated layout, two TextViews, a LinearLayout, a SmartRefreshLayout
 * and a RecyclerView, by id once into final fields.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbeto.ynfl.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Abstract, so it is built only through a subclass calling the protected constructor.
 */
public abstract class ActivityTelephoneOrderBinding extends ViewDataBinding {
    public final TextView tvTip;
    public final TextView tvContact;
    public final LinearLayout llEmpty;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView rvOrder;

    protected ActivityTelephoneOrderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvTip = root.findViewById(R.id.tv_tip);
        tvContact = root.findViewById(R.id.tv_contact);
        // llEmpty and rvOrder are independent lookups, and this binding sets no visibility on
        // either.
        llEmpty = root.findViewById(R.id.ll_empty);
        refreshLayout = root.findViewById(R.id.refresh_layout);
        rvOrder = root.findViewById(R.id.rv_order);
    }
}
