/*
 * Binds a payment state screen, looking up all views once in the constructor. It holds an included
 * title layout as a nested binding, a state image and label, and two TextViews for viewing the
 * order and going back home.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.d.LayoutTitleBinding;

public abstract class ActivityPayStateBinding extends ViewDataBinding {
    public final LayoutTitleBinding titleBar;
    public final ImageView ivPayState;
    public final TextView tvPayState;
    public final TextView tvViewOrder;
    public final TextView tvBackHome;

    protected ActivityPayStateBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // bindInclude turns the include's root into the title binding before the other views are
        // looked up.
        titleBar = bindInclude(bindingComponent, root.findViewById(R.id.title_bar), R.layout.layout_title);
        ivPayState = root.findViewById(R.id.iv_pay_state);
        tvPayState = root.findViewById(R.id.tv_pay_state);
        tvViewOrder = root.findViewById(R.id.tv_view_order);
        tvBackHome = root.findViewById(R.id.tv_back_home);
    }
}
