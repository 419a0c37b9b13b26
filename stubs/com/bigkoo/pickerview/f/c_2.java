/*
 * Small working replacement of Android-PickerView's TimePickerView under its obfuscated name.
 */
package com.bigkoo.pickerview.f;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class c_2 extends TimePickerView {
    public c_2(TimePickerBuilder builder) {
        super(builder);
    }

    /** setDate */
    public void a(Calendar date) {
        setDate(date);
    }

    /** setKeyBackCancelable: only accepted */
    public void b(boolean cancelable) {
    }

    /** show(withAnimation) */
    public void a(boolean withAnimation) {
        show();
    }
}
