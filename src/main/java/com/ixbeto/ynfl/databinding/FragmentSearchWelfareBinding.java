/*
 * Finds a TypeSelectView, a switch ImageView, an empty-state LinearLayout, a SmartRefreshLayout
 * and a RecyclerView under one root. TypeSelectView is a custom class, so its id must resolve to
 * an instance of that class or a subclass.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.weight.TypeSelectView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentSearchWelfareBinding extends ViewDataBinding {
    public final TypeSelectView typeSelectView;
    public final ImageView ivSwitch;
    public final LinearLayout emptyLayout;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;

    /**
     * A type mismatch on any of the five ids throws ClassCastException during construction instead
     * of on first use.
     */
    protected FragmentSearchWelfareBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        typeSelectView = root.findViewById(R.id.type_select_view);
        ivSwitch = root.findViewById(R.id.iv_switch);
        emptyLayout = root.findViewById(R.id.empty_layout);
        refreshLayout = root.findViewById(R.id.refresh_layout);
        recyclerView = root.findViewById(R.id.recycler_view);
    }
}
