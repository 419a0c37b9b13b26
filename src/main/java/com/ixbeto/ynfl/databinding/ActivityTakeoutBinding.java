/*
 * Resolves one LinearLayout and two ImageViews of an inflated layout by id at construction and
 * keeps them in final fields.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbeto.ynfl.R;

public abstract class ActivityTakeoutBinding extends ViewDataBinding {
    public final LinearLayout layoutBackground;
    public final ImageView ivLingjuan;
    public final ImageView ivYaoqing;

    protected ActivityTakeoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // A missing id gives null here, since findViewById returns null when nothing under root
        // matches.
        layoutBackground = root.findViewById(R.id.layout_background);
        ivLingjuan = root.findViewById(R.id.iv_lingjuan);
        ivYaoqing = root.findViewById(R.id.iv_yaoqing);
    }
}
