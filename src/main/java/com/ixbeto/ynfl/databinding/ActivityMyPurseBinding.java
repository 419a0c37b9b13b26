/*
 * Binds a balance screen: an included title layout, a balance label and an eyeToggle image. It
 * also holds three TextViews serving as withdraw, details and record buttons. All are resolved
 * once by id in the constructor and exposed as public final fields.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.d.LayoutTitleBinding;

public abstract class ActivityMyPurseBinding extends ViewDataBinding {
    public final LayoutTitleBinding titleBar;
    public final TextView balanceText;
    public final ImageView eyeToggle;
    public final TextView withdrawButton;
    public final TextView detailsButton;
    public final TextView recordButton;

    protected ActivityMyPurseBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // titleBar is a nested binding returned by bindInclude for the title include.
        titleBar = bindInclude(bindingComponent, root.findViewById(R.id.title_bar), R.layout.layout_title);
        balanceText = root.findViewById(R.id.balance_text);
        eyeToggle = root.findViewById(R.id.eye_toggle);
        withdrawButton = root.findViewById(R.id.withdraw_button);
        detailsButton = root.findViewById(R.id.details_button);
        recordButton = root.findViewById(R.id.record_button);
    }
}
