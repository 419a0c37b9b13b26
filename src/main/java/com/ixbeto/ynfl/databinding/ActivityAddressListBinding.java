/*
 * Holds an address-list screen, all found by id when the binding is built: the address
 * RecyclerView, a tvEmpty label for when it has no rows, and a tvAddAddress label.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbeto.ynfl.R;

public abstract class ActivityAddressListBinding extends ViewDataBinding {
    public final RecyclerView rvAddress;
    public final TextView tvEmpty;
    public final TextView tvAddAddress;

    protected ActivityAddressListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        rvAddress = root.findViewById(R.id.rv_address);
        tvEmpty = root.findViewById(R.id.tv_empty);
        tvAddAddress = root.findViewById(R.id.tv_add_address);
    }
}
