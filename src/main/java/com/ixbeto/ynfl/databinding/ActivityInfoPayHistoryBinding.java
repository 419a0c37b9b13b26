/*
 * Holds three views of a history screen: a refresh container, a RecyclerView and a contact label.
 * They are found by id in the inflated root when the binding is built and are fixed for the
 * binding's lifetime.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixbeto.ynfl.R;

public abstract class ActivityInfoPayHistoryBinding extends ViewDataBinding {
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final TextView contactText;

    /**
     * An id absent from the layout yields a null field.
     */
    protected ActivityInfoPayHistoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        refreshLayout = root.findViewById(R.id.refresh_layout);
        recyclerView = root.findViewById(R.id.recycler_view);
        contactText = root.findViewById(R.id.contact_text);
    }
}
