/*
 * Holds seventeen final references into an inflated layout: a Toolbar, two ImageViews, five
 * TextViews, a RecyclerView, three LinearLayout groups and five EditTexts. Each one is found by id
 * under the given root, once, right after the superclass constructor runs, so the fields never
 * change afterwards.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbeto.ynfl.R;

public abstract class ActivitySynthesisBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final ImageView ivTicket;
    public final ImageView ivClose;
    public final TextView tvDescription;
    public final RecyclerView recyclerView;
    public final LinearLayout llPhone;
    public final TextView tvPhoneTitle;
    public final EditText etPhone;
    public final LinearLayout llAccount;
    public final TextView tvAccountTitle;
    public final EditText etAccount;
    public final EditText etRechargeAccount;
    public final LinearLayout llIdentity;
    public final EditText etName;
    public final EditText etIdCard;
    public final TextView tvSubmit;
    public final TextView tvOrders;

    protected ActivitySynthesisBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // The field uses the androidx appcompat Toolbar type, so the view with this id must be
        // that class or a subclass, or the implicit cast throws ClassCastException.
        toolbar = root.findViewById(R.id.toolbar);
        ivTicket = root.findViewById(R.id.iv_ticket);
        ivClose = root.findViewById(R.id.iv_close);
        tvDescription = root.findViewById(R.id.tv_description);
        recyclerView = root.findViewById(R.id.recycler_view);
        // llPhone, llAccount and llIdentity are each followed by the inputs declared after them.
        // Those inputs are still searched from root rather than from their group.
        llPhone = root.findViewById(R.id.ll_phone);
        tvPhoneTitle = root.findViewById(R.id.tv_phone_title);
        etPhone = root.findViewById(R.id.et_phone);
        llAccount = root.findViewById(R.id.ll_account);
        tvAccountTitle = root.findViewById(R.id.tv_account_title);
        etAccount = root.findViewById(R.id.et_account);
        etRechargeAccount = root.findViewById(R.id.et_recharge_account);
        llIdentity = root.findViewById(R.id.ll_identity);
        etName = root.findViewById(R.id.et_name);
        etIdCard = root.findViewById(R.id.et_id_card);
        tvSubmit = root.findViewById(R.id.tv_submit);
        tvOrders = root.findViewById(R.id.tv_orders);
    }
}
