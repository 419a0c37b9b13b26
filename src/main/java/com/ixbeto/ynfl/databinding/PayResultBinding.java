/*
 * Holds a payment result page's status icon, result and description texts, an action text and a
 * banner, each looked up from the root in the constructor.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.youth.banner.Banner;
import com.ixbeto.ynfl.R;

public abstract class PayResultBinding extends ViewDataBinding {
    public final ImageView ivStatus;
    public final TextView tvResult;
    public final TextView tvDes;
    public final TextView tvAction;
    public final Banner banner;

    protected PayResultBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        ivStatus = root.findViewById(R.id.iv_status);
        tvResult = root.findViewById(R.id.tv_result);
        tvDes = root.findViewById(R.id.tv_des);
        tvAction = root.findViewById(R.id.tv_action);
        // A view of another class under id banner makes this assignment throw ClassCastException.
        banner = root.findViewById(R.id.banner);
    }
}
