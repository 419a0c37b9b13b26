/*
 * Pairs a search EditText with a RecyclerView, both found under the same root.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbeto.ynfl.R;

public abstract class FragmentZjzPhotoBinding extends ViewDataBinding {
    public final EditText etSearch;
    public final RecyclerView recyclerView;

    /**
     * Only lookups happen here; no listeners are attached between the search field and the list.
     */
    protected FragmentZjzPhotoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        etSearch = root.findViewById(R.id.et_search);
        recyclerView = root.findViewById(R.id.recycler_view);
    }
}
