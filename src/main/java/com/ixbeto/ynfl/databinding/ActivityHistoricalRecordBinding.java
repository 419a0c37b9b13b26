/*
 * Binds a history screen that reuses a shared list layout through an include, plus a hotline text.
 * Both fields are set once in the constructor.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.d.RecycleviewCommentBinding;

public abstract class ActivityHistoricalRecordBinding extends ViewDataBinding {
    public final RecycleviewCommentBinding content;
    public final TextView hotlineText;

    protected ActivityHistoricalRecordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // content holds the binding bindInclude returns for recycleview_comment, so the list views
        // live on that nested binding.
        content = bindInclude(bindingComponent, root.findViewById(R.id.content), R.layout.recycleview_comment);
        hotlineText = root.findViewById(R.id.hotline_text);
    }
}
