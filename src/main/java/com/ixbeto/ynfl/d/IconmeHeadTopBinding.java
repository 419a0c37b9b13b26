/*
 * Caches four TextViews and a LinearLayout found by id under the root view, so code reaching them
 * skips repeated tree searches.
 */
package com.ixbeto.ynfl.d;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbeto.ynfl.R;

public class IconmeHeadTopBinding extends ViewDataBinding {
    public final TextView tvTitle;
    public final TextView tvTotal;
    public final LinearLayout filterLayout;
    public final TextView tvChannel;
    public final TextView tvSource;

    /**
     * Each field is final and set exactly once here; a view of the wrong type for its field throws
     * ClassCastException.
     */
    public IconmeHeadTopBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvTitle = root.findViewById(R.id.tv_title);
        tvTotal = root.findViewById(R.id.tv_total);
        filterLayout = root.findViewById(R.id.filter_layout);
        tvChannel = root.findViewById(R.id.tv_channel);
        tvSource = root.findViewById(R.id.tv_source);
    }
}
