/*
 * Its superclass needs the full package path since both classes are named alike; the constructor
 * relays the component and root view unchanged.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityLubricateCardBindBinding extends com.ixbeto.ynfl.databinding.ActivityLubricateCardBindBinding {
    public ActivityLubricateCardBindBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
