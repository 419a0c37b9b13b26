/*
 * Suffixed with 2 so it can import and extend ActivityBlackCardRechargeBinding by simple name; the
 * constructor relays both arguments unchanged.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixbeto.ynfl.databinding.ActivityBlackCardRechargeBinding;

public class ActivityBlackCardRechargeBinding2 extends ActivityBlackCardRechargeBinding {
    public ActivityBlackCardRechargeBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
