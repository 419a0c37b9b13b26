/*
 * Wraps a single RecyclerView of an inflated layout, found by id under root once when the binding
 * is constructed and kept in a final field.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbeto.ynfl.R;

public abstract class ActivityTextBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    protected ActivityTextBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        recyclerView = root.findViewById(R.id.recycler_view);
    }
}
