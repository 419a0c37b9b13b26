/*
 * Binds five views of an inflated layout, an image, two TextViews and two LinearLayouts, by id
 * into final fields during construction.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbeto.ynfl.R;

public abstract class ActivitySubmitForReviewBinding extends ViewDataBinding {
    public final ImageView ivReviewStatus;
    public final TextView tvTip;
    public final LinearLayout llAuditAction;
    public final LinearLayout llPublish;
    public final TextView tvAction;

    protected ActivitySubmitForReviewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // Each lookup can yield null when the layout omits the id, since findViewById reports a
        // missing view that way.
        ivReviewStatus = root.findViewById(R.id.iv_review_status);
        tvTip = root.findViewById(R.id.tv_tip);
        llAuditAction = root.findViewById(R.id.ll_audit_action);
        llPublish = root.findViewById(R.id.ll_publish);
        tvAction = root.findViewById(R.id.tv_action);
    }
}
