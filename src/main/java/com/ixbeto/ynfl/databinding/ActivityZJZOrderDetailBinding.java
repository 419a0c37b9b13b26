/*
 * Collects the views of one screen: an included title bar, a status text, a countdown row, photo
 * and print images, product texts, a list, charge and total texts, order id and time texts, and
 * action TextViews. The constructor resolves each view once by id after the base setup, so every
 * field stays fixed for the binding's lifetime.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.d.LayoutTitleBinding;

public abstract class ActivityZJZOrderDetailBinding extends ViewDataBinding {
    public final LayoutTitleBinding titleBar;
    public final TextView orderStatus;
    public final LinearLayout countdownLayout;
    public final TextView countdownText;
    public final ImageView photoImage;
    public final TextView printLabel;
    public final ImageView printImage;
    public final TextView productName;
    public final TextView productSpec;
    public final TextView productPrice;
    public final RecyclerView recyclerView;
    public final TextView extraCharges;
    public final TextView totalMoney;
    public final TextView orderIdText;
    public final TextView copyOrderId;
    public final TextView createTime;
    public final TextView contactService;
    public final TextView cancelOrder;
    public final TextView payNow;

    /**
     * The lookups run in declaration order but do not depend on one another, so reordering them
     * changes nothing. Only the super call must stay first, as Java requires.
     */
    protected ActivityZJZOrderDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // Unlike the plain lookups, the title bar goes through bindInclude, which is given the
        // found view and the title layout resource and returns a LayoutTitleBinding.
        titleBar = bindInclude(bindingComponent, root.findViewById(R.id.title_bar), R.layout.layout_title);
        orderStatus = root.findViewById(R.id.order_status);
        countdownLayout = root.findViewById(R.id.countdown_layout);
        countdownText = root.findViewById(R.id.countdown_text);
        photoImage = root.findViewById(R.id.photo_image);
        printLabel = root.findViewById(R.id.print_label);
        printImage = root.findViewById(R.id.print_image);
        productName = root.findViewById(R.id.product_name);
        productSpec = root.findViewById(R.id.product_spec);
        productPrice = root.findViewById(R.id.product_price);
        recyclerView = root.findViewById(R.id.recycler_view);
        extraCharges = root.findViewById(R.id.extra_charges);
        totalMoney = root.findViewById(R.id.total_money);
        orderIdText = root.findViewById(R.id.order_id_text);
        copyOrderId = root.findViewById(R.id.copy_order_id);
        createTime = root.findViewById(R.id.create_time);
        contactService = root.findViewById(R.id.contact_service);
        cancelOrder = root.findViewById(R.id.cancel_order);
        payNow = root.findViewById(R.id.pay_now);
    }
}
