/*
 * Keeps four LinearLayout references looked up by id from the root view when the binding is built,
 * so callers can reach them directly.
 */
package com.ixbeto.ynfl.d;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbeto.ynfl.R;

public class HeadNewMainBinding extends ViewDataBinding {
    public final LinearLayout orderEntry;
    public final LinearLayout addressEntry;
    public final LinearLayout contactEntry;
    public final LinearLayout feedbackEntry;

    /**
     * An id absent from the inflated layout leaves its field null, so callers must check before
     * attaching listeners.
     */
    public HeadNewMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        orderEntry = root.findViewById(R.id.order_entry);
        addressEntry = root.findViewById(R.id.address_entry);
        contactEntry = root.findViewById(R.id.contact_entry);
        feedbackEntry = root.findViewById(R.id.feedback_entry);
    }
}
