/*
 * Holds seven final view references, namely a Toolbar, an image, an EditText, a RecyclerView and
 * three TextViews, looked up by id in the given root once at construction.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbeto.ynfl.R;

public abstract class ActivityTelephoneBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final ImageView ivTemplate;
    public final EditText etAccount;
    public final RecyclerView rvProduct;
    public final TextView tvDescription;
    public final TextView tvRecharge;
    public final TextView tvRecord;

    protected ActivityTelephoneBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // Lookups are not checked here, so an absent id leaves the field null and the problem only
        // shows up where that field is first dereferenced.
        toolbar = root.findViewById(R.id.toolbar);
        ivTemplate = root.findViewById(R.id.iv_template);
        etAccount = root.findViewById(R.id.et_account);
        rvProduct = root.findViewById(R.id.rv_product);
        tvDescription = root.findViewById(R.id.tv_description);
        tvRecharge = root.findViewById(R.id.tv_recharge);
        tvRecord = root.findViewById(R.id.tv_record);
    }
}
