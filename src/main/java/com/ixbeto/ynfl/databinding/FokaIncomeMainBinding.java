/*
 * Holds a TextView, a LinearLayout, a SmartRefreshLayout and a RecyclerView. Each is looked up
 * once under the root through an id spelled the same as its field, and a missing id leaves that
 * field null.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixbeto.ynfl.R;

public abstract class FokaIncomeMainBinding extends ViewDataBinding {
    public final TextView f;
    public final LinearLayout g;
    public final SmartRefreshLayout e;
    public final RecyclerView d;

    protected FokaIncomeMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        f = root.findViewById(R.id.f);
        g = root.findViewById(R.id.g);
        e = root.findViewById(R.id.e);
        d = root.findViewById(R.id.d);
    }
}
