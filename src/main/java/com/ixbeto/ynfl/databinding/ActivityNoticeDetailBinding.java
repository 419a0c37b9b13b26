/*
 * Holds the title, time and content labels of a detail screen. They are found by id in the
 * inflated root once at construction and exposed as public final fields.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbeto.ynfl.R;

public abstract class ActivityNoticeDetailBinding extends ViewDataBinding {
    public final TextView tvTitle;
    public final TextView tvTime;
    public final TextView tvContent;

    protected ActivityNoticeDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvTitle = root.findViewById(R.id.tv_title);
        tvTime = root.findViewById(R.id.tv_time);
        tvContent = root.findViewById(R.id.tv_content);
    }
}
