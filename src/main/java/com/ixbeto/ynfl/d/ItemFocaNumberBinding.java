/*
 * Holds four TextViews of one layout, each found by id in the root view during construction and
 * kept in a final field.
 */
package com.ixbeto.ynfl.d;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbeto.ynfl.R;

public class ItemFocaNumberBinding extends ViewDataBinding {
    public final TextView tvFukaTotalCount;
    public final TextView tvFukaActiveCount;
    public final TextView tvFukaStoreCount;
    public final TextView tvFukaRecord;

    /**
     * Lookups run only once; any view added to the layout later is not reflected in these fields.
     */
    public ItemFocaNumberBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvFukaTotalCount = root.findViewById(R.id.tv_fuka_total_count);
        tvFukaActiveCount = root.findViewById(R.id.tv_fuka_active_count);
        tvFukaStoreCount = root.findViewById(R.id.tv_fuka_store_count);
        tvFukaRecord = root.findViewById(R.id.tv_fuka_record);
    }
}
