/*
 * Small working replacement of Android-PickerView's TimePickerBuilder (real setters, and the
 * obfuscated a/b(submit/cancel colour)); com.bigkoo.pickerview.b.b_2 is the same builder under its
 * obfuscated name.
 */
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

/**
 * Keeps the picker settings in public fields that the built TimePickerView reads directly, whereas
 * the library's builder stores them in a PickerOptions object; a and b only store colours.
 */
public class TimePickerBuilder {
    public final Context context;
    public final OnTimeSelectListener listener;
    public OnTimeSelectChangeListener changeListener;
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public int layoutRes;
    public CustomListener customListener;
    public ViewGroup decorView;
    public int submitColor;
    public int cancelColor;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** setSubmitColor */
    public TimePickerBuilder a(int color) {
        submitColor = color;
        return this;
    }

    /** setCancelColor */
    public TimePickerBuilder b(int color) {
        cancelColor = color;
        return this;
    }

    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public TimePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(this);
    }
}
