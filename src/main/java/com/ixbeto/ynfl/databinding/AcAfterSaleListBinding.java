/*
 * Pairs an after-sale RecyclerView with a tvEmpty label, both looked up by id in the constructor.
 * Switching between the two when the list is empty is left to the owning screen.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbeto.ynfl.R;

public abstract class AcAfterSaleListBinding extends ViewDataBinding {
    public final RecyclerView rvAfterSale;
    public final TextView tvEmpty;

    protected AcAfterSaleListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        rvAfterSale = root.findViewById(R.id.rv_after_sale);
        tvEmpty = root.findViewById(R.id.tv_empty);
    }
}
