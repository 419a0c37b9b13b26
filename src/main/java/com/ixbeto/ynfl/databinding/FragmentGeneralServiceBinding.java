/*
 * Resolves fifteen views under one root: one ImageView, six TextViews, five EditText inputs, two
 * LinearLayout containers and one RecyclerView. Every lookup runs once in the constructor, and
 * callers then read or write the views through the final public fields. The constructor only finds
 * views: it sets no text, listeners or visibility on any of them.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbeto.ynfl.R;

public abstract class FragmentGeneralServiceBinding extends ViewDataBinding {
    public final ImageView templateImage;
    public final TextView descriptionText;
    public final EditText phoneEdit;
    public final EditText accountEdit;
    public final LinearLayout bindCardLayout;
    public final LinearLayout boundCardLayout;
    public final TextView boundCardTip;
    public final EditText oilAccountEdit;
    public final EditText nameEdit;
    public final EditText idCardEdit;
    public final TextView quotaText;
    public final RecyclerView productRecyclerView;
    public final TextView tipText;
    /**
     * Typed as TextView, so callers only get TextView methods through this field. A Button under
     * that id would still be assigned without error, since Button extends TextView.
     */
    public final TextView rechargeButton;
    public final TextView orderRecordText;

    /**
     * bindCardLayout and boundCardLayout are both looked up unconditionally, so both fields are
     * filled whenever both ids exist. Nothing here chooses which of the two is shown.
     */
    protected FragmentGeneralServiceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        templateImage = root.findViewById(R.id.template_image);
        descriptionText = root.findViewById(R.id.description_text);
        phoneEdit = root.findViewById(R.id.phone_edit);
        accountEdit = root.findViewById(R.id.account_edit);
        bindCardLayout = root.findViewById(R.id.bind_card_layout);
        boundCardLayout = root.findViewById(R.id.bound_card_layout);
        boundCardTip = root.findViewById(R.id.bound_card_tip);
        oilAccountEdit = root.findViewById(R.id.oil_account_edit);
        nameEdit = root.findViewById(R.id.name_edit);
        idCardEdit = root.findViewById(R.id.id_card_edit);
        quotaText = root.findViewById(R.id.quota_text);
        productRecyclerView = root.findViewById(R.id.product_recycler_view);
        tipText = root.findViewById(R.id.tip_text);
        rechargeButton = root.findViewById(R.id.recharge_button);
        orderRecordText = root.findViewById(R.id.order_record_text);
    }
}
