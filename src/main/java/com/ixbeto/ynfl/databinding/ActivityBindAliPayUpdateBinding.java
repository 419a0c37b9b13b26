/*
 * Binds a screen with an included title bar and three TextViews for name, account and an update
 * label. titleBar comes from bindInclude, pairing the title_bar view with layout_title, so callers
 * reach the title widgets through LayoutTitleBinding's fields.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.d.LayoutTitleBinding;

public abstract class ActivityBindAliPayUpdateBinding extends ViewDataBinding {
    public final LayoutTitleBinding titleBar;
    public final TextView tvAliPayName;
    public final TextView tvAliPayAccount;
    public final TextView tvUpdate;

    protected ActivityBindAliPayUpdateBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        titleBar = bindInclude(bindingComponent, root.findViewById(R.id.title_bar), R.layout.layout_title);
        tvAliPayName = root.findViewById(R.id.tv_ali_pay_name);
        tvAliPayAccount = root.findViewById(R.id.tv_ali_pay_account);
        tvUpdate = root.findViewById(R.id.tv_update);
    }
}
