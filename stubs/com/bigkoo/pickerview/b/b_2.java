/*
 * Small working replacement of Android-PickerView's TimePickerBuilder under its obfuscated name,
 * with the obfuscated setters the code calls; a() builds the picker (f.c_2).
 */
package com.bigkoo.pickerview.b;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.f.c_2;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class b_2 extends TimePickerBuilder {
    public b_2(Context context, OnTimeSelectListener listener) {
        super(context, listener);
    }

    /** setTimeSelectChangeListener */
    public b_2 a(OnTimeSelectChangeListener listener) {
        changeListener = listener;
        return this;
    }

    /** setDate */
    public b_2 a(Calendar date) {
        setDate(date);
        return this;
    }

    /** setRangDate */
    public b_2 a(Calendar startDate, Calendar endDate) {
        setRangDate(startDate, endDate);
        return this;
    }

    /** setLayoutRes: the layout's WheelViews, in order, are year, month, day, hour, minute, second */
    public b_2 a(int layoutRes, CustomListener listener) {
        this.layoutRes = layoutRes;
        customListener = listener;
        return this;
    }

    /** setType */
    public b_2 a(boolean[] type) {
        setType(type);
        return this;
    }

    /** setLineSpacingMultiplier: only accepted */
    public b_2 a(float multiplier) {
        return this;
    }

    /** isDialog: only accepted (a decor view decides) */
    public b_2 b(boolean dialog) {
        return this;
    }

    /** setDividerColor: only accepted */
    public b_2 c(int color) {
        return this;
    }

    /** setTextColorCenter: only accepted */
    public b_2 d(int color) {
        return this;
    }

    /** setTextColorOut: only accepted */
    public b_2 e(int color) {
        return this;
    }

    /** setDecorView: the picker is placed in this view instead of a dialog */
    public b_2 a(ViewGroup decorView) {
        this.decorView = decorView;
        return this;
    }

    /** build */
    public c_2 a() {
        return new c_2(this);
    }
}
