/*
 * Binds an order centre block made of order status filter texts, a switch section, a more link,
 * three ConstraintLayout panels and a privilege list, all resolved by id when the binding is
 * created. This class only stores the references; it holds no selection state and sets no
 * listeners.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbeto.ynfl.R;

public abstract class OrderCenterBinding extends ViewDataBinding {
    /**
     * The six status TextViews are independent views; nothing here tracks which one is selected.
     */
    public final TextView orderAll;
    public final TextView orderUnpaid;
    public final TextView orderRecharging;
    public final TextView orderToUse;
    public final TextView orderCompleted;
    public final TextView afterSale;
    public final LinearLayout switchSection;
    public final TextView tvOrderMore;
    /**
     * clAll, clYjs and clWjs are ConstraintLayout containers bound from cl_all, cl_yjs and cl_wjs;
     * the generic lookup casts each, so the layout must declare them with that class.
     */
    public final ConstraintLayout clAll;
    public final ConstraintLayout clYjs;
    public final ConstraintLayout clWjs;
    public final RecyclerView rvPrivilege;

    protected OrderCenterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        orderAll = root.findViewById(R.id.order_all);
        orderUnpaid = root.findViewById(R.id.order_unpaid);
        orderRecharging = root.findViewById(R.id.order_recharging);
        orderToUse = root.findViewById(R.id.order_to_use);
        orderCompleted = root.findViewById(R.id.order_completed);
        afterSale = root.findViewById(R.id.after_sale);
        switchSection = root.findViewById(R.id.switch_section);
        tvOrderMore = root.findViewById(R.id.tv_order_more);
        clAll = root.findViewById(R.id.cl_all);
        clYjs = root.findViewById(R.id.cl_yjs);
        clWjs = root.findViewById(R.id.cl_wjs);
        rvPrivilege = root.findViewById(R.id.rv_privilege);
    }
}
