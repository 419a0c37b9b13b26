/*
 * Fully qualifies its parent, which has the same simple name; the constructor relays both the
 * binding component and root view.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityHistoricalRecordBinding extends com.ixbeto.ynfl.databinding.ActivityHistoricalRecordBinding {
    public ActivityHistoricalRecordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
