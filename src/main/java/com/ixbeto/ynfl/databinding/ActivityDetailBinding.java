/*
 * Gathers the views of an activity detail page (image, name, description, validity and store
 * block) into final fields set once when the binding is constructed. A missing id yields a null
 * field, and a type mismatch throws ClassCastException during construction.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbeto.ynfl.R;

public abstract class ActivityDetailBinding extends ViewDataBinding {
    public final ImageView ivActivityImage;
    public final TextView tvActivityName;
    public final TextView tvActivityDesc;
    public final TextView tvValidity;
    public final TextView tvStoreTitle;
    public final TextView tvStoreName;
    public final TextView tvStoreAddress;
    /**
     * callButton is declared as a TextView, so tapping it is handled by whatever click listener
     * the caller attaches.
     */
    public final TextView callButton;

    protected ActivityDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // Lookups search the root and its descendants; when an id appears more than once,
        // findViewById returns the first match it finds.
        ivActivityImage = root.findViewById(R.id.iv_activity_image);
        tvActivityName = root.findViewById(R.id.tv_activity_name);
        tvActivityDesc = root.findViewById(R.id.tv_activity_desc);
        tvValidity = root.findViewById(R.id.tv_validity);
        tvStoreTitle = root.findViewById(R.id.tv_store_title);
        tvStoreName = root.findViewById(R.id.tv_store_name);
        tvStoreAddress = root.findViewById(R.id.tv_store_address);
        callButton = root.findViewById(R.id.call_button);
    }
}
