/*
 * Holds the views of a shared title bar, each looked up once by id in the constructor. Several
 * activity bindings include it as their header through bindInclude with layout_title. Nine
 * distinct ids fill twelve fields.
 */
package com.ixbeto.ynfl.d;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbeto.ynfl.R;

public class LayoutTitleBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final TextView tvTitle;
    public final TextView titleText;
    public final TextView rightText;
    public final TextView tvRight;
    public final TextView rightAction;
    public final TextView actionView;
    public final ImageView rightIcon;
    public final ImageView menuButton;
    public final Toolbar f;
    public final TextView g;
    public final TextView h;

    public LayoutTitleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        toolbar = root.findViewById(R.id.toolbar);
        tvTitle = root.findViewById(R.id.tv_title);
        titleText = root.findViewById(R.id.title_text);
        rightText = root.findViewById(R.id.right_text);
        tvRight = root.findViewById(R.id.tv_right);
        rightAction = root.findViewById(R.id.right_action);
        actionView = root.findViewById(R.id.action_view);
        rightIcon = root.findViewById(R.id.right_icon);
        menuButton = root.findViewById(R.id.menu_button);
        // f, g and h are looked up with the same ids as toolbar, tvTitle and tvRight. Each pair
        // therefore names one view object, and setting text or a listener through either name
        // changes the same widget.
        f = root.findViewById(R.id.toolbar);
        g = root.findViewById(R.id.tv_title);
        h = root.findViewById(R.id.tv_right);
    }
}
