/*
 * Holds an included title bar binding, two ImageViews and a pay TextView for one screen. The
 * constructor runs the base setup, resolves the title include through bindInclude, then finds the
 * remaining views once by id under the root.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbeto.ynfl.R;
import com.ixbeto.ynfl.d.LayoutTitleBinding;

public abstract class ActivityZjzPreviewBinding extends ViewDataBinding {
    public final LayoutTitleBinding titleBar;
    public final ImageView photoImage;
    public final ImageView printImage;
    public final TextView payButton;

    protected ActivityZjzPreviewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        titleBar = bindInclude(bindingComponent, root.findViewById(R.id.title_bar), R.layout.layout_title);
        photoImage = root.findViewById(R.id.photo_image);
        printImage = root.findViewById(R.id.print_image);
        payButton = root.findViewById(R.id.pay_button);
    }
}
