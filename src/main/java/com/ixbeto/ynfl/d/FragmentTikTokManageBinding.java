/*
 * Extends the same-named class in the databinding package, fully qualified to avoid a clash, with
 * only a forwarding constructor.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentTikTokManageBinding extends com.ixbeto.ynfl.databinding.FragmentTikTokManageBinding {
    public FragmentTikTokManageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
