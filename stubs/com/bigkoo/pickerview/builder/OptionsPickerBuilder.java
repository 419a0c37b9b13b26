/*
 * Small working replacement of Android-PickerView's OptionsPickerBuilder with the obfuscated
 * setters the code calls (a(title), a/b(submit/cancel colour), c(text size), d/e(text colours), a() build).
 */
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
    public final Context context;
    public final OnOptionsSelectListener listener;
    public String title;
    public int submitColor;
    public int cancelColor;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** setTitleText */
    public OptionsPickerBuilder a(String title) {
        this.title = title;
        return this;
    }

    /** setSubmitColor */
    public OptionsPickerBuilder a(int color) {
        submitColor = color;
        return this;
    }

    /** setCancelColor */
    public OptionsPickerBuilder b(int color) {
        cancelColor = color;
        return this;
    }

    /** setContentTextSize: only accepted */
    public OptionsPickerBuilder c(int size) {
        return this;
    }

    /** setTitleColor: only accepted */
    public OptionsPickerBuilder d(int color) {
        return this;
    }

    /** setTextColorCenter: only accepted */
    public OptionsPickerBuilder e(int color) {
        return this;
    }

    /** build */
    public OptionsPickerView a() {
        return new OptionsPickerView(this);
    }
}
