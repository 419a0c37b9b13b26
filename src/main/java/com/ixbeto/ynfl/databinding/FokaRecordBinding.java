/*
 * Keeps a SmartRefreshLayout, a RecyclerView and a LinearLayout from the inflated layout. Each is
 * fetched once by the id whose name matches its field, after the base-class setup runs.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixbeto.ynfl.R;

public abstract class FokaRecordBinding extends ViewDataBinding {
    public final SmartRefreshLayout e;
    public final RecyclerView d;
    public final LinearLayout c;

    protected FokaRecordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        e = root.findViewById(R.id.e);
        d = root.findViewById(R.id.d);
        c = root.findViewById(R.id.c);
    }
}
