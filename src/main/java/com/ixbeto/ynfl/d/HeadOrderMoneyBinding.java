/*
 * Resolves one TextView by id from the root view at construction and keeps it in a final field.
 */
package com.ixbeto.ynfl.d;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbeto.ynfl.R;

public class HeadOrderMoneyBinding extends ViewDataBinding {
    public final TextView tvIncome;

    public HeadOrderMoneyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvIncome = root.findViewById(R.id.tv_income);
    }
}
