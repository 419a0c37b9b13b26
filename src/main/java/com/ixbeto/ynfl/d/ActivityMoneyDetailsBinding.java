/*
 * Extends the same-named class in the databinding package, which is fully qualified because the
 * simple names clash; the constructor only forwards both arguments.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityMoneyDetailsBinding extends com.ixbeto.ynfl.databinding.ActivityMoneyDetailsBinding {
    public ActivityMoneyDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
