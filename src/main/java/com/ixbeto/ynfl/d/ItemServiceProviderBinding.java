/*
 * Holds three TextViews from one layout, each looked up by id under the root view in the
 * constructor and kept in a final field.
 */
package com.ixbeto.ynfl.d;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbeto.ynfl.R;

public class ItemServiceProviderBinding extends ViewDataBinding {
    public final TextView tvServiceProviderCount;
    public final TextView tvServiceProviderManagement;
    public final TextView tvAddServiceProvider;

    /**
     * The lookups run once; a field whose id is missing stays null for the binding's whole life.
     */
    public ItemServiceProviderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvServiceProviderCount = root.findViewById(R.id.tv_service_provider_count);
        tvServiceProviderManagement = root.findViewById(R.id.tv_service_provider_management);
        tvAddServiceProvider = root.findViewById(R.id.tv_add_service_provider);
    }
}
