/*
 * Keeps one FrameLayout from the inflated layout, found once by id under the root, as a container
 * into which other code can place child views.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbeto.ynfl.R;

public abstract class ActivityXiaoJuWebBinding extends ViewDataBinding {
    public final FrameLayout webContainer;

    protected ActivityXiaoJuWebBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        webContainer = root.findViewById(R.id.web_container);
    }
}
