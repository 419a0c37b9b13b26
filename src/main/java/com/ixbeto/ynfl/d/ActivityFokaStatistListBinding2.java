/*
 * The trailing 2 lets it import and extend ActivityFokaStatistListBinding by simple name; the
 * constructor relays both arguments unchanged.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixbeto.ynfl.databinding.ActivityFokaStatistListBinding;

public class ActivityFokaStatistListBinding2 extends ActivityFokaStatistListBinding {
    public ActivityFokaStatistListBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
