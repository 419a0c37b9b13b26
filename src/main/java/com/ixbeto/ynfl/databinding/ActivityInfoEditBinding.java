/*
 * Binds an edit form with title, description, amount and count inputs, three RecyclerViews for
 * images, amount tags and ranges, texts for days, range, adding a range, and submit. Each field is
 * resolved once by id.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbeto.ynfl.R;

public abstract class ActivityInfoEditBinding extends ViewDataBinding {
    public final EditText etTitle;
    public final EditText etDesc;
    /**
     * The images, amount tags and ranges each have their own RecyclerView, so each needs its own
     * adapter and layout manager from the caller.
     */
    public final RecyclerView rvImages;
    public final EditText etMoney;
    public final RecyclerView rvMoneyTags;
    public final EditText etCount;
    public final TextView tvDays;
    public final TextView tvRange;
    public final RecyclerView rvRanges;
    public final TextView tvAddRange;
    public final TextView tvSubmit;

    /**
     * The superclass is set up with the component and root before the lookups, which then search
     * root's hierarchy.
     */
    protected ActivityInfoEditBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        etTitle = root.findViewById(R.id.et_title);
        etDesc = root.findViewById(R.id.et_desc);
        rvImages = root.findViewById(R.id.rv_images);
        etMoney = root.findViewById(R.id.et_money);
        rvMoneyTags = root.findViewById(R.id.rv_money_tags);
        etCount = root.findViewById(R.id.et_count);
        tvDays = root.findViewById(R.id.tv_days);
        tvRange = root.findViewById(R.id.tv_range);
        rvRanges = root.findViewById(R.id.rv_ranges);
        tvAddRange = root.findViewById(R.id.tv_add_range);
        tvSubmit = root.findViewById(R.id.tv_submit);
    }
}
