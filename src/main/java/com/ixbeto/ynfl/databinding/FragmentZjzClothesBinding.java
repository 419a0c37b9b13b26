/*
 * Keeps two RecyclerViews, one for categories and one for clothes, found by separate ids under the
 * root.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbeto.ynfl.R;

public abstract class FragmentZjzClothesBinding extends ViewDataBinding {
    public final RecyclerView categoryRecyclerView;
    public final RecyclerView clothesRecyclerView;

    /**
     * The two lists are distinct views, so setting up one leaves the other untouched.
     */
    protected FragmentZjzClothesBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        categoryRecyclerView = root.findViewById(R.id.category_recycler_view);
        clothesRecyclerView = root.findViewById(R.id.clothes_recycler_view);
    }
}
