/*
 * Binds a package list screen with a list view and an add-package text, both fetched by id in the
 * constructor.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbeto.ynfl.R;

public abstract class SetStorePackagesBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final TextView tvAddPackage;

    protected SetStorePackagesBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        recyclerView = root.findViewById(R.id.recycler_view);
        // An absent tv_add_package id leaves this final field null.
        tvAddPackage = root.findViewById(R.id.tv_add_package);
    }
}
