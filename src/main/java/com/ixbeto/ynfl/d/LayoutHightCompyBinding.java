/*
 * Caches two LinearLayouts and two TextViews, found by id below the root view during construction,
 * for direct use by callers.
 */
package com.ixbeto.ynfl.d;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbeto.ynfl.R;

public class LayoutHightCompyBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final LinearLayout llShareInfo;
    public final TextView tvContent;
    public final TextView tvCopy;

    /**
     * An absent id leaves its field null, and a view of a different type throws ClassCastException
     * at assignment.
     */
    public LayoutHightCompyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        container = root.findViewById(R.id.container);
        llShareInfo = root.findViewById(R.id.ll_share_info);
        tvContent = root.findViewById(R.id.tv_content);
        tvCopy = root.findViewById(R.id.tv_copy);
    }
}
