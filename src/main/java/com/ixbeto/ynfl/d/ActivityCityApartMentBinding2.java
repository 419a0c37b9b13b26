/*
 * The 2 suffix avoids clashing with the imported ActivityCityApartMentBinding it extends; the
 * constructor only forwards both arguments to super.
 */
package com.ixbeto.ynfl.d;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixbeto.ynfl.databinding.ActivityCityApartMentBinding;

public class ActivityCityApartMentBinding2 extends ActivityCityApartMentBinding {
    public ActivityCityApartMentBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
