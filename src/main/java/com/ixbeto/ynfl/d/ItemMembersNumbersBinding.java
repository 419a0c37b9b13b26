/*
 * Keeps one TextView, found by id under the root view when the binding is built, in a final field
 * for direct access.
 */
package com.ixbeto.ynfl.d;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbeto.ynfl.R;

public class ItemMembersNumbersBinding extends ViewDataBinding {
    public final TextView tvVipCount;

    public ItemMembersNumbersBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvVipCount = root.findViewById(R.id.tv_vip_count);
    }
}
