/*
 * Exposes a text input and a TextView of an inflated layout as final fields. Each is resolved once
 * by id under the root, and a missing id leaves its field null.
 */
package com.ixbeto.ynfl.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbeto.ynfl.R;

public abstract class ActivityWriteOffCodeBinding extends ViewDataBinding {
    public final EditText codeInput;
    public final TextView submitButton;

    protected ActivityWriteOffCodeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        codeInput = root.findViewById(R.id.code_input);
        submitButton = root.findViewById(R.id.submit_button);
    }
}
