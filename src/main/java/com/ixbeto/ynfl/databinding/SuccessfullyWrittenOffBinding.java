/*
 * Keeps the two action texts of a completion screen, looked up by id when the binding is built; no
 * listeners are set here.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbeto.ynfl.R;

public abstract class SuccessfullyWrittenOffBinding extends ViewDataBinding {
    public final TextView tvViewOrders;
    public final TextView tvBackHome;

    protected SuccessfullyWrittenOffBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvViewOrders = root.findViewById(R.id.tv_view_orders);
        // Null if the layout lacks tv_back_home.
        tvBackHome = root.findViewById(R.id.tv_back_home);
    }
}
