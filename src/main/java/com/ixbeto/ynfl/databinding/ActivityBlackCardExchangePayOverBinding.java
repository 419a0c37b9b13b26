/*
 * Binds a finishing page: an included title bar and two labels, one to go back home and one to
 * contact service. The title bar comes from bindInclude with layout_title, so its toolbar and text
 * views are reached through includeTitle.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.d.LayoutTitleBinding;

public abstract class ActivityBlackCardExchangePayOverBinding extends ViewDataBinding {
    public final LayoutTitleBinding includeTitle;
    public final TextView tvBackHome;
    public final TextView tvContactService;

    protected ActivityBlackCardExchangePayOverBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        includeTitle = bindInclude(bindingComponent, root.findViewById(R.id.include_title), R.layout.layout_title);
        tvBackHome = root.findViewById(R.id.tv_back_home);
        tvContactService = root.findViewById(R.id.tv_contact_service);
    }
}
