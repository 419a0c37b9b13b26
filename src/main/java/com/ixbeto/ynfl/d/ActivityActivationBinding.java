/*
 * Fully qualifies its superclass since both are named ActivityActivationBinding; the constructor
 * forwards the component and root view unchanged.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityActivationBinding extends com.ixbeto.ynfl.databinding.ActivityActivationBinding {
    public ActivityActivationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
